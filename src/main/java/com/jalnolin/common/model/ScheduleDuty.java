package com.jalnolin.common.model;

/**
 * A duty mode of a team, such as a day or night shift: its name and its hours (start_hms and
 * end_hms are hours times 100 plus minutes).
 */
public class ScheduleDuty {
    public long id;
    public long team;
    public String name;
    public int start_hms;
    public int end_hms;
}
