package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An MCU (acquisition unit) of a station's MCU tree, handed to the MCU device list in an Intent.
 */
public class MCU implements Parcelable {

    public long id;
    public String name;

    public MCU() {
    }

    protected MCU(Parcel in) {
        id = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MCU> CREATOR = new Creator<MCU>() {
        @Override
        public MCU createFromParcel(Parcel in) {
            return new MCU(in);
        }

        @Override
        public MCU[] newArray(int size) {
            return new MCU[size];
        }
    };
}
