/*
 * Subcomponent with WorkorderManagerModule that gives three child components: the order list, the
 * order control tabs and the statistics.
 */
package com.jalnolin.application.workorder.orderlist;

import com.jalnolin.application.workorder.orderlist.order.OrderControlComponent;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsComponent;

import dagger.Subcomponent;

@Subcomponent(modules = WorkorderManagerModule.class)
public interface WorkorderManagerComponent {

    OrderListComponent orderListComponent();

    OrderControlComponent orderControlComponent();

    WorkOrderStatisticsComponent WorkOrderStatisticsComponent();
}
