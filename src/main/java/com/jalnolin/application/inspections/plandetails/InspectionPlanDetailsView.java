package com.jalnolin.application.inspections.plandetails;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface InspectionPlanDetailsView extends MvpLceView<InspectionPlanDetailsBean> {

    void setPermission(boolean isPermission);

    /** The plan is gone (its route was deleted). */
    void showErrorView();
}
