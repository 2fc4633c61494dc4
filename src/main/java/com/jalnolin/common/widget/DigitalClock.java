/*
 * A TextView that refreshes the time through a Runnable that reposts itself while the view is
 * attached. Attaching sets the flag and runs a tick at once. Detaching clears the flag and removes
 * pending posts. setYmdhms replaces the format and redraws immediately; later ticks use the new
 * format.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A TextView that shows the current time, updated every second, in the pattern given to
 * setYmdhms (HH:mm:ss by default, or a 12-hour clock after setIs24HourMode(false)).
 */
public class DigitalClock extends AppCompatTextView {
    private SimpleDateFormat mFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private boolean mTicking;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // The flag stops a tick that is already running or slipped through after detach.
            if (!mTicking) return;
            setText(mFormat.format(new Date()));
            // The delay aligns ticks to whole seconds of uptime: at 12,345 ms the next tick waits
            // 655 ms.
            postDelayed(this, 1000 - SystemClock.uptimeMillis() % 1000);
        }
    };

    public DigitalClock(Context context) {
        this(context, null);
    }

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setYmdhms(String pattern) {
        // The locale is fixed to US, so the "a" field prints AM or PM.
        mFormat = new SimpleDateFormat(pattern, Locale.US);
        setText(mFormat.format(new Date()));
    }

    public void setIs24HourMode(boolean is24HourMode) {
        setYmdhms(is24HourMode ? "HH:mm:ss" : "hh:mm:ss a");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTicking = true;
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTicking = false;
        removeCallbacks(mTicker);
    }
}
