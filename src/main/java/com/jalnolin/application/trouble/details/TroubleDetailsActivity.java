/*
 * Activity shell for a trouble's details. With a started user session, it builds
 * TroubleDetailsComponent from the user component and hosts the details fragment in the content
 * frame; that fragment reaches the presenter through getComponent.
 */
package com.jalnolin.application.trouble.details;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 故障详情：extra "trouble_id"，"need_edit" 时可编辑、建工单。
 */
public class TroubleDetailsActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    private TroubleDetailsComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("故障详情");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no session, mComponent stays null and getComponent returns null.
        if (isUserSessionStarted()) {
            mComponent = mUserComponent.troubleDetailsComponent(new TroubleDetailsModule());
            // Skipped when a restored fragment already fills the content frame, so a recreate does
            // not add a second one.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), TroubleDetailsFragment.newInstance(), android.R.id.content);
            }
        }
    }

    public TroubleDetailsComponent getComponent() {
        return mComponent;
    }
}
