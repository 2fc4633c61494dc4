/*
 * Per-activity DI scope of the inspection hub. InspectionsPlanManager builds it from the user
 * component and injects itself through it. It exposes presenters and the route, plan and route-map
 * child components. Any binding scoped @PerActivity is created once per component and shared by
 * all of these accessors.
 */
package com.jalnolin.application.inspections.inspectionsplan;

import com.jalnolin.application.inspections.inspectionsplan.path.PathComponent;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt;
import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter;
import com.jalnolin.common.dagger.scopes.PerActivity;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;

import dagger.Subcomponent;

/**
 * One per InspectionsPlanManager; the pages of the inspection hub take their presenters from it.
 */
@PerActivity
@Subcomponent(modules = InspectionsPlanManagerModule.class)
public interface InspectionsPlanManagerComponent {
    void inject(InspectionsPlanManager inspectionsPlanManager);

    InspectionManagerPresenterKt inspectionManagerPresenter();

    InspectionStatisticPresenterKt inspectionStatisticPresenter();

    InspectionPlanByDayPresenter inspectionPlanByDayPresenter();

    InspectionByMonthPresenterKt inspectionByMonthPresenterKt();

    InspectionStationRecordListPresenter inspectionStationRecordListPresenter();

    InspectionRecordPresenter inspectionRecordPpresenter();

    ScheduleCheckInPresenter scheduleCheckPresenter();

    /**
     * No module argument is passed, so PathModule is created through its no-argument constructor.
     * PlanComponent and PathMapListComponent are obtained the same way.
     */
    PathComponent pathComponent();

    PlanComponent planComponent();

    PathMapListComponent pathMapListComponent();
}
