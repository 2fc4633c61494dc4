package com.jalnolin.common.model;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * One scheduled check-in of the user at a station: the times of its check on and check off (0 while not done) and the
 * distance in metres from the last location to the station (-1 while no location is known).
 */
public class ScheduleCheck {

    public long id;
    public long station;
    public String station_name;
    public double latitude;
    public double longitude;
    public long check_off;
    public long check_on;
    public int distance = -1;

    public int getDistance() {
        return distance;
    }

    public void setDistance(LatLng location) {
        if (location != null) {
            distance = (int) DistanceUtil.getDistance(location, new LatLng(latitude, longitude));
        }
    }

    public boolean isOverDistance() {
        return distance > 1000;
    }
}
