/*
 * Passes a station between Android components by writing its fields one by one into a Parcel and
 * reading them back, through CREATOR and the Parcel constructor, in the same order.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A station to inspect in the period, with how many inspections it needs and where it lies.
 */
public class InspectionStationExVo implements Parcelable {
    public Long id;
    public int inspect_number;
    public double latitude;
    public double logitude;
    public String name;

    public InspectionStationExVo() {
    }

    protected InspectionStationExVo(Parcel in) {
        // id is a nullable Long, so readValue is used and a written null comes back as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Reads follow writeToParcel's order exactly: id, inspect_number, latitude, logitude,
        // name; a change to one method needs the same change in the other, or every later value is
        // read wrongly.
        inspect_number = in.readInt();
        latitude = in.readDouble();
        logitude = in.readDouble();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeInt(inspect_number);
        dest.writeDouble(latitude);
        dest.writeDouble(logitude);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InspectionStationExVo> CREATOR = new Creator<InspectionStationExVo>() {
        @Override
        public InspectionStationExVo createFromParcel(Parcel in) {
            return new InspectionStationExVo(in);
        }

        @Override
        public InspectionStationExVo[] newArray(int size) {
            return new InspectionStationExVo[size];
        }
    };
}
