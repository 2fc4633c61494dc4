// Stand-in for MPAndroidChart 3.0.x (not served): the touch listener of line drawing on a chart; the plain chart views draw no lines.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

public class OnDrawLineChartTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
