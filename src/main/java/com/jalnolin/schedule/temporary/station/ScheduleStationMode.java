package com.jalnolin.schedule.temporary.station;

import com.jalnolin.common.model.Schedule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The station tab: the duties at one station of the team (a page per month) and who is on them.
 */
public class ScheduleStationMode {
    public long team;
    public long station;
    public String stationName;
    public List<Schedule> schedules = new ArrayList<>();
    public Map<Long, String> nameMap = new LinkedHashMap<>();
}
