/*
 * Supplies the statistics bean as an unscoped new instance, one per injection.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import dagger.Module;
import dagger.Provides;

@Module
public class WorkOrderStatisticsModule {

    @Provides
    WorkOrderStatisticsBean providesBean() {
        return new WorkOrderStatisticsBean();
    }
}
