/*
 * Subcomponent whose single entry point returns a PlanMapPresenterKt built through its injected
 * constructor.
 */
package com.jalnolin.application.inspections.planmap;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One per PlanMapActivityKt.
 */
@PerActivity
@Subcomponent
public interface PlanMapComponent {
    PlanMapPresenterKt presenter();
}
