package com.jalnolin.common.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;

import com.jalnolin.application.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A station seen by its electrical (preventive) test: the last test date (seconds) and the test period in
 * months give the next test time and its text.
 */
public class StationElectricalTest extends Station {
    public static final String UNKNOWN = "未知";
    private static final long DAY = 1000L * 60 * 60 * 24;

    /** The next test time in milliseconds, 0 while unknown; set by computeItemDate. */
    public long next_test_time;
    public String test_due_text = UNKNOWN;

    public StationElectricalTest() {
    }

    public StationElectricalTest(Station station) {
        super(station);
        electtest_period = station.electtest_period;
        lastelecttest_date = station.lastelecttest_date;
        subtype = station.subtype;
        computeItemDate();
    }

    protected StationElectricalTest(Parcel in) {
        super(in);
        computeItemDate();
    }

    /** Computes the next test time and its text; null when the station has no last test date or period. */
    public String computeItemDate() {
        if (lastelecttest_date <= 0 || electtest_period <= 0) {
            next_test_time = 0;
            test_due_text = UNKNOWN;
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastelecttest_date * 1000L);
        calendar.add(Calendar.MONTH, (int) electtest_period);
        next_test_time = calendar.getTimeInMillis();
        test_due_text = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(calendar.getTime());
        return test_due_text;
    }

    /** Days from today to the next test, negative once it is overdue. */
    public long getRemainingDays() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (long) Math.floor((next_test_time - today.getTimeInMillis()) / (double) DAY);
    }

    public String getRemainingText(Context context) {
        if (next_test_time == 0) {
            return "";
        }
        long days = getRemainingDays();
        return days < 0 ? context.getString(R.string.electrical_test_overdue_days, -days)
                : context.getString(R.string.electrical_test_remaining_days, days);
    }

    public static Drawable getPictureStaus(ElectricalTestRemindGroup.GroupType groupType, Context context) {
        return ContextCompat.getDrawable(context, groupType.picture);
    }

    public static final Creator<StationElectricalTest> CREATOR = new Creator<StationElectricalTest>() {
        @Override
        public StationElectricalTest createFromParcel(Parcel in) {
            return new StationElectricalTest(in);
        }

        @Override
        public StationElectricalTest[] newArray(int size) {
            return new StationElectricalTest[size];
        }
    };
}
