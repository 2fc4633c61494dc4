/*
 * Static calendar helpers that read Calendar.getInstance(), so they use the device's default time
 * zone and locale. They give today's year, month and day, the weekday label of a date, and a
 * dip-to-pixel conversion.
 */
package com.jalnolin.schedule.commonutils;

import android.content.Context;

import java.util.Calendar;

/**
 * Today's date parts (month counted from 1), the weekday of a date and dip-to-pixel sizes.
 */
public class DateWorkSortUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so January gives 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static String getEweek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Months come in counted from 1, so month 2 becomes Calendar's 1. The time of day keeps
        // the current time, which does not change the weekday.
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes
        // WEEK_DAYS, which starts with Sunday.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 1.55 is 15.5, plus 0.5 gives 16.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
