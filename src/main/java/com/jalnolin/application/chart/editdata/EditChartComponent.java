/*
 * Activity-scoped subcomponent built with EditChartModule that hands out the edit screen's
 * presenter.
 */
package com.jalnolin.application.chart.editdata;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per EditChartActivity.
 */
@PerActivity
@Subcomponent(modules = {EditChartModule.class})
public interface EditChartComponent {
    EditChartPresenter presenter();
}
