/*
 * A route station with its name and coordinates, passed as a Parcelable that holds the whole
 * object as one Gson JSON string.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class InspectionStationExtend implements Parcelable {

    public double latitude;
    public double logitude;
    public String name;
    public long station;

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

    public static final Creator<InspectionStationExtend> CREATOR = new Creator<InspectionStationExtend>() {
        @Override
        public InspectionStationExtend createFromParcel(Parcel source) {
            // Reads back the one JSON string writeToParcel wrote, so both must stay paired.
            return new Gson().fromJson(source.readString(), InspectionStationExtend.class);
        }

        @Override
        public InspectionStationExtend[] newArray(int size) {
            return new InspectionStationExtend[size];
        }
    };
}
