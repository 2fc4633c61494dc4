package com.jalnolin.application.workorder.workorderbuilder.inspection;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderContainer;
import com.jalnolin.common.model.InspectionPlanDetails;

/**
 * An inspection work order: the plan whose route and dates it follows.
 */
public class InspectionBuilderContainer extends WorkOrderBuilderContainer {
    public InspectionPlanDetails planDetails;
}
