/*
 * Per-activity subcomponent built from HistoryLineChartModule; presenter() hands out a presenter
 * built with that module's id, type and workspace.
 */
package com.jalnolin.application.chart.historylinechart;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per HistoryLineChartActivity.
 */
@PerActivity
@Subcomponent(modules = {HistoryLineChartModule.class})
public interface HistoryLineChartComponent {
    HistoryLineChartPresenter presenter();
}
