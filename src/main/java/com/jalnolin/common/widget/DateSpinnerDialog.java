/*
 * Each pickMonth call builds a new AlertDialog holding two NumberPickers side by side. The month
 * picker shows 1-12, and its value is lowered by one before the listener gets it, matching
 * Calendar months. setBeforeNow must be called before pickMonth. It caps the year range at the
 * current year and clamps a later month on confirm.
 */
package com.jalnolin.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A dialog of spinners for picking a month (year and month); setBeforeNow keeps the choice from
 * going past the current month. The listener gets the year, the month (0-11) and day 1, 00:00.
 */
public class DateSpinnerDialog {
    private final Context mContext;
    private final OnDateSetListener mListener;
    private boolean mBeforeNow;

    public DateSpinnerDialog(Context context, OnDateSetListener listener) {
        mContext = context;
        mListener = listener;
    }

    public DateSpinnerDialog setBeforeNow() {
        mBeforeNow = true;
        return this;
    }

    public void pickMonth() {
        // The current time is read once, when the dialog is built. The clamp compares against this
        // moment, not the moment OK is pressed.
        final Calendar now = Calendar.getInstance();
        final NumberPicker year = new NumberPicker(mContext);
        // Twenty years back. Forward, twenty years, or none when setBeforeNow was called.
        year.setMinValue(now.get(Calendar.YEAR) - 20);
        year.setMaxValue(now.get(Calendar.YEAR) + (mBeforeNow ? 0 : 20));
        year.setValue(now.get(Calendar.YEAR));
        final NumberPicker month = new NumberPicker(mContext);
        month.setMinValue(1);
        month.setMaxValue(12);
        // Starts on the current month, shown 1-based.
        month.setValue(now.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(year);
        layout.addView(month);
        new AlertDialog.Builder(mContext)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int y = year.getValue();
                        int m = month.getValue() - 1;
                        // The year cannot exceed the current year here, so only the current year
                        // needs the month check. In March (month 2), picking 7 gives m = 6, which
                        // is clamped to 2.
                        if (mBeforeNow && y == now.get(Calendar.YEAR) && m > now.get(Calendar.MONTH)) {
                            m = now.get(Calendar.MONTH);
                        }
                        // The day is always 1 and the time always 00:00.
                        mListener.onDateSet(y, m, 1, 0, 0);
                    }
                })
                .show();
    }

    public interface OnDateSetListener {
        /**
         * month is 0-based, as in Calendar.
         */
        void onDateSet(int year, int month, int day, int hour, int minute);
    }
}
