package com.jalnolin.application.chart.historylinechart;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * The history line chart: the first load goes to setData, later loads of another range or
 * density to setReData.
 */
public interface HistoryLineChartView extends MvpLceView<HistoryLineChartMode> {
    void showTime(String start, String end, int startYmd, int endYmd);

    void setReData(HistoryLineChartMode mode);

    void showLoading();
}
