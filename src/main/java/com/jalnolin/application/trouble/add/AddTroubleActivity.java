/*
 * Activity shell for registering a trouble. Once a user session has started, it builds the
 * AddTroubleComponent from the user component and adds the fragment that does the work; that
 * fragment reaches the component through getComponent.
 */
package com.jalnolin.application.trouble.add;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 故障登记：新建，或修改 extra 中带来的故障。
 */
public class AddTroubleActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    private AddTroubleComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("故障登记");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session, mComponent stays null and no fragment is added.
        if (isUserSessionStarted()) {
            mComponent = mUserComponent.addTroubleComponent(new AddTroubleModule());
            // The fragment is added only when the content frame is empty, because after a recreate
            // the fragment manager restores it and adding again would stack a second one.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), AddTroubleFragment.newInstance(), android.R.id.content);
            }
        }
    }

    public AddTroubleComponent getComponent() {
        return mComponent;
    }
}
