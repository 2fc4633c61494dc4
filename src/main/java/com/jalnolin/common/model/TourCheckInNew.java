/*
 * Holds one check-in record: who checked in, when (create_date, in seconds), where, and of which
 * type. The two set…Add methods fill a record from the current time. One takes bare coordinates
 * with an address, the other a station. convert84ToBDLocation can then rewrite the stored
 * coordinates in place. getCheckInTime and getTypeValue render the time and the type for display,
 * and the sixteen fields cross a Parcel in one shared order.
 */
package com.jalnolin.common.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;
import com.jalnolin.application.R;
import com.jalnolin.common.app.imageselector.utils.TimeUtils;
import com.jalnolin.common.utils.CoordTransform;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("unused")
public class TourCheckInNew implements Parcelable {

    public long id;
    public long user;
    public String user_name;
    public long create_date;
    public long station;
    public String station_name;
    public long company;
    public double latitude;
    public double logitude;
    public String address;
    public String remark;
    public String imgurl;
    public int type; // 签到类型 0-巡检 1-上班 2-下班
    public int obj_type;
    public long obj_id;
    public String obj_name;

    public TourCheckInNew() {
    }

    /**
     * create_date is in seconds, so it is scaled to milliseconds before being formatted as hour
     * and minute.
     */
    public String getCheckInTime() {
        return TimeUtils.timeFormat(create_date * 1000, "HH:mm");
    }

    /**
     * Maps type 0, 1 and 2 to their string resources; any other value gives an empty string.
     */
    public String getTypeValue(Context context) {
        switch (this.type) {
            case 0:
                return context.getString(R.string.inspection_checin);
            case 1:
                return context.getString(R.string.work_on_checin);
            case 2:
                return context.getString(R.string.work_off_checin);
        }
        return "";
    }

    /**
     * Takes logitude before latitude, the reverse of setStationAdd, so callers must follow each
     * method's own order. station and station_name are left as they were, and address gets a fixed
     * suffix appended. A null mCompany throws NullPointerException on unboxing. create_date
     * becomes the current time in whole seconds.
     */
    public void setNoStationAdd(Long mCompany, long mUserId, String mUserName, String address, double logitude, double latitude,int type) {
        this.company = mCompany;
        this.user = mUserId;
        this.user_name = mUserName;
        this.address = address + "附近";
        this.logitude = logitude;
        this.latitude = latitude;
        this.type = type;
        Date nowTime = Calendar.getInstance().getTime();
        this.create_date = nowTime.getTime() / 1000;
    }

    /**
     * Works like setNoStationAdd, but records the station, stores address unchanged and takes
     * latitude before logitude. A null mCompany also throws on unboxing.
     */
    public void setStationAdd(Long mCompany, long mUserId, String mUserName, long stationId, String station_name,
                              double latitude, double logitude, String address, int type) {
        this.company = mCompany;
        this.user = mUserId;
        this.user_name = mUserName;
        this.station = stationId;
        this.station_name = station_name;
        this.latitude = latitude;
        this.logitude = logitude;
        this.address = address;
        this.type = type;
        Date nowTime = Calendar.getInstance().getTime();
        this.create_date = nowTime.getTime() / 1000;
    }

    /**
     * Each call passes the current values through CoordTransform.wgs84tobd09, so a second call
     * converts coordinates that were already converted.
     */
    public void convert84ToBDLocation() {
        LatLng latLng = CoordTransform.wgs84tobd09(this.latitude, this.logitude);
        this.latitude = latLng.latitude;
        this.logitude = latLng.longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the order the Parcel constructor reads them; a new field has to go
        // at the same position in both.
        dest.writeLong(this.id);
        dest.writeLong(this.user);
        dest.writeString(this.user_name);
        dest.writeLong(this.create_date);
        dest.writeLong(this.station);
        dest.writeString(this.station_name);
        dest.writeLong(this.company);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.logitude);
        dest.writeString(this.address);
        dest.writeString(this.remark);
        dest.writeString(this.imgurl);
        dest.writeInt(this.type);
        dest.writeInt(this.obj_type);
        dest.writeLong(this.obj_id);
        dest.writeString(this.obj_name);
    }

    protected TourCheckInNew(Parcel in) {
        this.id = in.readLong();
        this.user = in.readLong();
        this.user_name = in.readString();
        this.create_date = in.readLong();
        this.station = in.readLong();
        this.station_name = in.readString();
        this.company = in.readLong();
        this.latitude = in.readDouble();
        this.logitude = in.readDouble();
        this.address = in.readString();
        this.remark = in.readString();
        this.imgurl = in.readString();
        this.type = in.readInt();
        this.obj_type = in.readInt();
        this.obj_id = in.readLong();
        this.obj_name = in.readString();
    }

    public static final Creator<TourCheckInNew> CREATOR = new Creator<TourCheckInNew>() {
        @Override
        public TourCheckInNew createFromParcel(Parcel source) {
            return new TourCheckInNew(source);
        }

        @Override
        public TourCheckInNew[] newArray(int size) {
            return new TourCheckInNew[size];
        }
    };
}
