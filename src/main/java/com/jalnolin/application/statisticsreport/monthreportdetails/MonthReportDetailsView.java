package com.jalnolin.application.statisticsreport.monthreportdetails;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

/**
 * The Boolean is whether the report may be shared.
 */
public interface MonthReportDetailsView extends MvpLceView<Boolean> {
}
