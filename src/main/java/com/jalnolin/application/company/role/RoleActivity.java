/*
 * Sets up the role screen inside a started user session: the role subcomponent is built from the
 * stored user component, the activity injects itself, and RoleFragment is added to the content
 * area.
 */
package com.jalnolin.application.company.role;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts RoleFragment: the company's roles (LOAD_MODE 1), or the roles of the user named by
 * "userID" to check (LOAD_MODE 2).
 */
public class RoleActivity extends BaseUserActivity {

    /**
     * Package visible and null until onCreateImpl runs inside a started session.
     */
    RoleComponent component;

    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("角色");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            component = mUserComponent.roleComponent(new RoleModule());
            component.inject(this);
            // Skipped when a fragment already fills the content area, such as one restored after
            // recreation, so no second copy is stacked.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), RoleFragment.newInstance(), android.R.id.content);
            }
        }
    }
}
