/*
 * The calls the role-edit presenter makes on its screen: a message with a finish flag, and
 * closing.
 */
package com.jalnolin.application.company.roleEdit;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RoleEditSubView extends MvpView {
    void showToast(String str, boolean isFinish);

    void activityFinish();
}
