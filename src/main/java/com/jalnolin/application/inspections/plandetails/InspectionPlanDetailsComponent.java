package com.jalnolin.application.inspections.plandetails;

import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per InspectionPlanDetailsActivity; the plan's calendar takes its presenter from it too.
 */
@PerActivity
@Subcomponent(modules = InspectionPlanDetailsModule.class)
public interface InspectionPlanDetailsComponent {
    InspectionPlanDetailsPresenter presenter();

    DatePlanComponent datePlanComponent(DatePlanModule datePlanModule);
}
