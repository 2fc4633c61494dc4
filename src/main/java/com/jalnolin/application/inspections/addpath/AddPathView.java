package com.jalnolin.application.inspections.addpath;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface AddPathView extends MvpLceView<AddPathBean> {

    /** The route to edit, with its stations, is in the bean. */
    void setEditData(AddPathBean bean);
}
