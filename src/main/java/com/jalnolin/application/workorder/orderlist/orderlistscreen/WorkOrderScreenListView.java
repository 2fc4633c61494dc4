/*
 * Screen contract for the list: loading, content and error states around a list of work orders.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import com.jalnolin.common.model.WorkOrder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface WorkOrderScreenListView extends MvpLceView<List<WorkOrder>> {
}
