package com.jalnolin.application.statisticsreport.monthreport;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.jalnolin.common.model.MonthReport;
import com.jalnolin.common.model.Station;

import java.util.List;

/**
 * The month reports of the station chosen, with that station's name shown above them.
 */
public interface MonthReportView extends MvpLceView<List<MonthReport>> {
    void setCustomerName(Station station);
}
