/*
 * Fixes the work-order builder view's container type to OperTicketBuilderContainer.
 */
package com.jalnolin.application.workorder.workorderbuilder.operticket;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;

public interface OperTicketOrderView extends WorkOrderBuilderView<OperTicketBuilderContainer> {
}
