package com.jalnolin.application.workorder.workorderbuilder.operticket;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.OperTicketInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation ticket work order: the tickets it executes.
 */
public class OperTicketBuilderContainer extends WorkOrderBuilderContainer {
    public List<OperTicketInfo> ticketList = new ArrayList<>();
}
