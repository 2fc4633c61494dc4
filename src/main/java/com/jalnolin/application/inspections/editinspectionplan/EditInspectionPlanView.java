package com.jalnolin.application.inspections.editinspectionplan;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface EditInspectionPlanView extends MvpLceView<EditInspectionPlanBean> {

    /** Shows the loading view over the form while a route is fetched. */
    void showLoadingView();

    /** The route chosen has been fetched into the bean's plan. */
    void setChangeRouteData(EditInspectionPlanBean bean);
}
