package com.jalnolin.application.inspections.pathmaplist.pathstation;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PathStationView extends MvpView {

    /** Shows the buttons to make a plan of the route and to edit it, as the user may. */
    void showCreater(boolean hasAddInspection, Boolean hashEditInspection);
}
