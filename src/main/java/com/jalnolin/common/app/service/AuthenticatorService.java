/*
 * Hands Android the binder of the injected account authenticator whenever the service is bound.
 */
package com.jalnolin.common.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jalnolin.application.app.MainApplication;
import com.jalnolin.common.accounts.Authenticator;

import javax.inject.Inject;

/**
 * Binds the "com.jalnolin" account authenticator for the system's account manager
 * (res/xml/authenticator.xml).
 */
public class AuthenticatorService extends Service {
    @Inject
    Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        // Injection needs the application to be MainApplication; Android calls onCreate before
        // onBind, so mAuthenticator is set when the binder is requested.
        super.onCreate();
        ((MainApplication) getApplication()).appComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
