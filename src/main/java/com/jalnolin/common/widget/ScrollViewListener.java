/*
 * A ScrollView that reports each vertical scroll step to a ScrollChangeListener as up or down.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.jalnolin.application.inspections.stationrecord.ScrollChangeListener;

/**
 * A ScrollView that tells its listener whether the user scrolls up or down.
 */
public class ScrollViewListener extends ScrollView {
    private ScrollChangeListener mScrollChangeListener;

    public ScrollViewListener(Context context) {
        super(context);
    }

    public ScrollViewListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangeListener(ScrollChangeListener scrollChangeListener) {
        mScrollChangeListener = scrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // No listener or no vertical change, such as a horizontal-only change, reports nothing.
        if (mScrollChangeListener == null || t == oldt) return;
        // A smaller top offset, for example moving from 120 to 80, means the content moved toward
        // its start, which counts as scrolling up.
        if (t < oldt) {
            mScrollChangeListener.upScrolling(this);
        } else {
            mScrollChangeListener.downScrolling(this);
        }
    }
}
