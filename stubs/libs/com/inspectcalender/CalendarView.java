// Stand-in for com.inspectcalender (in-house calendar module, not in the repo): a month grid, the month of the
// marked days (or the current month), each marked day showing its mark in its colour; a tap on a day selects it
// and reports it to the listener.
package com.inspectcalender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private int year;
    private int month;
    private int selectedDay;
    private OnDateSelectedListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
        selectedDay = now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSchemeDate(List<Calendar> dates) {
        schemes.clear();
        if (!dates.isEmpty()) {
            year = dates.get(0).getYear();
            month = dates.get(0).getMonth();
        }
        for (Calendar date : dates) {
            if (date.getYear() == year && date.getMonth() == month) {
                schemes.put(date.getDay(), date);
            }
        }
        invalidate();
        select(selectedDay, false);
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int monthDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void select(int day, boolean isClick) {
        selectedDay = Math.min(Math.max(day, 1), monthDays());
        invalidate();
        if (listener != null) {
            Calendar selected = schemes.get(selectedDay);
            if (selected == null) {
                selected = new Calendar();
                selected.setYear(year);
                selected.setMonth(month);
                selected.setDay(selectedDay);
            }
            listener.onDateSelected(selected, isClick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width / 7 * 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float row = getHeight() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(row * 0.35f);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(year + "年" + month + "月", getWidth() / 2f, row * 0.45f, paint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * (i + 0.5f), row * 0.95f, paint);
        }
        int first = firstWeekday();
        for (int day = 1; day <= monthDays(); day++) {
            int index = first + day - 1;
            float cx = cell * (index % 7 + 0.5f);
            float top = row * (index / 7 + 1);
            if (day == selectedDay) {
                paint.setColor(0xFF3F51B5);
                canvas.drawCircle(cx, top + row * 0.4f, Math.min(cell, row) * 0.4f, paint);
            }
            paint.setColor(day == selectedDay ? Color.WHITE : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, top + row * 0.5f, paint);
            Calendar scheme = schemes.get(day);
            if (scheme != null && scheme.getScheme() != null) {
                paint.setColor(scheme.getSchemeColor() == Color.WHITE ? Color.RED : scheme.getSchemeColor());
                canvas.drawText(scheme.getScheme(), cx, top + row * 0.9f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int line = (int) (event.getY() / (getHeight() / 7f)) - 1;
            int day = line * 7 + column - firstWeekday() + 1;
            if (line >= 0 && day >= 1 && day <= monthDays()) {
                select(day, true);
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
