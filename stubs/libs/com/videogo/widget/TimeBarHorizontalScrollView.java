// Stand-in for the EZVIZ SDK (a camera device SDK with native code, not served): the time bar of a playback: a plain horizontal scroll view.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TimeBarHorizontalScrollView extends HorizontalScrollView {
    public TimeBarHorizontalScrollView(Context context) {
        super(context);
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TimeScrollBarScrollListener listener;

    public interface TimeScrollBarScrollListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop, android.widget.HorizontalScrollView scrollView);

        void onScrollStart(android.widget.HorizontalScrollView scrollView);

        void onScrollStop(android.widget.HorizontalScrollView scrollView);
    }

    public void setTimeScrollBarScrollListener(TimeScrollBarScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt, this);
        }
    }

    /** A drag of the bar starts and stops a scroll. */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        if (listener != null && ev.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            listener.onScrollStart(this);
        } else if (listener != null && ev.getAction() == android.view.MotionEvent.ACTION_UP) {
            listener.onScrollStop(this);
        }
        return super.onTouchEvent(ev);
    }
}
