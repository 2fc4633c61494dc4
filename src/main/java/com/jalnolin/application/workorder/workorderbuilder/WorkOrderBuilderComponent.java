/*
 * Declares the activity-scoped Dagger subcomponent for building work orders, configured by
 * WorkOrderBuilderModule. It hands out one presenter for each kind of work-order form. It can also
 * create a nested DatePlanComponent, so the date-plan graph can use the bindings of this one.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter;
import com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {WorkOrderBuilderModule.class})
public interface WorkOrderBuilderComponent {

    // Each call builds a new child component from the given module, and the child can also reach
    // every binding visible to this subcomponent.
    DatePlanComponent datePlanComponent(DatePlanModule datePlanModule);

    // Each provision method returns the presenter for one form type, with its dependencies
    // resolved from WorkOrderBuilderModule and the parent graph; callers must use the method names
    // exactly as written.
    DefectBuilderOrderPresenter defectBuildOrderPresenter();

    FollowBuilderOrderPresenter followBuilderOrderPresenter();
    TroubleBuilderOrderPresenter troubleBuilderOrderPresenter();
    InspectionBuilderOrderPresenter inspectionBuilderOrderPresenter();
    OperTicketBuilderOrderPresenter operTicketBuilderOrderPresenter();
    ElecTestBuilderOrderPresenter electTestBuilderOrderPresenter();
    EventBuilderOrderPresenter eventBuilderOrderPresneter();

}
