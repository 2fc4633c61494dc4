/*
 * Declares the callbacks a Mosby MVP presenter can call on this view: progress display, SMS code
 * results, countdown state, and login success or failure.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.hannesdorfmann.mosby.mvp.MvpView;

interface VerifyLoginView extends MvpView {
    void showProgress(boolean show, String content);
    void onRequireSmsCodeResult(CommonResponse<String> result);
    boolean isCountDown();
    void startCountDown();
    void setCountDown(int resId);
    boolean loginSuccess(UserContext context);
    void loginFailed(Throwable e);
}
