/*
 * Gives the dependency graph a new EditInspectionPlanBean each time one is requested.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import dagger.Module;
import dagger.Provides;

@Module
public class EditInspectionPlanModule {

    @Provides
    EditInspectionPlanBean providesEditInspectionPlanBean() {
        return new EditInspectionPlanBean();
    }
}
