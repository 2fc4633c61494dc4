/*
 * Contract for the reset-password screen covering two outcome pairs (password change and sign-up),
 * a rejected SMS code, the SMS request reply, and a resend countdown that the presenter can start,
 * query and set.
 */
package com.jalnolin.application.authenticator.forgetpass;

import com.jalnolin.common.service.CommonResponse;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Callbacks the presenter uses to drive the reset-password screen.
 */
public interface ForgetPassView extends MvpView {
    void onChangePwdSuccess(String username, String password);
    void onChangePwdFailure(String msg);
    void onSignUpSuccess(String username, String password);
    void onSignUpFailure(String msg);
    void onInvalidSmsCode();
    void startCountDown();
    boolean isCountDown();
    void onRequireSmsCodeResult(CommonResponse<String> response);
    void setCountDown(int seconds);
}
