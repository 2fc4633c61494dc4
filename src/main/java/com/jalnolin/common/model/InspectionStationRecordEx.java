/*
 * A station's inspection record within a plan, with its station name and status, usable as a Task
 * and passed as a Parcelable of one Gson JSON string.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class InspectionStationRecordEx implements Task, Parcelable {

    public long plan;
    public long record_id;
    public String station_name;
    public int status;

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

    public static final Creator<InspectionStationRecordEx> CREATOR = new Creator<InspectionStationRecordEx>() {
        @Override
        public InspectionStationRecordEx createFromParcel(Parcel source) {
            // Reads back the one JSON string writeToParcel wrote, so both must stay paired.
            return new Gson().fromJson(source.readString(), InspectionStationRecordEx.class);
        }

        @Override
        public InspectionStationRecordEx[] newArray(int size) {
            return new InspectionStationRecordEx[size];
        }
    };
}
