/*
 * Passes an electrical test record between Android components by turning the whole object into one
 * JSON string: writeToParcel writes it and CREATOR reads it back with Gson.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class ElecTest implements Parcelable {

    public String doc_name;
    public String doc_url;
    public long end_date;
    public long id;
    public long start_date;
    public long station;
    public long work_order;
    public String work_order_code;

    /**
     * 以 JSON 形式写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every non-transient field, so a new field travels through the Parcel without
        // changes here.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ElecTest> CREATOR = new Creator<ElecTest>() {
        @Override
        public ElecTest createFromParcel(Parcel source) {
            // Reads back the single string writeToParcel wrote; both sides must stay in step.
            return new Gson().fromJson(source.readString(), ElecTest.class);
        }

        @Override
        public ElecTest[] newArray(int size) {
            return new ElecTest[size];
        }
    };
}
