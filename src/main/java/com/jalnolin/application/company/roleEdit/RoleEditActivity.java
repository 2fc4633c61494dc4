/*
 * Screen that turns its launch intent into the role-edit dependency scope and places the role-edit
 * fragment in the content area. The base class hands over the user component through
 * onUserComponentSetup, and that must happen before onCreateImpl, because onCreateImpl
 * dereferences mUserComponent. The scope is kept in the public field component so the authority
 * page fragments can reach it.
 */
package com.jalnolin.application.company.roleEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the editor of the role named by the extras RoleID, RoleName, Permission, Pushevt and Sys.
 */
public class RoleEditActivity extends BaseUserActivity {

    /**
     * Read by the authority page fragments after they cast their host to this class. It stays null
     * when no user session has started.
     */
    public RoleEditSubComponent component;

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
            actionBar.setTitle("编辑角色");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Intent intent = getIntent();
            // Missing extras fall back to -1 for the id and 0 for Sys. The module turns null
            // strings into empty ones.
            component = mUserComponent.authoritySubComponent(new RoleEditSubModule(intent.getIntExtra("RoleID", -1),
                    intent.getStringExtra("RoleName"), intent.getStringExtra("Permission"),
                    intent.getStringExtra("Pushevt"), intent.getIntExtra("Sys", 0)));
            component.inject(this);
            // Reusing a fragment already in the content area avoids stacking a second copy when
            // the activity is recreated and the fragment manager has restored the old one.
            RoleEditSubFragment fragment = (RoleEditSubFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = RoleEditSubFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Injected in both branches, so a restored fragment also receives dependencies from
            // this newly built scope.
            component.inject(fragment);
        }
    }
}
