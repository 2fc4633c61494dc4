// Stand-in for the EZVIZ UI kit (com.jalnolin.com.ezvizuikit, a camera player over the EZVIZ SDK with native code, not served): the playback time shaft, a plain view. It spans its recorded items; a touch picks the moment under the finger and hands it to the listener.
package com.jalnolin.com.ezvizuikit.open.timeshaftbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;

public class TimerShaftBar extends View {

    public interface TimerShaftBarListener {
        void onTimerShaftBarPosChanged(Calendar calendar);

        void onTimerShaftBarDown();
    }

    private TimerShaftBarListener listener;
    private ArrayList<TimerShaftRegionItem> items = new ArrayList<>();
    private Calendar playCalendar;

    public TimerShaftBar(Context context) {
        super(context);
    }

    public TimerShaftBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerShaftLayoutListener(TimerShaftBarListener listener) {
        this.listener = listener;
    }

    public void setTimeShaftItems(ArrayList<TimerShaftRegionItem> items) {
        this.items = items == null ? new ArrayList<TimerShaftRegionItem>() : items;
        invalidate();
    }

    public void setPlayCalendar(Calendar calendar) {
        playCalendar = calendar;
        invalidate();
    }

    /** The shaft follows the player's time again after the user let go of it. */
    public void setRefereshPlayTimeWithPlayer() {
        invalidate();
    }

    public Calendar getPlayCalendar() {
        return playCalendar;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onTimerShaftBarDown();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long start = items.get(0).getStartTime();
            long end = items.get(items.size() - 1).getEndTime();
            float part = Math.max(0, Math.min(1, event.getX() / Math.max(1, getWidth())));
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(start + (long) ((end - start) * part));
            playCalendar = calendar;
            listener.onTimerShaftBarPosChanged(calendar);
        }
        return true;
    }
}
