package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * A plan as shown and edited: the plan with its route's stations, the names of its team, users and creator, and the
 * log of its changes.
 */
public class InspectionPlanDetails extends InspectionPlan implements Parcelable {

    public InspectionRoute route_info;
    public String proc_teamname;
    public String proc_username;
    public String create_username;
    public List<InspectionPlanRecord> records;

    /** The stations of the plan's route; none when the route is not known. */
    public ArrayList<InspectionStationExtend> getStations() {
        return route_info == null || route_info.stations == null ? new ArrayList<InspectionStationExtend>() : route_info.stations;
    }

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

    public static final Creator<InspectionPlanDetails> CREATOR = new Creator<InspectionPlanDetails>() {
        @Override
        public InspectionPlanDetails createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), InspectionPlanDetails.class);
        }

        @Override
        public InspectionPlanDetails[] newArray(int size) {
            return new InspectionPlanDetails[size];
        }
    };
}
