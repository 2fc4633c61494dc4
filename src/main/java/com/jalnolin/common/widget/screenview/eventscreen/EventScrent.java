package com.jalnolin.common.widget.screenview.eventscreen;

import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * The event filter that EventDropDownLayout edits: states, levels, event groups (and the event
 * types they stand for), stations, the time range and the sort order (0 by station, 1 by time).
 */
public class EventScrent {
    public long startTime;
    public long endTime;
    public int sort;
    public boolean reSetStation;
    public boolean justReadStations = true;
    public boolean showStatonByCompany = true;
    public List<Station> stationList = new ArrayList<>();
    public List<Integer> status = new ArrayList<>();
    public List<Integer> levels = new ArrayList<>();
    public List<Integer> types = new ArrayList<>();
    public List<EventBean> statusBeans = new ArrayList<>();
    public List<EventBean> levelBeans = new ArrayList<>();
    public List<EventBean> groupBeans = new ArrayList<>();

    public List<Station> getStationList() {
        return stationList;
    }

    public List<Integer> getEventTypes() {
        return types;
    }

    public int getSortType() {
        return sort;
    }

    /** Whether anything narrows the events: a state, level, group or station picked. */
    public boolean isSx() {
        return !statusBeans.isEmpty() || !levelBeans.isEmpty() || !groupBeans.isEmpty() || !stationList.isEmpty();
    }

    /** Whether both pick the same states, levels, groups and stations. */
    public boolean equalsSx(EventScrent other) {
        return other != null && ids(statusBeans).equals(ids(other.statusBeans))
                && ids(levelBeans).equals(ids(other.levelBeans))
                && ids(groupBeans).equals(ids(other.groupBeans))
                && stationIds(stationList).equals(stationIds(other.stationList));
    }

    /** Takes over every value of the given screen. */
    public void setEventScrnt(EventScrent other) {
        startTime = other.startTime;
        endTime = other.endTime;
        sort = other.sort;
        reSetStation = other.reSetStation;
        justReadStations = other.justReadStations;
        showStatonByCompany = other.showStatonByCompany;
        stationList = new ArrayList<>(other.stationList);
        status = new ArrayList<>(other.status);
        levels = new ArrayList<>(other.levels);
        types = new ArrayList<>(other.types);
        statusBeans = new ArrayList<>(other.statusBeans);
        levelBeans = new ArrayList<>(other.levelBeans);
        groupBeans = new ArrayList<>(other.groupBeans);
    }

    private static List<Long> ids(List<EventBean> beans) {
        List<Long> ids = new ArrayList<>();
        for (EventBean bean : beans) ids.add((long) bean.id);
        return ids;
    }

    private static List<Long> stationIds(List<Station> stations) {
        List<Long> ids = new ArrayList<>();
        for (Station station : stations) ids.add(station.id);
        return ids;
    }
}
