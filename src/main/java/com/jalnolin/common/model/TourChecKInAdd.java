/*
 * Builds a station check-in ready to submit. The static factories turn a Baidu location into a
 * TourTrack with converted coordinates, then fill the inherited station fields from that track and
 * a combined address. The Parcel constructor and CREATOR let the object be unpacked from an
 * Android Parcel.
 */
package com.jalnolin.common.model;

import android.os.Parcel;

import com.baidu.location.BDLocation;

/**
 * 要提交的一次签到
 */
public class TourChecKInAdd extends TourCheckInNew {

    /** Where the check-in was made. */
    public TourTrack track;

    public TourChecKInAdd() {
    }

    /**
     * Only the parent constructor reads from the parcel, so track is null after unpacking.
     */
    protected TourChecKInAdd(Parcel in) {
        super(in);
    }

    /**
     * A check-in at a station, made at the location; its address is the station's area followed by the location's
     * address.
     */
    public static TourChecKInAdd getTourChecKInAddOfStation(BDLocation location, Long company, long userId, String userName,
                                                            int type, long stationId, String stationName) {
        // Passes a null area, so the address is just the location's address string.
        return getTourChecKInAddOfStation(location, company, userId, userName, type, stationId, stationName, null);
    }

    public static TourChecKInAdd getTourChecKInAddOfStation(BDLocation location, Long company, long userId, String userName,
                                                            int type, long stationId, String stationName, String area) {
        TourChecKInAdd add = new TourChecKInAdd();
        add.track = new TourTrack(location, company, userId, type);
        // There is no separator: area " North " with address "X Road" gives "NorthX Road". A null
        // area, a null location or a null address string each adds an empty string.
        String address = (area == null ? "" : area.trim()) + (location == null || location.getAddrStr() == null ? "" : location.getAddrStr());
        // Coordinates are taken from the track, so they are the converted WGS-84 values, or 0 when
        // the location is null.
        add.setStationAdd(company, userId, userName, stationId, stationName, add.track.latitude, add.track.logitude, address, type);
        return add;
    }

    /**
     * Parcelable unpacking goes through this creator; each object is rebuilt by the protected
     * Parcel constructor.
     */
    public static final Creator<TourChecKInAdd> CREATOR = new Creator<TourChecKInAdd>() {
        @Override
        public TourChecKInAdd createFromParcel(Parcel source) {
            return new TourChecKInAdd(source);
        }

        @Override
        public TourChecKInAdd[] newArray(int size) {
            return new TourChecKInAdd[size];
        }
    };
}
