package com.jalnolin.common.model;

/**
 * One duty of one user on one day: ymd is yyyymmdd, start_hms and end_hms are hours times 100 plus
 * minutes (a duty whose end is not after its start runs into the next day).
 */
public class Schedule {
    public long id;
    public long company;
    public long team;
    public long station;
    public String station_name;
    public long user;
    public String user_name;
    public int ymd;
    public long duty;
    public String duty_name;
    public int start_hms;
    public int end_hms;

    /** The duty's length in minutes. */
    public int minutes() {
        int start = start_hms / 100 * 60 + start_hms % 100;
        int end = end_hms / 100 * 60 + end_hms % 100;
        return end > start ? end - start : end + 24 * 60 - start;
    }
}
