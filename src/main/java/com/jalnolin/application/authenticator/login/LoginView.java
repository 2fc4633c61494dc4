package com.jalnolin.application.authenticator.login;

import com.jalnolin.common.model.UserContext;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Callbacks the presenter uses to drive the password login screen.
 */
public interface LoginView extends MvpView {
    void showProgress(boolean show, String errorText);
    boolean loginSuccess(UserContext user);
    void loginFailed(Throwable error);
    void setAccount(String userName, String userPwd);
}
