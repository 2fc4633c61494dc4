package com.jalnolin.common.model;

import android.os.Parcel;

/**
 * 要提交的一次签到
 */
public class TourChecKInAdd extends TourCheckInNew {

    public TourChecKInAdd() {
    }

    protected TourChecKInAdd(Parcel in) {
        super(in);
    }

    public static final Creator<TourChecKInAdd> CREATOR = new Creator<TourChecKInAdd>() {
        @Override
        public TourChecKInAdd createFromParcel(Parcel source) {
            return new TourChecKInAdd(source);
        }

        @Override
        public TourChecKInAdd[] newArray(int size) {
            return new TourChecKInAdd[size];
        }
    };
}
