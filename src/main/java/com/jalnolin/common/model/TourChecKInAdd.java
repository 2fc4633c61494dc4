package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class TourChecKInAdd implements Parcelable {

    public String address;
    public long create_date;
    public String imgurl;
    public String obj_name;
    public String remark;
    public String station_name;
    public int type;
    public String user_name;

    /**
     * 以 JSON 形式写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TourChecKInAdd> CREATOR = new Creator<TourChecKInAdd>() {
        @Override
        public TourChecKInAdd createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), TourChecKInAdd.class);
        }

        @Override
        public TourChecKInAdd[] newArray(int size) {
            return new TourChecKInAdd[size];
        }
    };
}
