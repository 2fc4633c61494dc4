// Stand-in for the com.shjl date utilities (vendor module, not served): month lengths, formatting and shifting
// of dates in the device's time zone. Months are 1-based.
package com.shjl.android.client.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysByYearMonth(int year, int month) {
        return getMonthDays(year, month);
    }

    public static String toString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }

    /** date moved by value units of field, a date pattern letter group: "yyyy", "MM" or "dd". */
    public static Date offset(Date date, String field, int value) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        switch (field) {
            case "yyyy":
                c.add(Calendar.YEAR, value);
                break;
            case "MM":
                c.add(Calendar.MONTH, value);
                break;
            case "dd":
                c.add(Calendar.DAY_OF_MONTH, value);
                break;
            default:
                throw new IllegalArgumentException("unknown field " + field);
        }
        return c.getTime();
    }

    private static Calendar parseDay(String yyyyMMdd) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(yyyyMMdd));
        } catch (ParseException e) {
            throw new IllegalArgumentException(yyyyMMdd, e);
        }
        return c;
    }

    /** Midnight of the last day of the month of a yyyyMMdd day, in milliseconds. */
    public static long lastday(String yyyyMMdd) {
        Calendar c = parseDay(yyyyMMdd);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTimeInMillis();
    }

    /** Midnight of December 31 of the year of a yyyyMMdd day, in milliseconds. */
    public static long getYearLast(String yyyyMMdd) {
        Calendar c = parseDay(yyyyMMdd);
        c.set(Calendar.MONTH, Calendar.DECEMBER);
        c.set(Calendar.DAY_OF_MONTH, 31);
        return c.getTimeInMillis();
    }
}
