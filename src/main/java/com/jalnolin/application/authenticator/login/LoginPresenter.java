/*
 * Performs the login for LoginView and saves the results. login hashes the password with MD5,
 * calls MainRepository.login2 on a new thread and delivers the response on the main thread. There,
 * success hands the user to the view, and rejection or error goes to loginFailed. The remaining
 * methods pass straight through to UserDataStore and AccountManager for the fragment, and
 * getAccountInfo prefills the view from the stored user. Each view callback first checks that a
 * view is attached, so results that arrive after detaching are dropped.
 */
package com.jalnolin.application.authenticator.login;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.utils.MD5;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends MvpBasePresenter<LoginView> implements MvpPresenter<LoginView> {
    private Logger mLogger = Logger.getLogger(getClass());

    private final MainRepository mMainRepository;
    private final UserDataStore mUserDataStore;
    private final AccountManager mAccountManager;
    private final LocationRepository mLocationRepository;

    @Inject
    public LoginPresenter(MainRepository mainRepository, UserDataStore userDataStore,
                          AccountManager accountManager, LocationRepository locationRepository) {
        mMainRepository = mainRepository;
        mUserDataStore = userDataStore;
        mAccountManager = accountManager;
        mLocationRepository = locationRepository;
    }

    public void login(final String username, final String password) {
        // With no view attached nothing happens, not even the progress display.
        if (getView() != null && isViewAttached()) {
            getView().showProgress(true, null);
            String encryptedPassword = MD5.getMD5(password);
            mMainRepository.login2(username, encryptedPassword, 0L)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<CommonResponse<UserContext>>(mLogger) {
                        @Override
                        public void onNext(CommonResponse<UserContext> user) {
                            if (getView() != null && isViewAttached()) {
                                if (user.isSuccess()) {
                                    // The typed plain password replaces the response's password
                                    // because loginSuccess hashes user.pwd itself. Passing the
                                    // hash here would store a hash of the hash.
                                    user.data.pwd = password;
                                    // A false return, which happens only for null data, is
                                    // reported as failed(null), and the view shows that as an
                                    // incorrect password.
                                    if (!getView().loginSuccess(user.data)) {
                                        failed(null);
                                    }
                                } else {
                                    // A rejected response is wrapped with its message as a
                                    // Throwable so the view can display that text.
                                    failed(new Throwable(user.msg));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            failed(e);
                        }

                        // Reports any failure to the view only if it is still attached.
                        private void failed(Throwable e) {
                            if (getView() != null && isViewAttached()) {
                                getView().loginFailed(e);
                            }
                        }
                    });
        }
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

    public void getAccountInfo(){
        // Does nothing when no user is stored. Otherwise the stored phone and pwd go into the
        // view's fields.
        SysUser user = mUserDataStore.getUser();
        if (user != null) {
            String userName = user.phone;
            String password = user.pwd;
            if (getView() != null && isViewAttached()) {
                getView().setAccount(userName, password);
            }
        }
    }

}
