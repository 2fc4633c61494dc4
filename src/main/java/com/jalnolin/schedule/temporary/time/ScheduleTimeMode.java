package com.jalnolin.schedule.temporary.time;

import com.jalnolin.common.model.Schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * The work-hours tab: the team's duties of the month and each member's hours in it.
 */
public class ScheduleTimeMode {
    public int year;
    public int month;
    public List<Schedule> schedules = new ArrayList<>();
    public List<String> timeList = new ArrayList<>();
    public int pageSize;
}
