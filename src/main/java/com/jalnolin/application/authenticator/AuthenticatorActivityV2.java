/*
 * Login host activity: setupActivityComponent builds the authenticator subcomponent and injects
 * the activity, then onCreateImpl picks the first fragment from the intent's mode. When the
 * AccountManager started the activity, its response is held until finish, which reports either the
 * bundle set through setAccountAuthenticatorResult or a cancel. The toolbar menu, shown only in
 * login mode, offers a try-out screen and registration. The privacy flag lives in the default
 * shared preferences under PrivacyActivity.PRIVACY.
 */
package com.jalnolin.application.authenticator;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassFragment;
import com.jalnolin.application.authenticator.login.LoginFragment;
import com.jalnolin.application.authenticator.tryout.TryOutFragment;
import com.jalnolin.application.registration.RegistrationActivity;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.dagger.ActivityModule;

/**
 * 登录: hosts the login fragments in content_frame and hands the result back to the account
 * manager when one asked for it. Started with extra "mode" 1 or 2 it shows the password change
 * / reset screen instead.
 */
public class AuthenticatorActivityV2 extends BaseActivity {

    ViewGroup rootLayout;
    LinearLayout fragment_layout;
    LinearLayout icon_layout;

    public AuthenticatorComponent authenticatorComponent;

    private AccountAuthenticatorResponse mAccountAuthenticatorResponse;
    /**
     * Null until setAccountAuthenticatorResult runs; a null result at finish is reported as a
     * cancel.
     */
    private Bundle mResultBundle;

    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        authenticatorComponent = appComponent.authenticatorComponent(new AuthenticatorModule(),
                new ActivityModule(this));
        appComponent.inject(this);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        mAccountAuthenticatorResponse =
                getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (mAccountAuthenticatorResponse != null) {
            // Tells the waiting AccountManager caller that the request is still being handled.
            mAccountAuthenticatorResponse.onRequestContinued();
        }
        setContentView(R.layout.activity_authenticator);
        // After recreation the fragment manager has already restored the fragment, so adding
        // another one would stack a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            // Mode 0 or a missing extra gives the login fragment; any other value, such as 1 or 2,
            // gives the reset screen.
            Fragment fragment = getIntent().getIntExtra("mode", 0) == 0
                    ? LoginFragment.newInstance() : ForgetPassFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getIntExtra("mode", 0) != 0) {
            // Returning false keeps the menu hidden on the reset screen.
            return false;
        }
        getMenuInflater().inflate(R.menu.activity_authenticator, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_try_out) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, TryOutFragment.newInstance())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            return true;
        } else if (item.getItemId() == R.id.action_register) {
            startActivity(new Intent(this, RegistrationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 隐私协议: true until the user has accepted the privacy page.
     */
    public boolean getNotAgreeLogin() {
        // Defaults to true when nothing has been stored, so a fresh install counts as not agreed.
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(PrivacyActivity.PRIVACY, true);
    }

    public void setNotAgreeLogin(boolean notAgreeLogin) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(PrivacyActivity.PRIVACY, notAgreeLogin).apply();
    }

    /**
     * The bundle handed to the waiting AccountAuthenticatorResponse when the activity finishes.
     */
    public final void setAccountAuthenticatorResult(Bundle result) {
        mResultBundle = result;
    }

    @Override
    public void finish() {
        if (mAccountAuthenticatorResponse != null) {
            if (mResultBundle != null) {
                mAccountAuthenticatorResponse.onResult(mResultBundle);
            } else {
                // Without a result, the caller gets a cancel error rather than no answer.
                mAccountAuthenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Clearing the reference makes any later finish call skip the response, so the
            // response is answered at most once.
            mAccountAuthenticatorResponse = null;
        }
        super.finish();
    }
}
