/*
 * Serializable record of one check-in for display: coordinates, location and station names, time,
 * user name and avatar, and address.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class TourCheckIn implements Serializable {

    public double lat;
    public String location_name;
    public double lon;
    public String station_name;
    public long time;
    public String user_avatar;
    public String user_name;
    public String address;
}
