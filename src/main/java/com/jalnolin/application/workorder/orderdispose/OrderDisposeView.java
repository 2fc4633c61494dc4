/*
 * Callbacks the presenter uses on the order-handling screen, on top of the loading, content and
 * error states it inherits.
 */
package com.jalnolin.application.workorder.orderdispose;

import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.workorder.WorkOrderRequest;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.WorkOrder;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.ArrayList;

public interface OrderDisposeView extends MvpLceView<WorkOrder> {
    FragmentManager getFragmanger();

    void addImageKey(String key);

    void setAcceptUser(SysUser sysUser);

    void setOrderStart(Boolean aBoolean);

    void setOrderFinish(Boolean aBoolean);

    void setOrderEdit(Boolean aBoolean);

    void showSnackbar(int resId);

    /**
     * A false return makes the presenter skip the request it was about to send.
     */
    boolean showDialog(boolean applyToActionBar);

    int getTaskType();

    ArrayList<WorkOrderRequest.CommonObjTask> getListNotSelect();
}
