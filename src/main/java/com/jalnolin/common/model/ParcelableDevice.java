/*
 * Copies a Device's id, name and type so the device can cross Android components as a Parcelable,
 * written and read field by field.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device of a circuit, handed to the circuit device list in an Intent.
 */
public class ParcelableDevice implements Parcelable {

    public long id;
    public String name;
    public int type;

    public ParcelableDevice() {
    }

    /**
     * Copies only these three fields; anything else on the Device is left behind.
     */
    public ParcelableDevice(Device device) {
        id = device.id;
        name = device.name;
        type = device.type;
    }

    protected ParcelableDevice(Parcel in) {
        // Must read in the order writeToParcel writes: long id, string name, int type; changing
        // one side alone misreads the rest.
        id = in.readLong();
        name = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableDevice> CREATOR = new Creator<ParcelableDevice>() {
        @Override
        public ParcelableDevice createFromParcel(Parcel in) {
            return new ParcelableDevice(in);
        }

        @Override
        public ParcelableDevice[] newArray(int size) {
            return new ParcelableDevice[size];
        }
    };
}
