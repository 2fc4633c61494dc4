package com.jalnolin.common.user;

import com.jalnolin.application.app.MainApplicationComponent;
import com.jalnolin.common.app.BaseActivity;
import com.jalnolin.common.dagger.qualifiers.ServerUrl;

import javax.inject.Inject;

/**
 * Base of the activities that need a signed-in user: the user component is handed to the subclass
 * once a user session exists; without one, isUserSessionStarted() is false.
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
        }
    }

    /**
     * Called once the user session exists, before onSetupActionBar and onCreateImpl.
     */
    protected void onUserComponentSetup(UserComponent userComponent) {
    }

    public boolean isUserSessionStarted() {
        return mUserComponent != null;
    }

    @Override
    public UserComponent providerComponent() {
        return mUserComponent;
    }
}
