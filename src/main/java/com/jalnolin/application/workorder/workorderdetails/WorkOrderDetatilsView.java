package com.jalnolin.application.workorder.workorderdetails;

import android.support.annotation.StringRes;
import android.util.SparseArray;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface WorkOrderDetatilsView extends MvpLceView<DetatilsBean> {

    /**
     * A photo uploaded for the reply, by its key.
     */
    void addImageKey(String imgKey);

    SparseArray<String> getDict();

    int getTaskType();

    /**
     * The order cannot be shown (for example it was deleted).
     */
    void showErrorView(@StringRes int error);
}
