package com.jalnolin.common.user;

import android.content.Intent;

import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;

import javax.inject.Inject;

/**
 * Base of the activities that need a signed-in user. Without a user session it goes back to
 * StartupActivity, which leads to the login.
 */
public abstract class BaseUserActivity extends BaseActivity implements IUserActivity {

    @Inject
    UserManager userManager;

    @Inject
    @ServerUrl("api")
    public String mApiUri;

    private UserComponent mUserComponent;

    @Override
    protected void setupActivityComponent(MainApplicationComponent appComponent) {
        appComponent.inject(this);
        if (userManager.isUserSessionStartedOrStartSessionIfPossible()) {
            mUserComponent = userManager.getUserComponent();
            onUserComponentSetup(mUserComponent);
        } else {
            startActivity(new Intent(this, StartupActivity.class));
            finish();
        }
    }

    /**
     * Called once the user session exists, before onSetupActionBar and onCreateImpl.
     */
    protected abstract void onUserComponentSetup(UserComponent userComponent);

    public boolean isUserSessionStarted() {
        return mUserComponent != null;
    }

    @Override
    public UserComponent providerComponent() {
        return mUserComponent;
    }
}
