/*
 * The view a role-creation presenter drives: it shows a message along with a finish flag.
 */
package com.jalnolin.application.company.role.createRole;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface RoleCreateView extends MvpView {
    void showToast(String message, boolean finish);
}
