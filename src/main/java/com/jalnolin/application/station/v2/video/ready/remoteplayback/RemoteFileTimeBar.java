package com.jalnolin.application.station.v2.video.ready.remoteplayback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The record-file bar inside the playback time bar's scroll view: its width spans the searched
 * time range, each record file is drawn as a band and the play position as a line. A scroll
 * offset maps back to the time under it.
 */
public class RemoteFileTimeBar extends View {
    private final Paint mFilePaint = new Paint();
    private final Paint mPlayPaint = new Paint();
    private List<EZRecordFile> mFiles = new ArrayList<>();
    private List<EZCloudRecordFile> mCloudFiles = new ArrayList<>();
    private Calendar mStart;
    private Calendar mEnd;
    private Calendar mPlayCalendar;
    private int mWidth;

    public RemoteFileTimeBar(Context context) {
        this(context, null);
    }

    public RemoteFileTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFilePaint.setColor(Color.parseColor("#FF8BC34A"));
        mPlayPaint.setColor(Color.parseColor("#FFFF9800"));
    }

    /**
     * Places the bar at x and makes it width pixels wide.
     */
    public void setX(int x, int width) {
        setX(x);
        mWidth = width;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.width = width;
            setLayoutParams(params);
        }
    }

    public void drawFileLayout(List<EZRecordFile> files, List<EZCloudRecordFile> cloudFiles, Calendar start, Calendar end) {
        mFiles = files == null ? new ArrayList<EZRecordFile>() : files;
        mCloudFiles = cloudFiles == null ? new ArrayList<EZCloudRecordFile>() : cloudFiles;
        mStart = start;
        mEnd = end;
        invalidate();
    }

    public void setPlayCalendar(Calendar calendar) {
        mPlayCalendar = calendar;
        invalidate();
    }

    /**
     * The time at pos pixels from the bar's start, or null before a range is drawn.
     */
    public Calendar pos2Calendar(int pos, int orientation) {
        int width = barWidth();
        if (mStart == null || mEnd == null || width <= 0) {
            return null;
        }
        long span = mEnd.getTimeInMillis() - mStart.getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mStart.getTimeInMillis() + span * Math.max(0, Math.min(pos, width)) / width);
        return calendar;
    }

    private int barWidth() {
        return getWidth() > 0 ? getWidth() : mWidth;
    }

    private float time2Pos(long time) {
        long span = Math.max(1, mEnd.getTimeInMillis() - mStart.getTimeInMillis());
        return (float) (time - mStart.getTimeInMillis()) * barWidth() / span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStart == null || mEnd == null) {
            return;
        }
        for (EZRecordFile file : mFiles) {
            canvas.drawRect(time2Pos(file.getStartTime()), 0, time2Pos(file.getEndTime()), getHeight(), mFilePaint);
        }
        for (EZCloudRecordFile file : mCloudFiles) {
            canvas.drawRect(time2Pos(file.getStartTime()), 0, time2Pos(file.getEndTime()), getHeight(), mFilePaint);
        }
        if (mPlayCalendar != null) {
            float x = time2Pos(mPlayCalendar.getTimeInMillis());
            canvas.drawRect(x - 1, 0, x + 1, getHeight(), mPlayPaint);
        }
    }
}
