package com.jalnolin.application.chart.historybarcharts;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * The history bar chart: the first load goes to setData, later loads to setReData; getMark tells
 * whether the marked (peak/valley) values are asked for.
 */
public interface HistoryBarChartView extends MvpLceView<HistoryBarChartMode> {
    void showTime(String startTime, String endTime, int startYmd, int endYmd);

    void setReData(HistoryBarChartMode data);

    void showLoading();

    boolean getMark();
}
