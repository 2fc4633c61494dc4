package com.jalnolin.application.company.role;

import com.jalnolin.common.model.RoleBean;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import java.util.List;

public interface RoleView extends MvpLceView<List<RoleBean>> {
    /**
     * The company's roles and those of them the user holds.
     */
    void setData(List<RoleBean> roles, List<RoleBean> userRoles);

    void showToast(String message);

    /**
     * The user's roles were saved: arr is their comma separated ids.
     */
    void showToast(String message, String arr);
}
