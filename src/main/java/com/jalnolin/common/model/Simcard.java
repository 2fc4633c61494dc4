/*
 * Holds one SIM card record; apart from id, subtype and status, every field, including data usage,
 * balance and dates, is kept as a String.
 */
package com.jalnolin.common.model;

public class Simcard {

    public long id;
    public String disable;
    public String last_update;
    public String simcard_no;
    public String phynode;
    public String store_status;
    public int subtype;
    public String simcard_status;
    public String used_data;
    public String total_data;
    public String balance;
    public String begin_time;
    public String end_time;
    public String refresh_date;
    public String iccid;
    public String store_date;
    public String remain_data;
    public String remark;
    public int status;
}
