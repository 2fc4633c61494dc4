package com.jalnolin.application.workorder.orderlist;

import com.jalnolin.application.defect.defectquery.TemBeans;
import com.jalnolin.common.data.workorder.WorkOrderResponse;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.WorkOrder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface OrderListView extends MvpLceView<WorkOrderResponse> {

    /**
     * The orders found by the history search.
     */
    void setScreenData(List<WorkOrder> workOrders);

    /**
     * Whether the user may create work orders here.
     */
    void freshMenu(boolean canCreate);

    /**
     * The choices of the history search: teams, the time range, task types, states, overdue or
     * not, and created by me or handled by me.
     */
    void setDropViewData(List<DialogItem> teamDialog, long startTime, long endTime, List<TemBeans> taskTypeList,
                         List<TemBeans> statusList, List<TemBeans> overDueList, List<TemBeans> createUserList);
}
