/*
 * Unscoped child of the hub component; each presenter() call yields a new PlanPresenter.
 */
package com.jalnolin.application.inspections.inspectionsplan.plan;

import dagger.Subcomponent;

@Subcomponent(modules = PlanModule.class)
public interface PlanComponent {
    PlanPresenter presenter();
}
