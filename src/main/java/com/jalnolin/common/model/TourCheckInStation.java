/*
 * A station's address and coordinates together with a list of TourCheckDay entries.
 */
package com.jalnolin.common.model;

import java.util.List;

public class TourCheckInStation {

    public List<TourCheckDay> checkin;
    public String station_addr;
    public double station_latitude;
    public double station_logitude;
}
