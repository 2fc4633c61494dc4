package com.jalnolin.common.model;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jalnolin.common.utils.CoordTransform;

/**
 * One duty of the user that still takes a check-in: check_on and check_off hold the id of the
 * check-in made at the start and at the end of the duty, 0 or less while it is not made. ymd is
 * yyyymmdd, start_hms and end_hms are hours times 100 plus minutes. latitude and longitude are the
 * station's (WGS84); distance is the user's distance to it in meters, -1 while it is not known.
 */
public class ScheduleCheck {

    /** Beyond this distance in meters a check-in is out of range and takes a remark. */
    public static final int CHECK_IN_DISTANCE = 1000;

    public long id;
    public long team;
    public String team_name;
    public long station;
    public String station_name;
    public String area;
    public double latitude;
    public double longitude;
    public int ymd;
    public long duty;
    public String duty_name;
    public int start_hms;
    public int end_hms;
    public long check_off;
    public long check_on;
    public transient int distance = -1;

    public int getDistance() {
        return distance;
    }

    /**
     * Sets the distance from the given position (BD09, as the map and the locator give it) to the
     * station; a null position leaves it unknown.
     */
    public void setDistance(LatLng position) {
        if (position == null) {
            distance = -1;
            return;
        }
        distance = (int) DistanceUtil.getDistance(position, CoordTransform.wgs84tobd09(latitude, longitude));
    }

    public boolean isOverDistance() {
        return distance > CHECK_IN_DISTANCE;
    }
}
