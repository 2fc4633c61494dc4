/*
 * Carries one period's inspection statistic between Android components. The Parcel constructor and
 * writeToParcel handle the same nine fields in the same order; the two record id lists pass
 * through readLongs and writeLongs as long arrays, the info lists as typed lists of
 * MissInspectInfo and detectIds as a string list.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One period's inspection statistic: the record ids of the inspected and waiting stations, the stations missed or
 * inspected without a plan, the defects found and the day counts. Handed to PlanResultActivity in its Intent.
 */
public class InspectionStatisticVo implements Parcelable {

    /**
     * Pairs a period kind with its int value; MONTH, with 2, is the only kind defined.
     */
    public enum StatisticType {
        MONTH(2);

        public final int value;

        StatisticType(int value) {
            this.value = value;
        }
    }

    public List<MissInspectInfo> totalInspectInfo;
    public List<Long> hasInspectRecIds;
    public List<Long> waitInspectRecIds;
    public List<MissInspectInfo> missInspectInfo;
    public List<MissInspectInfo> unPlanInspectInfo;
    public List<String> detectIds;
    public int planInspectDayCnt;
    public int inspectDayCnt;
    public int checkInCnt;

    public InspectionStatisticVo() {
    }

    protected InspectionStatisticVo(Parcel in) {
        // Reads must match writeToParcel's order field for field; a shifted read would misplace
        // every later value.
        totalInspectInfo = in.createTypedArrayList(MissInspectInfo.CREATOR);
        hasInspectRecIds = readLongs(in);
        waitInspectRecIds = readLongs(in);
        missInspectInfo = in.createTypedArrayList(MissInspectInfo.CREATOR);
        unPlanInspectInfo = in.createTypedArrayList(MissInspectInfo.CREATOR);
        detectIds = in.createStringArrayList();
        planInspectDayCnt = in.readInt();
        inspectDayCnt = in.readInt();
        checkInCnt = in.readInt();
    }

    /**
     * A null array, written for a null list, gives back null rather than an empty list, so null
     * and empty lists stay apart. E.g. the array [3, 7] becomes a list holding 3 and 7.
     */
    private static List<Long> readLongs(Parcel in) {
        long[] values = in.createLongArray();
        if (values == null) {
            return null;
        }
        List<Long> list = new ArrayList<>();
        for (long value : values) {
            list.add(value);
        }
        return list;
    }

    private static void writeLongs(Parcel dest, List<Long> list) {
        // Writing a null array still fills this slot, so the reads after it stay aligned.
        if (list == null) {
            dest.writeLongArray(null);
            return;
        }
        long[] values = new long[list.size()];
        for (int i = 0; i < values.length; i++) {
            // Unboxing throws NullPointerException if the list holds a null element.
            values[i] = list.get(i);
        }
        dest.writeLongArray(values);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: totalInspectInfo, the two id lists,
        // missInspectInfo, unPlanInspectInfo, detectIds, then the three counts.
        dest.writeTypedList(totalInspectInfo);
        writeLongs(dest, hasInspectRecIds);
        writeLongs(dest, waitInspectRecIds);
        dest.writeTypedList(missInspectInfo);
        dest.writeTypedList(unPlanInspectInfo);
        dest.writeStringList(detectIds);
        dest.writeInt(planInspectDayCnt);
        dest.writeInt(inspectDayCnt);
        dest.writeInt(checkInCnt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InspectionStatisticVo> CREATOR = new Creator<InspectionStatisticVo>() {
        @Override
        public InspectionStatisticVo createFromParcel(Parcel in) {
            return new InspectionStatisticVo(in);
        }

        @Override
        public InspectionStatisticVo[] newArray(int size) {
            return new InspectionStatisticVo[size];
        }
    };
}
