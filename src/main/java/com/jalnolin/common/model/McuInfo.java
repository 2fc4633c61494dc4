/*
 * Holds one MCU record as public fields and moves it between Android components as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them. CREATOR
 * is the entry point Android uses to rebuild instances.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class McuInfo implements Parcelable{

    public String meter_desc;
    public String mcutypename;
    public String server;
    public int comno;
    public String slaveaddress;
    public long mcu_info_id;
    public String mcuparam;
    public String mcuname;
    public String mcu_type_def_id;

    public McuInfo() {
    }

    /**
     * Reads the nine fields in the same order and types that writeToParcel writes them; reordering
     * or adding a field on one side only shifts every later value.
     */
    protected McuInfo(Parcel in) {
        meter_desc = in.readString();
        mcutypename = in.readString();
        server = in.readString();
        comno = in.readInt();
        slaveaddress = in.readString();
        mcu_info_id = in.readLong();
        mcuparam = in.readString();
        mcuname = in.readString();
        mcu_type_def_id = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(meter_desc);
        dest.writeString(mcutypename);
        dest.writeString(server);
        dest.writeInt(comno);
        dest.writeString(slaveaddress);
        dest.writeLong(mcu_info_id);
        dest.writeString(mcuparam);
        dest.writeString(mcuname);
        dest.writeString(mcu_type_def_id);

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<McuInfo> CREATOR = new Creator<McuInfo>() {
        @Override
        public McuInfo createFromParcel(Parcel in) {
            return new McuInfo(in);
        }

        @Override
        public McuInfo[] newArray(int size) {
            return new McuInfo[size];
        }
    };

    /**
     * FIELDS names three of the fields as one comma-separated string; MCUINFO is a separate fixed
     * key string.
     */
    public static class Helper {
        public static String FIELDS = "mcu_info_id,mcuname,mcu_type_def_id";
        public static String MCUINFO = "mcuinfo";
    }
}
