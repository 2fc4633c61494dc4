/*
 * Pairs a View and a Presenter interface for one screen. The presenter takes a phone number for an
 * SMS code and a user name, password and code on submit. The view receives the outcomes through
 * success, failure and invalid-code callbacks and drives a countdown. It also exposes setters and
 * getters for the user name and password fields.
 */
package com.jalnolin.application.registration;

import com.jalnolin.common.mvp.BasePresenter;
import com.jalnolin.common.mvp.BaseView;
import com.jalnolin.common.service.CommonResponse;

/**
 * Groups the view and presenter interfaces of the sign-up / change-password screen.
 */
public class RegistrationContract {

    /**
     * The View is typed with this contract's Presenter through BaseView.
     */
    public interface View extends BaseView<Presenter> {

        void onSignUpSuccess(String username, String password);

        void onSignUpFailure(String msg);

        void onChangePwdSuccess(String username, String password);

        void onChangePwdFailure(String msg);

        /**
         * Gets the whole response to the SMS code request, not just a flag.
         */
        void onRequireSmsCodeResult(CommonResponse<String> response);

        /**
         * The value is a number of seconds.
         */
        void setCountDown(int seconds);

        void onInvalidSmsCode();

        /**
         * 0: sign up, 1: change password.
         */
        void setMode(int mode);

        void setUserName(String username);

        void setPassword(String password);

        void startCountDown();

        boolean isCountDown();

        String getUserName();

        String getPassword();
    }

    public interface Presenter extends BasePresenter {

        void requireSmsCode(String phone);

        /**
         * One call carries all three inputs.
         */
        void submit(String username, String password, String code);
    }
}
