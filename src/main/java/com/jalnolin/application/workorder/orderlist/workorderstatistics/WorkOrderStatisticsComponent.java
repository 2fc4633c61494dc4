/*
 * Exposes the statistics presenter from a subcomponent whose module supplies its bean.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import dagger.Subcomponent;

@Subcomponent(modules = WorkOrderStatisticsModule.class)
public interface WorkOrderStatisticsComponent {

    WorkOrderStatisticsPresenter presenter();
}
