/*
 * Formats and parses dates with SimpleDateFormat, building a new formatter on every call so that
 * no formatter instance is shared between threads. Most helpers use Locale.CHINA patterns on
 * millisecond timestamps. The ISO-8601 pair converts Calendar objects using the default locale,
 * and the day-bound helpers shift a Calendar in place and return epoch seconds. Parse failures
 * never throw: each method returns "", 0 or the current time instead.
 */
package com.jalnolin.common.app.imageselector.utils;

import android.text.TextUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String TAG = "TimeUtils";

    public static final String PATTERN = "yyyy.MM.dd";
    public static final String PATTERN_MD = "MM.dd";
    public static final String PATTERN_HM = "HH:mm";
    public static final String PATTERN_HMS = "HH:mm:ss";
    public static final String PATTERN_YMD = "yyyyMMdd";

    public static final String YMD = "yyyy-MM-dd";

    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String YMDHMS_ = "yyyyMMddHHmmss";
    public static final String YMDHMS_comma = "yyyy.MM.dd HH:mm:ss";

    public static String timeFormat(long time, String pattern) {
        // time is in milliseconds since the epoch and is rendered in the default time zone. For
        // example, 0 with PATTERN gives "1970.01.01" when the zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String formatPhotoDate(long time) {
        return timeFormat(time, PATTERN);
    }

    public static String formatDateToHms(long time) {
        return timeFormat(time, PATTERN_HMS);
    }

    public static String formatDateToHm(long time) {
        return timeFormat(time, PATTERN_HM);
    }

    public static String formatPhotoDate(String path) {
        File file = new File(path);
        // For a missing file, the method returns the fixed epoch date in PATTERN form, so the
        // result does not depend on the time zone.
        if (file.exists()) {
            long time = file.lastModified();
            return formatPhotoDate(time);
        }
        return "1970.01.01";
    }

    /**
     * Parses and then reformats with the same pattern, which normalises the text: "2020.1.5" with
     * PATTERN becomes "2020.01.05". On a ParseException the stack trace is printed and "" is
     * returned.
     */
    public static String timeFormat(String time, String pattern) {
        String strTimeFormat = "";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date date = sdf.parse(time);
            strTimeFormat = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return strTimeFormat;
    }

    public static long strFormatDate(String parsePattern, String time) {
        long timeMill = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(parsePattern, Locale.CHINA);
            Date date = sdf.parse(time);
            // Returns seconds, not milliseconds. A parse failure leaves 0, which cannot be told
            // apart from the epoch itself.
            timeMill = date.getTime() / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMill;
    }

    /**
     * 将时间戳转为  yyyyMMdd 格式
     *
     * @param time 时间戳
     * @return yyyyMMdd 形式  int 数字
     */
    public static int timeFormatYmd(long time) {
        // A time on 5 March 2021 formats as "20210305" and returns 20210305, which fits in an int.
        return Integer.parseInt(timeFormat(time, PATTERN_YMD));
    }

    /**
     * 从 yyyyMMdd 字符串中取出 year / month / day 对应的前缀
     *
     * @param type "year"、"month" 或 "day"，其他值返回 null
     * @param ymd  yyyyMMdd 形式的字符串
     */
    public static String getPeriodFromYmd(String type, String ymd) {
        String str = null;
        switch (type) {
            case "year": {
                // The prefix lengths come from the positions in "yyyyMMdd": "M" is at index 4 and
                // "d" at index 6. So "20210305" gives "2021" for year, "202103" for month and the
                // whole "20210305" for day. An ymd shorter than the required prefix throws
                // StringIndexOutOfBoundsException, and any other type returns null.
                str = ymd.substring(0, PATTERN_YMD.indexOf("M"));
                break;
            }
            case "month": {
                str = ymd.substring(0, PATTERN_YMD.indexOf("d"));
                break;
            }
            case "day": {
                str = ymd.substring(0, PATTERN_YMD.length());
                break;
            }
        }
        return str;
    }

    private static final String yyyy_MM_dd_T_HH_mm_ss_SSSZ = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String yyyy_MM_dd_T_HH_mm_ssZ = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * The format is like "2016-10-25T00:00:00.000+00:00"
     *
     * @param formatTime  "2016-08-20T15:05:33.632+09:00"
     * @return the parsed time, or the current time if it cannot be parsed
     */
    public static Calendar yyyy_MM_dd_T_HH_mm_SSSZToCalendar(String formatTime) {
        // The calendar starts at the current time and keeps that value when the input is empty or
        // neither pattern matches.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (!TextUtils.isEmpty(formatTime)) {
           SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd_T_HH_mm_ss_SSSZ,Locale.getDefault());
            try {
                Date date = sdf.parse(formatTime);
                calendar.setTime(date);
            } catch (ParseException e) {
                // Second try, for strings that have no fraction of a second.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yyyy_MM_dd_T_HH_mm_ssZ,Locale.getDefault());
                try {
                    Date date = simpleDateFormat.parse(formatTime);
                    calendar.setTime(date);
                } catch (ParseException e1) {
                }
            }
        }
        return calendar;
    }

    /**
     * The format is like "2016-10-25T00:00:00.000+00:00"
     *
     * @param calender calender
     * @return the formatted time, or "" if calender is null
     */
    public static String calendarToyyyy_MM_dd_T_HH_mm_SSSZ(Calendar calender ) {
        if (calender ==null){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(yyyy_MM_dd_T_HH_mm_ss_SSSZ, Locale.getDefault());
        StringBuilder timeStr = new StringBuilder(sdf.format(calender.getTime()));
        // "Z" writes the offset without a colon, for example "+0900". With 23 characters before
        // the sign, index 26 falls between the offset hours and minutes. So
        // "2016-08-20T15:05:33.632+0900" becomes "...+09:00". This holds only while the year has
        // four digits.
        timeStr.insert(26, ":");
        return timeStr.toString();
    }

    /**
     * Mutates the caller's calendar to midnight of its date and returns epoch seconds as an int.
     * MILLISECOND is not reset, but the division by 1000 drops it.
     */
    public static int getCalendarBeginTime(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        return (int) (calendar.getTimeInMillis() / 1000);
    }

    /**
     * Mutates the caller's calendar to 23:59:59 of the same date and returns epoch seconds as an
     * int.
     */
    public static int getCalendarEndTime(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,59);
        calendar.set(Calendar.SECOND,59);
        return (int) (calendar.getTimeInMillis() / 1000);
    }
}
