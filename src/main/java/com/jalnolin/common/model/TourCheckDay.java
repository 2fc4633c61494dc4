/*
 * Builds a per-day view of one month from dated check-in summaries, and sums their counts.
 * getDateList turns a seconds timestamp into a year and month, then yields one entry per day. It
 * merges entries that share a day and fills days without data with blank instances. Parcelling
 * writes and reads the seven fields in one shared order.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.shjl.android.client.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TourCheckDay implements Parcelable {

    public int ymd;
    public String user;
    public String user_name;
    public long station;
    public String station_name;
    public String address;
    public int count;

    public TourCheckDay() {
    }

    /**
     * The timestamp is in seconds, hence the multiply by 1000. Entries outside the timestamp's
     * month are skipped, and index i of the result holds day i + 1.
     */
    public static List<TourCheckDay> getDateList(long timestamp, List<TourCheckDay> dateList) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp * 1000);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int monthDays = DateUtil.getMonthDays(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        List<TourCheckDay> monthDateList = new ArrayList<>();
        for (int i = 0; i < monthDays; i++) {
            TourCheckDay dateItem = null;
            int day = i + 1;
            for (TourCheckDay item : dateList) {
                // ymd is read as year * 10000 + month * 100 + day, so / 10000, / 100 % 100 and %
                // 100 recover the three parts, with a 1-based month like the one computed above.
                int _year = item.ymd / 10000;
                int _month = item.ymd / 100 % 100;
                int _day = item.ymd % 100;
                if (_year == year && _month == month && _day == day) {
                    // Further matches for the same day fold into the first: counts add, and user
                    // and user_name grow as comma-joined lists. The first match is the caller's
                    // own object, so it is changed in place.
                    if (dateItem != null) {
                        dateItem.count += item.count;
                        dateItem.user = dateItem.user + "," + item.user;
                        dateItem.user_name = dateItem.user_name + "," + item.user_name;
                        continue;
                    }
                    dateItem = item;
                }
            }
            // A day with no entry gets a new instance with ymd 0 and count 0, keeping exactly one
            // entry per day.
            if (dateItem == null)
                dateItem = new TourCheckDay();
            monthDateList.add(dateItem);
        }
        return monthDateList;
    }

    /**
     * Sums count across the list; an empty list gives 0.
     */
    public static int getCount(List<TourCheckDay> tourCheckInList) {
        int count = 0;
        for (TourCheckDay item : tourCheckInList) {
            count += item.count;
        }
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ymd);
        dest.writeString(this.user);
        dest.writeString(this.user_name);
        dest.writeLong(this.station);
        dest.writeString(this.station_name);
        dest.writeString(this.address);
        dest.writeInt(this.count);
    }

    protected TourCheckDay(Parcel in) {
        this.ymd = in.readInt();
        this.user = in.readString();
        this.user_name = in.readString();
        this.station = in.readLong();
        this.station_name = in.readString();
        this.address = in.readString();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<TourCheckDay> CREATOR = new Parcelable.Creator<TourCheckDay>() {
        @Override
        public TourCheckDay createFromParcel(Parcel source) {
            return new TourCheckDay(source);
        }

        @Override
        public TourCheckDay[] newArray(int size) {
            return new TourCheckDay[size];
        }
    };
}
