/*
 * Passes values from the activity into the registration graph. These are the view the presenter
 * talks to, the mode number and the user name and password to prefill. Each @Provides method
 * returns a value fixed at construction. The two Strings are told apart by their @Argument
 * qualifiers and the mode is bound as a bare int.
 */
package com.jalnolin.application.registration;

import com.jalnolin.common.utils.Argument;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen's view, its mode (0: sign up, 1: change password) and the account to prefill
 * to the presenter.
 */
@Module
public class RegistrationPresenterModule {
    private final RegistrationContract.View mView;
    private final int mMode;
    /**
     * Must not be null. The password provider rejects null with checkNotNull, and the user name is
     * a String binding of the same kind; RegistrationActivity passes "" for a missing extra.
     */
    private final String mUserName;
    private final String mPassword;

    public RegistrationPresenterModule(RegistrationContract.View view, int mode,
                                       String userName, String password) {
        mView = view;
        mMode = mode;
        mUserName = userName;
        mPassword = password;
    }

    @Provides
    RegistrationContract.View provideRegistrationContractView() {
        return mView;
    }

    /**
     * The int binding has no qualifier, so any other unqualified int binding in the same graph
     * would conflict with it.
     */
    @Provides
    int provideMode() {
        return mMode;
    }

    /**
     * Both Strings share a type, so only the "username" and "password" qualifiers keep them apart.
     */
    @Provides
    @Argument("username")
    String provideUserName() {
        return mUserName;
    }

    @Provides
    @Argument("password")
    String providePassword() {
        return mPassword;
    }
}
