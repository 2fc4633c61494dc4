/*
 * Holds one check-in record: who checked in, at which station and object, when, and with
 * coordinates, address, image URL and remark.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class TourCheck  implements Serializable{

    public long company;
    public String remark;
    public String imgurl;
    public long create_date;
    public long id;
    public String user_name;
    public String station_name;
    public int type;//1 工单的打卡 0 普通的打卡
    public String obj_name;
    public long station;
    public long user;
    public double logitude;
    public String address;
    public double latitude;
    public int obj_type;
    public long obj_id;
}
