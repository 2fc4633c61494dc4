// Stand-in for MPAndroidChart 3.0.x (not served): the view shown over a selected value, inflated from the layout the code gives.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Empty here; MPAndroidChart measures and lays out the view for the new content.
     */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    public MPPointF getOffset() {
        return new MPPointF();
    }

    private java.lang.ref.WeakReference<com.github.mikephil.charting.charts.Chart<?>> chartView;

    public void setChartView(com.github.mikephil.charting.charts.Chart<?> chart) {
        chartView = new java.lang.ref.WeakReference<com.github.mikephil.charting.charts.Chart<?>>(chart);
    }

    public com.github.mikephil.charting.charts.Chart<?> getChartView() {
        return chartView == null ? null : chartView.get();
    }
}
