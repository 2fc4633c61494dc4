package com.jalnolin.common.data.event;

import com.jalnolin.common.model.EmEventGroup;
import com.jalnolin.common.model.msg.Event;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;

/**
 * Events of stations and the event groups (types) they belong to.
 */
public interface EventsDataSource {

    /**
     * Every event group.
     */
    Observable<List<EmEventGroup>> getEventGroups();

    /**
     * The event groups the user may see in the company.
     */
    Observable<List<EmEventGroup>> getEventGroups(long user, long company);

    void saveEventGroups(List<EmEventGroup> eventGroups);

    Observable<EventResponse.QueryRecord> getEventRecord(long eventClass, long eventType, long objType, long objId,
                                                         long ymd, long hms, long ms, long workspace, long substation,
                                                         boolean needProcstatus);

    Observable<List<Event>> getHisEventList(long company, List<Long> stations, List<Integer> workspaces,
                                            List<Integer> eventTypes, List<Integer> levels, List<Integer> status,
                                            int startYmd, int endYmd, int start, int size, int flag, int sort);

    Observable<Integer> getUnFreeCount(long station, List<Integer> workspaces, List<Integer> eventTypes);

    /**
     * The events kept on the device, by id.
     */
    ConcurrentHashMap<Long, Event> getWarnEvent();

    Observable<Boolean> updateEventStatus(long user, List<EventRequest.UpdateStatus> events);
}
