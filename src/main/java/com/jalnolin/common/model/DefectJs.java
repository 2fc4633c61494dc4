/*
 * Plain data record of a defect summary: find date, id, object, station, level, part, info,
 * status, overdue and source.
 */
package com.jalnolin.common.model;

public class DefectJs {

    public long find_date;
    public long id;
    public String more_info;
    public String obj_name;
    public int obj_type;
    public long station;
    public String station_name;
    public int level;
    public int part;
    public int info;
    public int status;
    public int overdue;
    public int source;
}
