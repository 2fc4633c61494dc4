/*
 * Screen for creating or editing an inspection route. It builds the AddPathComponent from the user
 * component and titles the action bar by the mode extra. Once a session is active, it adds one
 * AddPathFragment to the content area.
 */
package com.jalnolin.application.inspections.addpath;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Adds a route, or edits one (mode mode_edit, rout_details), in AddPathFragment.
 */
public class AddPathActivity extends BaseUserActivity {
    private AddPathComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.addPathComponent(new AddPathModule());
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Comparing from the constant side means a missing mode extra (null) gives the add
            // title instead of throwing.
            actionBar.setTitle(AddPathFragment.MODE_EDIT.equals(getIntent().getStringExtra("mode"))
                    ? R.string.inspection_edit_path : R.string.inspection_add_path);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session nothing is added, so the screen stays empty.
        if (!isUserSessionStarted()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new AddPathFragment(), android.R.id.content);
        }
    }

    public AddPathComponent getComponent() {
        return component;
    }
}
