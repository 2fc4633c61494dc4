/*
 * Serializable vehicle record made of public fields: identifiers, a GPS position with logitude and
 * latitude as doubles, long time fields and int codes, with no logic.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class Vehicle implements Serializable {

    public long commisiondate;
    public String communication;
    public long gps_update_time;
    public String gpscode;
    public String licensenumber;
    public double logitude;
    public double latitude;
    public long releasedate;
    public String model;
    public String provider_name;
    public String driver;
    public long vehicle_id;
    public int rdptype;
    public int rdpid;
    public int status;
    public int workspace;
    public long vhicle_use;
}
