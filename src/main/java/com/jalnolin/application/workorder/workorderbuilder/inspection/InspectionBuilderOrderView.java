package com.jalnolin.application.workorder.workorderbuilder.inspection;

import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderView;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.InspectionRoute;
import com.jalnolin.common.model.ProDate;

import java.util.List;

public interface InspectionBuilderOrderView extends WorkOrderBuilderView<InspectionBuilderContainer> {

    /**
     * The route picked: its stations are shown and the dates can be planned.
     */
    void setRouteDetails(InspectionRoute inspectionRoute);

    List<InspectionPlanDate> getPlanDate();

    List<ProDate> getProData();
}
