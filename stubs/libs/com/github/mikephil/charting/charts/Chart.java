// Stand-in for MPAndroidChart 3.0.x (not served): a chart view. Drawing charts is a renderer's work, so the view is plain: it keeps the data, components and
// settings the code gives it, and shows only its description text, or the no-data text while it has no data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private String noDataText = "No chart data available.";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With data, this stub draws only the description, centred; MPAndroidChart draws the chart
        // itself and by default puts the description at the bottom right.
        String text = mData == null ? noDataText : mDescription.isEnabled() ? mDescription.getText() : null;
        if (text != null && !text.isEmpty()) {
            textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
        }
    }

    protected com.github.mikephil.charting.components.MarkerView mMarker;
    protected com.github.mikephil.charting.listener.OnChartValueSelectedListener mSelectionListener;

    public void setMarker(com.github.mikephil.charting.components.MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Clears the selection when given null; the plain view has nothing else to highlight. */
    public void highlightValues(com.github.mikephil.charting.highlight.Highlight[] highs) {
        if (highs == null && mSelectionListener != null) {
            mSelectionListener.onNothingSelected();
        }
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * The five setters from here down ignore their arguments in this stub; MPAndroidChart stores
     * them for touch handling and layout offsets.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    /** The plain view shows its data at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, com.github.mikephil.charting.animation.Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }
}
