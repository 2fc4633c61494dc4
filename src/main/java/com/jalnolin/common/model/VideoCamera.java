/*
 * Parcelable camera description keyed by deviceSerial and channelNo. Its getters expose channelNo
 * as the camera number, along with the serial, the video level and the encryption flag. The only
 * constructor reads from a Parcel, so every instance is built from one, and writeToParcel must
 * keep that constructor's field order.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class VideoCamera implements Parcelable {

    /**
     * Returns channelNo; no separate camera-number field exists.
     */
    public int getCameraNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public String deviceSerial;
    public int channelNo;
    public String channelName;
    public int status;
    public int isShared;
    public String picUrl;
    public int isEncrypt;
    public int videoLevel;


    public Calendar startTime;
    public Calendar endTime;
    /**
     * The initial 1 is always replaced, since the only constructor reads type from the Parcel.
     */
    public int type = 1;


    protected VideoCamera(Parcel in) {
        deviceSerial = in.readString();
        channelNo = in.readInt();
        channelName = in.readString();
        status = in.readInt();
        isShared = in.readInt();
        picUrl = in.readString();
        isEncrypt = in.readInt();
        videoLevel = in.readInt();
        type = in.readInt();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        // Nine fields, written in the same order the Parcel constructor reads them.
        parcel.writeString(deviceSerial);
        parcel.writeInt(channelNo);
        parcel.writeString(channelName);
        parcel.writeInt(status);
        parcel.writeInt(isShared);
        parcel.writeString(picUrl);
        parcel.writeInt(isEncrypt);
        parcel.writeInt(videoLevel);
        parcel.writeInt(type);
    }

    public static final Creator<VideoCamera> CREATOR = new Creator<VideoCamera>() {
        @Override public VideoCamera createFromParcel(Parcel in) {
            return new VideoCamera(in);
        }

        @Override public VideoCamera[] newArray(int size) {
            return new VideoCamera[size];
        }
    };
}
