/*
 * Methods a defect-entry presenter calls on its screen: lists for the pickers (parts,
 * descriptions, types, devices, sources), the current user, default station and source, the
 * results of edit, delete, image upload, save and station binding, and messages. getFragmanger
 * gives the caller the screen's FragmentManager.
 */
package com.jalnolin.application.defect.add;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;

import com.jalnolin.application.defect.DefectCommBean;
import com.jalnolin.common.model.DefectDesc;
import com.jalnolin.common.model.DefectJs;
import com.jalnolin.common.model.DeviceDetail;
import com.jalnolin.common.model.Device_part;
import com.jalnolin.common.model.DialogItem;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface DefectAddView extends MvpView {

    void setDefectPart(List<Device_part> parts);

    void setDefectDescribe(List<DefectDesc> defectDescs);

    void setDefectType(List<DialogItem> defectType);

    void setDevList(List<DefectCommBean> data);

    void setCurrUser(SysUser sysUser);

    void setEidtDefect(Boolean aBoolean);

    void setDelDefect();

    void setDefectSource(List<DefectCommBean> sources);

    /**
     * Takes a string resource id rather than text, unlike showError(String).
     */
    void showSnackbar(@StringRes int resId);

    void addImageKey(String fileKey);

    void addSuccess(boolean succ, DefectJs defectJs);

    void setDeviceInfo(DeviceDetail deviceInfo);

    FragmentManager getFragmanger();

    void skipStation(long substation, String station_name);

    void bindingStationNode(int node);

    void bindingSuccess(boolean success);

    void showError(String message);

    void setDefaultStation(Station station);

    void setDefaultSource(DefectCommBean temBean);
}
