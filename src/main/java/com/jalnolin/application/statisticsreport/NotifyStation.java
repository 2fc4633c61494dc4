package com.jalnolin.application.statisticsreport;

import com.jalnolin.common.model.Station;

/**
 * A report page that follows the station chosen in MonthReportManagerActivity.
 */
public interface NotifyStation {
    void notifyStation(Station station);
}
