package com.jalnolin.schedule.temporary.edit;

import com.jalnolin.common.model.Schedule;
import com.jalnolin.common.model.ScheduleDuty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The edit tab's month of a team: its members (a page each), their duties, the team's duty modes,
 * the station new duties are at, and the changes not saved yet (changeID, keyed by
 * {@link #key(long, int)}; a change with duty 0 clears the day).
 */
public class ScheduleEditMode {
    public int year;
    public int month;
    public long team;
    public long station;
    public String stationName;
    public List<Long> users = new ArrayList<>();
    public Map<Long, String> names = new LinkedHashMap<>();
    public List<Schedule> schedules = new ArrayList<>();
    public List<ScheduleDuty> duties = new ArrayList<>();
    public Map<String, Schedule> changeID = new LinkedHashMap<>();

    public static String key(long user, int ymd) {
        return user + "#" + ymd;
    }

    /** The day's duty: the unsaved change if there is one, else the stored duty, else null. */
    public Schedule dutyOf(long user, int ymd) {
        Schedule change = changeID.get(key(user, ymd));
        if (change != null) return change.duty > 0 ? change : null;
        for (Schedule schedule : schedules) {
            if (schedule.user == user && schedule.ymd == ymd) return schedule;
        }
        return null;
    }
}
