/*
 * Hosts ElectricalTestDetailsFragment. The details subcomponent is created when the user component
 * is set up. When a user session exists, onCreateImpl adds the fragment into the window's content
 * area, and getComponent() exposes the subcomponent.
 */
package com.jalnolin.application.electricaltest.details;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The electrical test details of the station in the "electricaltest_data" extra; the back key goes through
 * the fragment (BaseActivity), which hands a changed test back to the caller.
 */
public class ElectricalTestDetailsActivity extends BaseUserActivity {
    private ElectricalTestDetailsComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // A new ElectricalTestDetailsModule is passed here, and its provider creates a Container
        // on every call.
        component = userComponent.electricalTestDetailsComponent(new ElectricalTestDetailsModule());
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.electrical_test_details);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            // Without a session no fragment is added, and the screen stays empty.
            return;
        }
        // Checking first avoids adding a second fragment when the activity is recreated with its
        // fragment restored.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    ElectricalTestDetailsFragment.newInstance(), android.R.id.content);
        }
    }

    /**
     * Null until onUserComponentSetup has run.
     */
    public ElectricalTestDetailsComponent getComponent() {
        return component;
    }
}

