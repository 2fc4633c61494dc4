/*
 * Supplies the plan screen's bean. The method is unscoped, so each request makes a new one.
 */
package com.jalnolin.application.inspections.plandetails;

import dagger.Module;
import dagger.Provides;

@Module
public class InspectionPlanDetailsModule {

    @Provides
    InspectionPlanDetailsBean providesInspectionPlanBean() {
        return new InspectionPlanDetailsBean();
    }
}
