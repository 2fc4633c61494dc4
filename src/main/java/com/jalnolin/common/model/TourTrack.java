package com.jalnolin.common.model;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.jalnolin.common.utils.CoordTransform;

public class TourTrack {

    public int type;
    public long company;
    public long user;
    /** WGS-84, converted from the location's BD-09 coordinates. */
    public double latitude;
    public double logitude;

    public TourTrack() {
    }

    /**
     * A track point of the user at the location; a null location gives (0, 0).
     */
    public TourTrack(BDLocation location, long company, long user, int type) {
        this.company = company;
        this.user = user;
        this.type = type;
        if (location != null) {
            LatLng wgs = CoordTransform.bd09towgs84(location.getLatitude(), location.getLongitude());
            this.latitude = wgs.latitude;
            this.logitude = wgs.longitude;
        }
    }
}
