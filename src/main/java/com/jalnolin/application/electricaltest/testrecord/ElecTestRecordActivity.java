/*
 * Hosts the record list screen for one station. onUserComponentSetup builds the test record
 * component. Once a user session exists, onCreateImpl adds a TestRecordFragment unless one was
 * already restored into the content area.
 */
package com.jalnolin.application.electricaltest.testrecord;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The electrical test records of the station in the "station" extra (a station screen opens it).
 */
public class ElecTestRecordActivity extends BaseUserActivity {
    private TestRecordComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // A new TestRecordModule per activity, so its Container binding starts empty here.
        component = userComponent.testRecordComponent(new TestRecordModule());
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.elec_test_record);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session, no fragment is added.
        if (!isUserSessionStarted()) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), TestRecordFragment.newInstance(),
                    android.R.id.content);
        }
    }

    /**
     * Returns null until onUserComponentSetup has run.
     */
    public TestRecordComponent getComponent() {
        return component;
    }
}
