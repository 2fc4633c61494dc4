/*
 * Shows a registration fragment and builds that fragment's presenter. setupActivityComponent keeps
 * the application component for later. onCreateImpl then finds or adds the fragment and builds a
 * registration subcomponent from it, the intent's mode, user and password. That subcomponent
 * injects the presenter field. The graph is built only after the fragment exists because the
 * fragment is the view the presenter is given.
 */
package com.jalnolin.application.registration;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.jalnolin.application.R;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.dagger.ActivityModule;

import javax.inject.Inject;

/**
 * Hosts RegistrationFragment. Extras: "mode" (0: sign up, 1: change password), "user" and "pwd"
 * to prefill; the result carries "user" and "pwd".
 */
public class RegistrationActivity extends BaseActivity {

    /**
     * Set only by the inject call at the end of onCreateImpl, so it is null before that point.
     */
    @Inject
    RegistrationPresenter mPresenter;

    private MainApplicationComponent mAppComponent;

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        // Only stored here. onCreateImpl needs it, and it also needs the fragment, which does not
        // exist yet at this point.
        mAppComponent = appComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing "mode" extra counts as 0 and gives the sign-up title. Any other value, not
            // just 1, gives the change-password title.
            actionBar.setTitle(getIntent().getIntExtra("mode", 0) == 0
                    ? R.string.action_sign_up : R.string.action_change_pwd);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        setContentView(R.layout.activity_registration);
        RegistrationFragment fragment =
                (RegistrationFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After re-creation the fragment manager already holds the fragment, so a new one is added
        // only when none is found; this prevents stacking a duplicate.
        if (fragment == null) {
            fragment = RegistrationFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
        String user = getIntent().getStringExtra("user");
        String pwd = getIntent().getStringExtra("pwd");
        // A null or empty user or password extra is turned into "". The module's String providers
        // reject null with checkNotNull, so a missing extra would otherwise fail here. If
        // setupActivityComponent has not run first, mAppComponent is null and this call throws.
        mAppComponent.registrationComponent(
                new RegistrationPresenterModule(fragment, getIntent().getIntExtra("mode", 0),
                        TextUtils.isEmpty(user) ? "" : user, TextUtils.isEmpty(pwd) ? "" : pwd),
                new ActivityModule(this)).inject(this);
    }
}
