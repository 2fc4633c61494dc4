/*
 * Holds shared chart settings as static fields: integer codes for time density, displayed step,
 * switch interval, note type and time range. It also holds Chinese label arrays for the density
 * and note choices, and the length of one day in milliseconds.
 */
package com.jalnolin.application.chart;

public class ChartConstant {
    public static final int CHART_LEFT_COUNTS = 6;
    public static final int CHART_BUTTOM_COUNT = 6;

    /**
     * The codes 111 to 126 across the density, note, range and shown-step groups never repeat, and
     * the switch intervals sit apart at 10001 and 10002.
     */
    public static final int TIME_DENSITY_BY_HOUR = 111;
    public static final int TIME_DENSITY_BY_WEEK = 112;
    public static final int TIME_DENSITY_BY_MONTH = 113;
    public static final int TIME_DENSITY_BY_YEAR = 114;

    public static final int TIME_DENSITY_SHOW_5MIN = 121;
    public static final int TIME_DENSITY_SHOW_15MIN = 122;
    public static final int TIME_DENSITY_SHOW_30MIN = 123;
    public static final int TIME_DENSITY_SHOW_HOUR = 124;
    public static final int TIME_DENSITY_SHOW_DAY = 125;
    public static final int TIME_DENSITY_SHOW_MONTH = 126;


    public static final int SWITCH_INTERVAL_MONTH = 10001;
    public static final int SWITCH_INTERVAL_YEAR = 10002;

    public static final int CHART_NOTE_BY_HOUR = 115;
    public static final int CHART_NOTE_BY_DAY = 116;

    public static final int TIME_RANGE_NEAR_DAY = 117;
    public static final int TIME_RANGE_NEAR_WEEK = 118;
    public static final int TIME_RANGE_NEAR_MONTH = 119;
    public static final int TIME_RANGE_NEAR_YEAR = 120;

    /**
     * Each array's length sets how many choices exist for its density code, for example four
     * entries under the hour density and one under month.
     */
    public static String[] timeDensityByHour = new String[]{"小时", "30分钟", "15分钟", "5分钟"};
    public static String[] timeDensityByWeek = new String[]{"天", "小时"};
    public static String[] timeDensityByMonth = new String[]{"天"};
    public static String[] timeDensityByYear = new String[]{"月", "天"};

    public static String[] chartNoteByHour = new String[]{"瞬时值"};
    public static String[] chartNoteByBar = new String[]{"总用量"};
    public static String[] chartNoteByDay = new String[]{"平均值", "最大值", "最小值"};


    /**
     * 60*60*24*1000 = 86,400,000, one day in milliseconds; the int product stays below 2^31 before
     * it is widened to long.
     */
    public static final long timeMillis = 60*60*24*1000;
}
