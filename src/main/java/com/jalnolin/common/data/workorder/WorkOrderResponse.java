package com.jalnolin.common.data.workorder;

import com.jalnolin.common.model.WorkOrder;

import java.util.List;

/**
 * One page of the work order list.
 */
public class WorkOrderResponse {
    public List<WorkOrder> data;
}
