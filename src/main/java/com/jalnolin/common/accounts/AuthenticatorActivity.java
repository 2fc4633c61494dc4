/*
 * Activity whose only work is filling its three @Inject fields from the application's component
 * when it is created.
 */
package com.jalnolin.common.accounts;

import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.user.UserDataStore;

import javax.inject.Inject;

/**
 * The first account-manager login activity; AuthenticatorActivityV2 took its place, and only its
 * injection is left.
 */
public class AuthenticatorActivity extends AccountAuthenticatorActivity {
    @Inject
    UserDataStore mUserDataStore;
    @Inject
    MainRepository mMainRepository;
    @Inject
    AccountManager mAccountManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before injection, so the injected fields are still null during it.
        // They are set by the next line.
        super.onCreate(savedInstanceState);
        ((MainApplication) getApplication()).appComponent().inject(this);
    }
}
