/*
 * Calendar helpers for month lengths and month bounds; getMonthEnd is worked out from
 * getMonthStart.
 */
package com.jalnolin.common.utils;

import java.util.Calendar;

public class DateUtils {

    public static final long DAY_IN_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * @param month 1 到 12
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so that only year, month and day 1 are set; Calendar
        // months count from 0, hence month - 1. Example: (2024, 2) sets month index 1 and gives
        // 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 所在月第一天 0 点
     */
    public static Calendar getMonthStart(Calendar date) {
        // Works on a clone, so the caller's Calendar is left unchanged.
        Calendar start = (Calendar) date.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    /**
     * 所在月最后一天 23:59:59.999
     */
    public static Calendar getMonthEnd(Calendar date) {
        Calendar end = getMonthStart(date);
        // The next month's first instant minus one millisecond; for any day in April this gives
        // April 30 23:59:59.999.
        end.add(Calendar.MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        return end;
    }
}
