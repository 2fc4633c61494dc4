package com.jalnolin.application.main.v2.events.evt;

import android.content.Context;
import android.util.LongSparseArray;

import com.jalnolin.application.R;
import com.jalnolin.application.main.v2.events.detail.EventsDetailActivity;
import com.jalnolin.common.model.EventDisplay;
import com.jalnolin.common.model.EventObjBean;
import com.jalnolin.common.model.EventSubBean;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.utils.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Grouping and display helpers shared by the event lists.
 */
public class EventsUtils {

    public interface Creator<T extends Event> {
        T newInstance(Event event);
    }

    /**
     * Opens the event's details; the related events of a grouped row go along with it.
     */
    public static void showEventDetails(Context context, EventDisplay eventDisplay, List<Event> nearEvent) {
        eventDisplay.events = nearEvent;
        EventsDetailActivity.StartActivity(context, eventDisplay, 1);
    }

    /**
     * Levels up to 10 are low, up to 20 middle, above that high.
     */
    public static String getEventLevel(Context context, Integer level) {
        int value = level == null ? 0 : level;
        if (value <= 10) {
            return context.getString(R.string.low);
        } else if (value <= 20) {
            return context.getString(R.string.middle);
        }
        return context.getString(R.string.high);
    }

    /**
     * Recounts the unread events of each grouped row and marks the station group read when none
     * is left unread.
     */
    public static void getEventUnRead(EventSubBean eventSubBean) {
        if (eventSubBean.events == null) {
            return;
        }
        for (Event event : eventSubBean.events) {
            if (event instanceof EventObjBean) {
                EventObjBean objBean = (EventObjBean) event;
                objBean.unRead = 0;
                if (objBean.events != null) {
                    for (Event child : objBean.events) {
                        if (child.read == 0) {
                            objBean.unRead++;
                        }
                    }
                }
                objBean.read = objBean.unRead > 0 ? 0 : 1;
            }
        }
        eventSubBean.read = eventSubBean.isUnRead() ? 0 : 1;
    }

    /**
     * One row per station, named from the stations given (an unknown station keeps an empty
     * name), in the order of the groups.
     */
    public static List<EventSubBean> groupByStation(Map<Long, List<Event>> eventsGroupByStation, LongSparseArray<StationTrans> stations) {
        List<EventSubBean> result = new ArrayList<>();
        for (Map.Entry<Long, List<Event>> entry : eventsGroupByStation.entrySet()) {
            EventSubBean bean = new EventSubBean();
            bean.stationId = entry.getKey();
            StationTrans station = stations.get(entry.getKey());
            bean.stationName = station == null || station.name == null ? "" : station.name;
            bean.events = entry.getValue();
            for (Event event : bean.events) {
                if (event instanceof EventObjBean) {
                    bean.unConfirmedCount += ((EventObjBean) event).unConfirmedCount;
                } else if (event.unConfirmed()) {
                    bean.unConfirmedCount++;
                }
                if (event.unConfirmed() || event instanceof EventObjBean && ((EventObjBean) event).isUnConfirm()) {
                    bean.unConfirmSize++;
                }
            }
            getEventUnRead(bean);
            result.add(bean);
        }
        return result;
    }

    /**
     * One row per object (station, object type and id, event type): the newest event stands for
     * the row and carries all of them.
     */
    public static <T extends EventObjBean> List<T> groupByObj(List<? extends Event> events, final Creator<T> creator) {
        Map<String, List<Event>> groups = Group.group(events, new Group.GroupBy<String, Event>() {
            @Override
            public String groupBy(Event event) {
                return event.substation + "-" + event.objtype + "-" + event.objid + "-" + event.event_type;
            }
        });
        List<T> result = new ArrayList<>();
        for (List<Event> group : groups.values()) {
            T bean = creator.newInstance(group.get(0));
            bean.events = new ArrayList<>(group);
            bean.unConfirmedCount = 0;
            bean.unRead = 0;
            for (Event event : group) {
                if (event.unConfirmed()) {
                    bean.unConfirmedCount++;
                }
                if (event.read == 0) {
                    bean.unRead++;
                }
            }
            bean.read = bean.unRead > 0 ? 0 : 1;
            result.add(bean);
        }
        return result;
    }
}
