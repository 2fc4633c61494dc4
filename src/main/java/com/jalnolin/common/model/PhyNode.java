/*
 * A physical node with its SIM card data, IP address, data totals, time span and last update,
 * passed as a Parcelable whose whole state is one Gson JSON string that CREATOR parses back.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;

public class PhyNode implements Parcelable {

    public long begin_time;
    public long end_time;
    public String iccid;
    public long id;
    public int invalid;
    public String ip_addr;
    public long lasttime;
    public long remain_data;
    public String simcard_no;
    public String simcard_status;
    public long substation;
    public String subtype_hidden;
    public String teamview_id;
    public long total_data;
    public String last_update;

    public String getLast_update() {
        return last_update;
    }

    /**
     * 以 JSON 形式写入 Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson writes every field, not just those with getters, so a new field travels without
        // changes here.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhyNode> CREATOR = new Creator<PhyNode>() {
        @Override
        public PhyNode createFromParcel(Parcel source) {
            // Must read the single string that writeToParcel wrote.
            return new Gson().fromJson(source.readString(), PhyNode.class);
        }

        @Override
        public PhyNode[] newArray(int size) {
            return new PhyNode[size];
        }
    };
}
