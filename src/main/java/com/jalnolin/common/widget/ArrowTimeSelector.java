/*
 * Builds a row in code: back arrow, date text, forward arrow. One Calendar, starting at the
 * current time, backs it. Each arrow click calls move with -1 or +1; move tries the step on a
 * copy, asks the listener, and commits and redraws only when allowed. The selector type sets both
 * the step unit and the display pattern, which is why setSelectorType redraws at once.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows one day, month or year between a back and a forward arrow; an arrow moves the date by one
 * unit when the listener accepts the new date.
 */
public class ArrowTimeSelector extends LinearLayout {
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_YEAR = 3;

    private final TextView mDateText;
    /**
     * The displayed date. Only an accepted move changes it.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Any value other than TYPE_MONTH or TYPE_YEAR acts as TYPE_DAY in both move and showDate.
     */
    private int mSelectorType = TYPE_DAY;
    private OnDateChange mOnDateChange;

    public ArrowTimeSelector(Context context) {
        this(context, null);
    }

    public ArrowTimeSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Each arrow captures its own step. The addView order below fixes the child order: back,
        // text, forward.
        TextView prev = arrow("<", -1);
        mDateText = new TextView(context);
        // Padding is in raw pixels, not dp.
        mDateText.setPadding(24, 0, 24, 0);
        TextView next = arrow(">", 1);
        addView(prev);
        addView(mDateText);
        addView(next);
        // Shows the current date with the default day pattern until a type is set.
        showDate();
    }

    private TextView arrow(String text, final int step) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setPadding(24, 8, 24, 8);
        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                move(step);
            }
        });
        return arrow;
    }

    public void setSelectorType(int selectorType) {
        // Only the step unit and the pattern change, not the moment: a day view of 2024.03.15
        // becomes 2024.03.
        mSelectorType = selectorType;
        showDate();
    }

    public void setOnDateChange(OnDateChange onDateChange) {
        mOnDateChange = onDateChange;
    }

    private void move(int step) {
        // Working on a clone means a refused move leaves mCalendar untouched.
        Calendar dst = (Calendar) mCalendar.clone();
        // Calendar.add pins overflowing days: one month forward from January 31 lands on the last
        // day of February.
        dst.add(mSelectorType == TYPE_YEAR ? Calendar.YEAR : mSelectorType == TYPE_MONTH ? Calendar.MONTH : Calendar.DAY_OF_MONTH, step);
        // With no listener, every move is accepted.
        if (mOnDateChange == null || mOnDateChange.onDateChange(dst.getTimeInMillis())) {
            mCalendar.setTimeInMillis(dst.getTimeInMillis());
            showDate();
        }
    }

    private void showDate() {
        // Locale.US keeps the digits ASCII whatever the device locale.
        String pattern = mSelectorType == TYPE_YEAR ? "yyyy" : mSelectorType == TYPE_MONTH ? "yyyy.MM" : "yyyy.MM.dd";
        mDateText.setText(new SimpleDateFormat(pattern, Locale.US).format(mCalendar.getTime()));
    }

    public interface OnDateChange {
        /** Answers whether the selector may move to dstTimestamp (milliseconds). */
        boolean onDateChange(long dstTimestamp);
    }
}
