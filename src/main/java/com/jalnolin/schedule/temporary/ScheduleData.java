package com.jalnolin.schedule.temporary;

import com.jalnolin.common.model.Schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The month arithmetic the roster tabs share: the pagers put the current month at page CENTER and
 * one month per page around it.
 */
public final class ScheduleData {
    public static final int CENTER = 50;

    private ScheduleData() {
    }

    /** The first day of the month offset months from the current one. */
    public static Calendar monthAt(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, offset);
        return calendar;
    }

    /** The duties of the month (1-12) of year, in day order. */
    public static List<Schedule> ofMonth(List<Schedule> all, int year, int month) {
        List<Schedule> found = new ArrayList<>();
        if (all == null) return found;
        for (Schedule schedule : all) {
            if (schedule.ymd / 10000 == year && schedule.ymd / 100 % 100 == month) found.add(schedule);
        }
        java.util.Collections.sort(found, new java.util.Comparator<Schedule>() {
            @Override
            public int compare(Schedule a, Schedule b) {
                return a.ymd != b.ymd ? Integer.compare(a.ymd, b.ymd) : Integer.compare(a.start_hms, b.start_hms);
            }
        });
        return found;
    }

    /** A row of a roster page: day, duty and its hours, and who or where. */
    public static String row(Schedule schedule, String who) {
        return String.format(Locale.CHINA, "%02d日 %s %02d:%02d-%02d:%02d %s", schedule.ymd % 100,
                schedule.duty_name == null ? "" : schedule.duty_name, schedule.start_hms / 100, schedule.start_hms % 100,
                schedule.end_hms / 100, schedule.end_hms % 100, who == null ? "" : who);
    }
}
