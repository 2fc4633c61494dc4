package com.jalnolin.application.workorder.eventmanager;

import com.jalnolin.application.main.v2.events.EventBean;
import com.jalnolin.common.chart.chartdatas.ChartDatas;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.ArrayList;

public interface EventChartView extends MvpLceView<EventStatBean> {

    void setStationName(String name);

    void setStationEnable(boolean enable);

    /**
     * The chart of the given view id gets its data and the total shown above it.
     */
    void showChart(int chartId, ChartDatas chartData, String totalCount);

    void showStationNum(int num);

    void showStationTypes(ArrayList<EventBean> eventTypes);

    void setRefreshing(boolean refreshing);
}
