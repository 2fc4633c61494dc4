/*
 * Holds, in final fields, an untyped chart payload and the item names; callers cast getChartDatas
 * to the payload type they expect.
 */
package com.jalnolin.common.chart.chartdatas;

import java.util.List;

/**
 * 一个图表的数据: 图表库的数据对象 (组合图、饼图) 或表格数据, 以及横轴各项的名称
 */
public class ChartDatas {

    private final Object chartDatas;
    private final List<String> nameList;

    public ChartDatas(Object chartDatas, List<String> nameList) {
        this.chartDatas = chartDatas;
        this.nameList = nameList;
    }

    public Object getChartDatas() {
        return chartDatas;
    }

    public List<String> getNameList() {
        return nameList;
    }
}
