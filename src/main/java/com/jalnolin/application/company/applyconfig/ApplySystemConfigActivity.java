/*
 * Builds the system-config subcomponent from the user component and shows
 * ApplySystemConfigFragment in its content frame, but only once a user session has started.
 */
package com.jalnolin.application.company.applyconfig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the system-config screen of the user named by the "user" extra.
 */
public class ApplySystemConfigActivity extends BaseUserActivity {

    /**
     * onCreateImpl dereferences this, so it must be set before onCreateImpl runs with a started
     * session.
     */
    private UserComponent mUserComponent;
    private ApplySystemConfigComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.role_manager);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is built, so getComponent returns null.
        if (isUserSessionStarted()) {
            setContentView(R.layout.activity_apply_system_config);
            // The fragment's createPresenter reads the component, so it is built first.
            mComponent = mUserComponent.applySystemConfigComponent(new ApplySystemConfigModule());
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // After recreation a restored fragment already sits in content_frame; adding another
            // would put a second copy on top of it.
            if (fragment == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), ApplySystemConfigFragment.newInstance(), R.id.content_frame);
            }
        }
    }

    public ApplySystemConfigComponent getComponent() {
        return mComponent;
    }
}
