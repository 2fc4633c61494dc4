/*
 * Presenter of the try-out screen. requireSmsCode asks the SMS service for a code and, on success,
 * keeps the returned code and starts the view's countdown. login then compares the typed code
 * locally with that stored value before calling the repository with the MD5 of the password. The
 * two calls must happen in that order, because mCode is null until a code request succeeds. The
 * remaining methods pass straight through to the user data store and the account manager.
 */
package com.jalnolin.application.authenticator.tryout;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Try-out login: the phone number only receives an SMS code; once the code matches, the shared
 * try-out account logs in.
 */
public class TryOutPresenter extends MvpBasePresenter<TryOutView> implements MvpPresenter<TryOutView> {
    private Logger mLogger = Logger.getLogger(getClass());

    private final AccountManager mAccountManager;
    private final SmsService mSmsService;
    private final UserDataStore mUserDataStore;
    private final MainRepository mMainRepository;
    /**
     * Last code returned by a successful SMS request; each new success replaces it.
     */
    private String mCode;

    @Inject
    public TryOutPresenter(AccountManager accountManager, SmsService smsService,
                           UserDataStore userDataStore, MainRepository mainRepository) {
        mAccountManager = accountManager;
        mSmsService = smsService;
        mUserDataStore = userDataStore;
        mMainRepository = mainRepository;
    }

    public void requireSmsCode(String phone) {
        // A running countdown blocks a new request, so the user cannot ask again until the view
        // reports the countdown over.
        if (getView() == null || !isViewAttached() || getView().isCountDown()) {
            return;
        }
        mSmsService.getSmsCode(phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse<String>>(mLogger) {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        if (getView() == null || !isViewAttached()) {
                            return;
                        }
                        // The view receives every reply, failed or not; only a success stores the
                        // code and starts the countdown.
                        getView().onRequireSmsCodeResult(response);
                        if (response.success) {
                            mCode = response.data;
                            getView().startCountDown();
                        }
                    }
                });
    }

    public void login(String code, final String username, final String password) {
        if (getView() == null || !isViewAttached()) {
            return;
        }
        // With no code requested yet, mCode is null, so any typed code is rejected; a null typed
        // code would throw NullPointerException here.
        if (!code.equals(mCode)) {
            getView().onInvalidSmsCode();
            return;
        }
        getView().showProgress(true);
        // The repository receives the MD5 digest rather than the plain password.
        // showProgress(true) is the only progress call in this method, so the view has to clear it
        // in its success and failure handlers.
        mMainRepository.login2(username, MD5.getMD5(password), 0L)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CommonResponse<UserContext>>(mLogger) {
                    @Override
                    public void onNext(CommonResponse<UserContext> user) {
                        if (getView() != null && isViewAttached()) {
                            if (user.isSuccess()) {
                                // The plain password is put back on the returned context before
                                // the view handles it.
                                user.data.pwd = password;
                                // A false return from loginSuccess is reported as a failure with a
                                // null error.
                                if (!getView().loginSuccess(user.data)) {
                                    getView().loginFailed(null);
                                }
                            } else {
                                getView().loginFailed(new Throwable(user.msg));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null && isViewAttached()) {
                            // Errors from the request reach the view through the same failure
                            // callback as a rejected login.
                            getView().loginFailed(e);
                        }
                    }
                });
    }

    public void createUser(SysUser user) {
        mUserDataStore.createUser(user);
    }

    public void setPassword(Account account, String encryptedPassword) {
        mAccountManager.setPassword(account, encryptedPassword);
    }

    public void setUserContext(UserContext user) {
        mUserDataStore.setUserContext(user, mMainRepository);
    }
}
