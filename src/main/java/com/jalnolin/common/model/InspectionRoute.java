/*
 * An inspection route with its area, company, creator and stations, passed between Android
 * components as a Parcelable. It parcels itself as one JSON string made by Gson, and CREATOR
 * parses that string back, so every field, the station list included, travels without a hand-kept
 * field order.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

public class InspectionRoute implements Parcelable {

    public int area;
    public int id;
    public String name;
    public ArrayList<InspectionStationExtend> stations;
    public int company;
    public int create_user;
    public String create_username;
    public long create_date;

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

    public static final Creator<InspectionRoute> CREATOR = new Creator<InspectionRoute>() {
        @Override
        public InspectionRoute createFromParcel(Parcel source) {
            // Must read the single string that writeToParcel wrote; the two stay paired.
            return new Gson().fromJson(source.readString(), InspectionRoute.class);
        }

        @Override
        public InspectionRoute[] newArray(int size) {
            return new InspectionRoute[size];
        }
    };
}
