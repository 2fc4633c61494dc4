// Stand-in for MPAndroidChart 3.0.x (not served): the plain CombinedChart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This setter and the next three ignore their argument here; MPAndroidChart keeps each flag
     * for drawing bars.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    private final com.github.mikephil.charting.renderer.CombinedChartRenderer renderer =
            new com.github.mikephil.charting.renderer.CombinedChartRenderer(mViewPortHandler);

    public com.github.mikephil.charting.data.BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public com.github.mikephil.charting.data.LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public com.github.mikephil.charting.renderer.CombinedChartRenderer getRenderer() {
        return renderer;
    }
}
