package com.jalnolin.application.statisticsreport.monthreportdetails;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per MonthReportDetailsActivity; the fragment takes its presenter from it.
 */
@PerActivity
@Subcomponent(modules = MonthReportDetailsModule.class)
public interface MonthReportDetailsComponent {
    MonthReportDetailsPresenter presenter();
}
