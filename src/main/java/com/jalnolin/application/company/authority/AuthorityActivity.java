package com.jalnolin.application.company.authority;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the permissions of the role named by the extras RoleID, RoleName and Sys; MODE 0 edits them.
 */
public class AuthorityActivity extends BaseUserActivity {

    AuthorityComponent component;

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
            actionBar.setTitle("权限");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // The fragment's createPresenter reads component, so it is set before the fragment is added.
            component = mUserComponent.authorityComponent(new AuthorityModule());
            component.inject(this);
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), AuthorityFragment.newInstance(), android.R.id.content);
            }
        }
    }
}
