/*
 * Declares what the try-out screen must offer its presenter: run and report an SMS-code countdown,
 * show progress, take the SMS request result, and handle login success, login failure or a
 * rejected code.
 */
package com.jalnolin.application.authenticator.tryout;

import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Callbacks the presenter uses to drive the try-out screen.
 */
public interface TryOutView extends MvpView {
    void startCountDown();
    boolean isCountDown();
    void onRequireSmsCodeResult(CommonResponse<String> response);
    void setCountDown(int seconds);
    void showProgress(boolean show);
    boolean loginSuccess(UserContext user);
    void loginFailed(Throwable e);
    void onInvalidSmsCode();
}
