/*
 * Per-activity dependency graph built from MonthReportManagerModule; it exposes two presenters and
 * three further component types for this screen.
 */
package com.jalnolin.application.statisticsreport;

import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordComponent;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportComponent;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PerActivity
@Subcomponent(modules = MonthReportManagerModule.class)
public interface MonthReportManagerComponent {
    CustomReportListPresenter customReportListComponent();
    /**
     * Marked NotNull, so callers may rely on a presenter being returned.
     */
    @NotNull
    MonthReportsPresenter monthRepostPresenter();
    MonthReportComponent monthReportComponent();
    StatisticsComponent statisticsComponent();
    InspectionRecordComponent inspectionRecordComponent();
}
