/*
 * Supplies a new, empty PlanBean whenever a PlanPresenter is built.
 */
package com.jalnolin.application.inspections.inspectionsplan.plan;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanModule {

    @Provides
    PlanBean providesPlanBean() {
        return new PlanBean();
    }
}
