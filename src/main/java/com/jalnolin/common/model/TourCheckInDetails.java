/*
 * A check-in record with the user's avatar, a per-day count and a clone method. The grouping
 * method sorts a copy of the records and then walks runs of records that fall on the same local
 * calendar day. It writes the length of each run into every record of that run.
 */
package com.jalnolin.common.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 签到记录; count 是同一天的签到次数 (列表按天分组时显示)
 */
public class TourCheckInDetails extends TourCheckInNew implements Cloneable {

    public String user_avatar;

    public int count;

    @Override
    public TourCheckInDetails clone() {
        try {
            return (TourCheckInDetails) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; it is wrapped so callers
            // need not catch it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 按签到时间从新到旧排列, 并给每条记录填上当天的签到次数
     */
    public static List<TourCheckInDetails> getGroupTourCheckInDetails(List<TourCheckInDetails> checkIns) {
        // Only the list is copied: the caller's order is kept, but the records are shared, so
        // their count fields change in place.
        List<TourCheckInDetails> sorted = new ArrayList<>(checkIns);
        Collections.sort(sorted, new Comparator<TourCheckInDetails>() {
            @Override
            public int compare(TourCheckInDetails a, TourCheckInDetails b) {
                return Long.compare(b.create_date, a.create_date);
            }
        });
        int start = 0;
        // i runs one past the end so that the i == size test closes the last run. An empty list
        // skips the loop and comes back empty.
        for (int i = 1; i <= sorted.size(); i++) {
            // Example: days D, D, E in sorted order give counts 2, 2, 1.
            if (i == sorted.size() || day(sorted.get(i)) != day(sorted.get(start))) {
                for (int j = start; j < i; j++) {
                    sorted.get(j).count = i - start;
                }
                start = i;
            }
        }
        return sorted;
    }

    private static int day(TourCheckInDetails checkIn) {
        Calendar calendar = Calendar.getInstance();
        // create_date is multiplied by 1000, so it is read as seconds. The day follows the
        // device's default time zone.
        calendar.setTimeInMillis(checkIn.create_date * 1000);
        // MONTH is zero-based, but the key only needs to be unique per day: 5 January 2024 gives
        // 2024*10000 + 0*100 + 5 = 20240005.
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
