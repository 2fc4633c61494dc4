package com.jalnolin.application.chart.historylinechart;

import com.jalnolin.common.model.DasaccFullName;
import com.jalnolin.common.model.HisDataItem;
import com.jalnolin.common.model.PointInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * What a history chart shows: the measurement (point info and full name), the preset ranges as
 * yyyymmdd ints with their labels, and the loaded series (one series, or average, maximum and
 * minimum for daily and monthly values).
 */
public class HistoryLineChartMode {
    public PointInfo pointInfo;
    public DasaccFullName dasaccFullName;
    public boolean canEdit;

    public List<HisDataItem> chartInfoOne = new ArrayList<>();
    public List<HisDataItem> chartInfoTwo = new ArrayList<>();
    public List<HisDataItem> chartInfoThree = new ArrayList<>();
    /** The loaded points as the edit screen gets them. */
    public ArrayList<HisDataItem> chartListDay = new ArrayList<>();

    public String nowTimeText;
    public int near48HourStart;
    public int near48HourEnd;
    public String near24HourStartText;
    public String near24HourEndText;
    public int nearOneWeekStart;
    public int nearOneWeekEnd;
    public String oneWeekStartText;
    public String oneWeekEndText;
    public int near30DayStart;
    public int near30DayEnd;
    public String near30DayStartText;
    public String near30DayEndText;
    public int nearYearStart;
    public int nearYearEnd;
    public String nearYearStartText;
    public String nearYearEndText;

    /**
     * Sets the preset ranges that end today: the last 24 hours (yesterday and today), the last 7
     * and 30 days, and the last 12 months from the first day of the earliest.
     */
    public void setTimes(Calendar now) {
        int today = ymd(now);
        nowTimeText = String.format(Locale.US, "%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Calendar day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_MONTH, -1);
        near48HourStart = ymd(day);
        near48HourEnd = today;
        near24HourStartText = String.format(Locale.US, "%d日%02d:00", day.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY));
        near24HourEndText = String.format(Locale.US, "%d日%02d:00", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY));
        day.add(Calendar.DAY_OF_MONTH, -5);
        nearOneWeekStart = ymd(day);
        nearOneWeekEnd = today;
        oneWeekStartText = monthDay(day);
        oneWeekEndText = monthDay(now);
        day = (Calendar) now.clone();
        day.add(Calendar.DAY_OF_MONTH, -29);
        near30DayStart = ymd(day);
        near30DayEnd = today;
        near30DayStartText = monthDay(day);
        near30DayEndText = monthDay(now);
        day = (Calendar) now.clone();
        day.add(Calendar.MONTH, -11);
        day.set(Calendar.DAY_OF_MONTH, 1);
        nearYearStart = ymd(day);
        nearYearEnd = today;
        nearYearStartText = String.format(Locale.US, "%d年%d月", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1);
        nearYearEndText = String.format(Locale.US, "%d年%d月", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private static int ymd(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private static String monthDay(Calendar c) {
        return String.format(Locale.US, "%d月%d日", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
