/*
 * Starts the new-role screen once a user session is running. It builds the create-role
 * subcomponent from the stored user component, injects the activity and adds RoleCreateFragment
 * unless the content area already holds a fragment.
 */
package com.jalnolin.application.company.role.createRole;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the form that adds a role to the current company.
 */
public class RoleCreateActivity extends BaseUserActivity {

    /**
     * Null until onCreateImpl runs inside a started session; RoleCreateFragment reads it directly.
     */
    RoleCreateComponent component;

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
            actionBar.setTitle("新建角色");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // The fragment's createPresenter reads component, so it is set before the fragment is added.
            component = mUserComponent.roleCreateComponent(new RoleCreateModule());
            component.inject(this);
            // After recreation a restored fragment is kept rather than stacked with a new one.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), RoleCreateFragment.newInstance(), android.R.id.content);
            }
        }
    }
}
