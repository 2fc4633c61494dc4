/*
 * Activity-scoped subcomponent built from HistoryBarChartModule's id, type and workspace that
 * supplies the chart presenter.
 */
package com.jalnolin.application.chart.historybarcharts;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per HistoryBarChartActivity.
 */
@PerActivity
@Subcomponent(modules = {HistoryBarChartModule.class})
public interface HistoryBarChartComponent {
    HistoryBarCharPresenter presenter();
}
