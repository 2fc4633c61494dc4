package com.jalnolin.application;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.utils.SimpleSubscriber;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The launcher. With a stored account it signs in again with it and opens MainActivity; without one
 * it asks the account system to add an account of the app's type, which shows the login, and goes
 * on once the login has made a user session.
 */
public class StartupActivity extends Activity {
    public static final String ACCOUNT_TYPE = "com.jalnolin";
    /**
     * The main screen is named by its class name, so that the launcher and the login, which start
     * this activity, do not need the main screen's classes to be built.
     */
    private static final String MAIN_ACTIVITY = "com.jalnolin.application.main.v2.MainActivity";

    @Inject
    Logger mLogger;

    @Inject
    AccountManager mAccountManager;

    @Inject
    MainRepository mMainRepository;

    @Inject
    UserManager mUserManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).appComponent().inject(this);
        if (mUserManager.isUserSessionStartedOrStartSessionIfPossible()) {
            refreshUserAndStartMain();
        } else {
            mAccountManager.addAccount(ACCOUNT_TYPE, null, null, null, this, mOnAccountAdded, null);
        }
    }

    private final AccountManagerCallback<Bundle> mOnAccountAdded = new AccountManagerCallback<Bundle>() {
        @Override
        public void run(AccountManagerFuture<Bundle> future) {
            try {
                future.getResult();
            } catch (Exception e) {
                // cancelled or failed: the app closes (a login that starts the launcher again goes on there)
                mLogger.error("add account", e);
                finish();
                return;
            }
            if (mUserManager.isUserSessionStartedOrStartSessionIfPossible()) {
                startMain();
            } else {
                finish();
            }
        }
    };

    /**
     * A session restored from the stored account has no company list yet: sign in again with the
     * stored phone and password first. Without a network the stored session is used as it is.
     */
    private void refreshUserAndStartMain() {
        UserContext user = mUserManager.getUserComponent().userContext();
        if (user.companies != null) {
            startMain();
            return;
        }
        mMainRepository.login(user.phone, user.pwd, user.clientid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<UserContext>(mLogger) {
                    @Override
                    public void onNext(UserContext userContext) {
                        if (userContext != null) {
                            mUserManager.startUserSession(userContext);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        startMain();
                    }

                    @Override
                    public void onCompleted() {
                        startMain();
                    }
                });
    }

    private void startMain() {
        startService(new Intent(this, CoreService.class));
        startActivity(new Intent().setClassName(this, MAIN_ACTIVITY));
        finish();
    }
}
