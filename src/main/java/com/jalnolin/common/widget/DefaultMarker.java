/*
 * Chart marker that shows a title and a grid of label/value text pairs for the highlighted x
 * position. The constructor builds two-column rows from texts and colors. setChartDatas must be
 * called before the chart draws, because refreshContent reads the name list, bar data and line
 * data it stores. On each redraw the entry's x picks the title and the values, and getOffset
 * places the marker beside the point.
 */
package com.jalnolin.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolin.application.R;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class DefaultMarker extends MarkerView {
    private TextView markerTitleView;
    /**
     * Holds only the second-column views, in order: index 0 shows the bar value and index i+1 the
     * value of line data set i.
     */
    private ArrayList<TextView> dataTvs = new ArrayList<TextView>();
    private final int colNumber = 2;// 展示二列
    private String texts[];
    public DefaultMarker(Context context, String[] colors, String[] texts) {
        super(context, R.layout.marker_view_layout);
        this.texts = texts;

        LinearLayout ll = null;
        LinearLayout markerContent = (LinearLayout) findViewById(R.id.marker_content);

        markerTitleView = (TextView) markerContent.findViewById(R.id.default_marker_title);
        for (int i = 0; i < texts.length; i++) {

            // Even indexes start a new row and fill its first column; odd indexes fill the second
            // column of that row. With four texts, 0 and 1 form row one, 2 and 3 form row two, and
            // dataTvs gets the views for 1 and 3.
            if (i % colNumber == 0) {
                ll = (LinearLayout) View.inflate(context,
                        R.layout.default_marker_line, null);
                markerContent.addView(ll);
            }
            TextView tv = (TextView) ll.findViewById(i % colNumber == 0 ? R.id.marker_tv_col1
                    : R.id.marker_tv_col2);
            tv.setText(texts[i]);
            tv.setTextColor(Color.parseColor(colors[i]));
            if (i % colNumber != 0) {
                dataTvs.add(tv);
            }
        }
    }

    /**
     * Hold the last highlighted entry's position, truncated to int; x also decides the side in
     * getXOffset.
     */
    private int x, y;

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            if (e != null) {

                CandleEntry ce = (CandleEntry) e;
                y = (int) ce.getY();
                x = (int) ce.getX();
            }
        } else {
            y = (int) e.getY();
            x = (int) e.getX();
        }

        // x is used as an index into the name list and every data set, so it must lie within each
        // of them.
        markerTitleView.setText(chartDatas.getNameList().get(x));

        if (!TextUtils.isEmpty(getMarkerTitle())) {
            // A non-empty markerTitle replaces the name with that format string filled in with x.
            markerTitleView.setText(String.format(getMarkerTitle(), x));
        }

        BarEntry barEntry = barData.getDataSetByIndex(0).getEntryForIndex(x);
        dataTvs.get(0).setText(
                String.format(texts[1], (int)barEntry.getY()));
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(i);
            Entry en = lineDataSet.getEntryForIndex(x);

            // Texts at odd indexes are format strings: texts[1] formats the bar value, and
            // texts[3], texts[5] and so on format line sets 0, 1 and onward.
            dataTvs.get(i + 1).setText(
                    String.format(texts[i*2+3],
                            (int)en.getY()));
        }
    }

    // places the marker to the right of the point for the first x values, to the left otherwise
    public MPPointF getOffset() {
        return MPPointF.getInstance(getXOffset(0), getYOffset(0));
    }

    public int getXOffset(float xpos) {
        // For x from 0 to 5 the marker sits 10% of its width to the right of the point; from x = 6
        // on it sits 110% of its width to the left.
        return x < 6 ? (int) (getWidth() * 0.1) : (int) (-getWidth() * 1.1);
    }

    public int getYOffset(float ypos) {
        return -getHeight();
    }

    private ChartDatas chartDatas;
    private BarData barData;
    private LineData lineData;

    public ChartDatas getChartDatas() {
        return chartDatas;
    }

    public void setChartDatas(ChartDatas chartDatas) {
        this.chartDatas = chartDatas;
        if (chartDatas != null) {
            barData = ((CombinedData) chartDatas.getChartDatas()).getBarData();
            lineData = ((CombinedData) chartDatas.getChartDatas()).getLineData();
        }
    }

    private String markerTitle;

    public String getMarkerTitle() {
        return markerTitle;
    }

    public void setMarkerTitle(String markerTitle) {
        this.markerTitle = markerTitle;
    }
}
