package com.jalnolin.schedule.temporary.team;

import com.jalnolin.common.model.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * The team tab's month: the team's members (one page each) and their duties of the month.
 */
public class ScheduleTeamMode {
    public int year;
    public int month;
    public long team;
    public String teamName;
    public List<String> nameGridlist = new ArrayList<>();
    public List<Long> users = new ArrayList<>();
    public List<Schedule> schedules = new ArrayList<>();
    public int pagerSize;
}
