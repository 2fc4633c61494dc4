/*
 * Supplies PathDetailsPresenter and, given a DatePlanModule, a child component for date plans.
 */
package com.jalnolin.application.inspections.pathdetails;

import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per PathDetailsActivity.
 */
@PerActivity
@Subcomponent(modules = PathDetailsModule.class)
public interface PathDetailsComponent {
    PathDetailsPresenter presenter();

    /**
     * The caller must pass the module instance here, unlike child components that take no
     * argument.
     */
    DatePlanComponent datePlanComponent(DatePlanModule datePlanModule);
}
