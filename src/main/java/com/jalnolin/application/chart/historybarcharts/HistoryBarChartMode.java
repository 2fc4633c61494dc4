package com.jalnolin.application.chart.historybarcharts;

import com.jalnolin.application.chart.historylinechart.HistoryLineChartMode;

/**
 * What the history bar chart shows: the same ranges and series as the line chart, of an
 * accumulated measurement.
 */
public class HistoryBarChartMode extends HistoryLineChartMode {
}
