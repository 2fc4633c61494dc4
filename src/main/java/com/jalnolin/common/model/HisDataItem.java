/*
 * Holds one historical data point: date and time parts, a float value, status bits and x/y/z
 * coordinates, which can be passed between Android components as a Parcel. The value starts at the
 * sentinel DEFAULT_VALUE. The getters turn that sentinel into 0, while isValidValue tells it apart
 * from a real reading.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class HisDataItem implements  Parcelable, Cloneable, Serializable {

	public static final int HISDAT_MANSET = 0x20000;
	public long hms;
	public long id;
	public long operhms;
	public long operymd;

	public static final Creator<HisDataItem> CREATOR = new Creator<HisDataItem>() {
		@Override
		public HisDataItem createFromParcel(Parcel in) {
			return new HisDataItem(in);
		}

		@Override
		public HisDataItem[] newArray(int size) {
			return new HisDataItem[size];
		}
	};

	public static final int DEFAULT_VALUE = -1000 ;
	private float value = DEFAULT_VALUE;
	public long ymd;
	public int flag;
	public int status;

	public double x;
	public double y;
	public double z;
	public HisDataItem() {
	}

	/**
	 * Reads fields in the exact order writeToParcel writes them. flag, x, y and z are not carried
	 * and come back as 0.
	 */
	protected HisDataItem(Parcel in) {
		id = in.readLong();
		ymd = in.readLong();
		hms = in.readLong();
		value = in.readFloat();
		operymd = in.readLong();
		operhms = in.readLong();
		status = in.readInt();
	}

	public void setValue(float value) {
		this.value = value;
	}

	/**
	 * Scales by display_rate unless the value is unset: value 2.5 with rate 10 gives 25, and the
	 * sentinel gives 0.
	 */
	public float getDisplayVaule(double display_rate){
		return value == DEFAULT_VALUE ? 0 : (float)(value*display_rate);
	}

	public float getValue() {
		return value == DEFAULT_VALUE?0:value;
	}

	public boolean isValidValue() {
		return value != DEFAULT_VALUE;
	}

	/**
	 * True when the HISDAT_MANSET bit is set in status, for example status 0x20001.
	 */
	public boolean isManset() {
		return (status & HISDAT_MANSET) != 0;
	}

	@Override
	public HisDataItem clone() throws CloneNotSupportedException {
		return (HisDataItem) super.clone();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeLong(ymd);
		dest.writeLong(hms);
		dest.writeFloat(value);
		dest.writeLong(operymd);
		dest.writeLong(operhms);
		dest.writeInt(status);
	}

	public double getLatitude(){
		return this.y;
	}

	public double getLogitude(){
		return this.x;
	}

	public double setLatitude(double val){
		this.y = val;
		return val;
	}

	public double setLogitude(double val){
		this.x = val;
		return val;
	}
}
