package com.jalnolin.application.statisticsreport.operationstatistic;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Built both inside MonthReportManagerActivity's component and, with a StatisticsModuel, for StatisticsActivity.
 */
@PerFragment
@Subcomponent(modules = StatisticsModuel.class)
public interface StatisticsComponent {
    StatisticsPresenter statisticsPresenter();
}
