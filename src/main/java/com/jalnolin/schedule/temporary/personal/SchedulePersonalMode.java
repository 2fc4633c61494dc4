package com.jalnolin.schedule.temporary.personal;

import com.jalnolin.common.model.Schedule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal tab: one member's duties in the team (a page per month), the stations they are at
 * and the team's members to choose from.
 */
public class SchedulePersonalMode {
    public long team;
    public String teamName;
    public long user;
    public String name;
    public List<Schedule> schedules = new ArrayList<>();
    public Map<Long, String> mapStation = new LinkedHashMap<>();
    public Map<Long, String> users = new LinkedHashMap<>();
}
