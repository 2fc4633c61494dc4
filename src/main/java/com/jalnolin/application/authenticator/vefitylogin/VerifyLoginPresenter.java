/*
 * Connects VerifyLoginView to the SMS and login back ends. requireSmsCode and verifyCodelogin
 * first put the view into its progress state. Each then subscribes to an Rx call on the io
 * scheduler and delivers the result on the Android main thread back into the view. Every callback
 * checks again that the view is attached, because it may have detached while the request ran.
 * setUserContext passes the logged-in user, together with the repository, to UserDataStore.
 */
package com.jalnolin.application.authenticator.vefitylogin;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyLoginPresenter extends MvpBasePresenter<VerifyLoginView> implements MvpPresenter<VerifyLoginView> {

    private final SmsService mSmsService;
    private String mCode;
    private final MainRepository mMainRepository;
    private final UserDataStore mUserDataStore;
    private Logger mLogger = Logger.getLogger(getClass());

    @Inject
    VerifyLoginPresenter(SmsService smsService, MainRepository mainRepository, UserDataStore userDataStore) {
        mSmsService = smsService;
        mMainRepository = mainRepository;
        mUserDataStore = userDataStore;
    }

    public void requireSmsCode(String phone) {
        // With no attached view, no request is made and nothing is reported.
        if (getView() != null && isViewAttached()) {
            // While the view's countdown runs, the request is skipped without any message or
            // progress change.
            if (!getView().isCountDown()) {
                // Progress turns on before the request; onRequireSmsCodeResult or loginFailed
                // turns it off again.
                getView().showProgress(true, null);

                // subscribeOn(io) keeps the network call off the main thread, and
                // observeOn(mainThread) lets the callbacks touch views.
                mSmsService.getLoginSmsCode(phone)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<CommonResponse<String>>(mLogger) {
                            @Override
                            public void onNext(CommonResponse<String> response) {
                                boolean success = response.success;
                                if (getView() != null && isViewAttached()) {
                                    getView().onRequireSmsCodeResult(response);
                                    if (success) {
                                        mCode = response.data;
                                        if (getView() != null && isViewAttached()) {
                                            getView().startCountDown();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() != null && isViewAttached()) {
                                    // A failure to send the SMS goes through loginFailed, which
                                    // also ends the progress state.
                                    getView().loginFailed(e);
                                }
                            }
                        });
            }

        }
    }

    public void verifyCodelogin(String username, String smsCode) {
        if (getView() != null && isViewAttached()) {
            getView().showProgress(true, null);
            // Same threading as requireSmsCode: the request runs on io and its result is handled
            // on the main thread.
            mMainRepository.verifyCodeLogin(username, smsCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<CommonResponse<UserContext>>(mLogger) {

                        @Override
                        public void onNext(CommonResponse<UserContext> user) {
                            if (getView() != null && isViewAttached()) {
                                // Three outcomes. Success with loginSuccess returning true ends
                                // here. Success with loginSuccess returning false calls
                                // failed(null). A failed response becomes a Throwable whose
                                // message is the server's msg, which may be null.
                                if (user.isSuccess()) {
                                    if (!getView().loginSuccess(user.data)) {
                                        failed(null);
                                    }
                                } else {
                                    getView().loginFailed(new Throwable(user.msg));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            failed(e);
                        }

                        // Shared by both the false-login branch and onError, so each failure path
                        // checks for an attached view before calling it.
                        private void failed(Throwable e) {
                            if (getView() != null && isViewAttached()) {
                                getView().loginFailed(e);
                            }
                        }
                    });
        }
    }

    public void setUserContext(UserContext user) {
        // The repository is passed along with the user, so UserDataStore receives both.
        mUserDataStore.setUserContext(user,mMainRepository);
    }
}
