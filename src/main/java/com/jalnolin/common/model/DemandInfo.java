package com.jalnolin.common.model;

/**
 * Plain data record: object id, station, int value and ymd.
 */
public class DemandInfo {

    public long objid;
    public long station;
    public int value;
    public int ymd;
}
