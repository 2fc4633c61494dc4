/*
 * Account authenticator that answers both add-account and get-token requests with the same Bundle.
 * The Bundle holds an intent to AuthenticatorActivityV2, marked as adding a new account and
 * carrying the caller's response object. No token is ever returned directly, even for an existing
 * account. The remaining operations are declined: they return null, report no features, or throw.
 */
package com.jalnolin.common.accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.login.LoginFragment;
import com.jalnolin.common.data.main.MainRepository;

import javax.inject.Inject;

/**
 * The authenticator of the "com.jalnolin" account type: adding an account, or asking for a token
 * of one, opens the login screen, which stores the account when the server accepts it.
 */
public class Authenticator extends AbstractAccountAuthenticator {
    private final Context mContext;
    private final MainRepository mMainRepository;
    private final AccountManager mAccountManager;

    @Inject
    public Authenticator(Context context, MainRepository mainRepository, AccountManager accountManager) {
        super(context);
        mContext = context;
        mMainRepository = mainRepository;
        mAccountManager = accountManager;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        // Account type, token type, required features and options are all ignored.
        return loginIntent(response);
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        // The account and token type are not consulted, so an existing account also gets the login
        // screen.
        return loginIntent(response);
    }

    private Bundle loginIntent(AccountAuthenticatorResponse response) {
        final Intent intent = new Intent(mContext, AuthenticatorActivityV2.class);
        // Set to true on both paths, including token requests for an existing account.
        intent.putExtra(LoginFragment.ARG_IS_ADDING_NEW_ACCOUNT, true);
        // The response object travels with the intent so the login activity can deliver its result
        // back to the account manager caller.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        final Bundle bundle = new Bundle();
        // Returning KEY_INTENT tells the account manager to launch this intent instead of
        // expecting a result.
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Editing account properties raises UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        final Bundle result = new Bundle();
        // False for any features array, including an empty one.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
