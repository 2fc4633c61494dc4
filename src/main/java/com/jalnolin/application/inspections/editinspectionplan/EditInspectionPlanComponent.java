package com.jalnolin.application.inspections.editinspectionplan;

import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per EditInspectionPlanActivity; the plan's calendar takes its presenter from it too.
 */
@PerActivity
@Subcomponent(modules = EditInspectionPlanModule.class)
public interface EditInspectionPlanComponent {
    EditInspectionPlanPresenter presenter();

    DatePlanComponent datePlanComponent(DatePlanModule datePlanModule);
}
