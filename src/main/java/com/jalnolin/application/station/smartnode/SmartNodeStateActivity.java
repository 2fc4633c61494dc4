/*
 * Hosts the smart node screen. The user component handed over in onUserComponentSetup is kept and,
 * in onCreateImpl, used to build this activity's SmartNodeStateComponent, with a fresh
 * SmartNodeModule and so a fresh SmartNodeBean. The fragment is added only while the user session
 * has started; otherwise neither the component nor the fragment exists.
 */
package com.jalnolin.application.station.smartnode;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The smart node and SIM card state of a station, opened from the station home.
 */
public class SmartNodeStateActivity extends BaseUserActivity {

    private UserComponent mUserComponent;
    /**
     * Stays null when the session had not started in onCreateImpl; getComponent then returns null.
     */
    private SmartNodeStateComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Needs mUserComponent to have been set by onUserComponentSetup before this point, or
            // this call throws NullPointerException.
            mComponent = mUserComponent.smartNodeStateComponent(new SmartNodeModule());
            // After a recreation the fragment manager has already restored the fragment into the
            // content container, so adding it again would stack a second copy.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), new SmartNodeFragment(),
                        android.R.id.content);
            }
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.smart_node_state);
        }
    }

    /**
     * Read by the hosted fragment to reach its presenter; null when no session was started.
     */
    public SmartNodeStateComponent getComponent() {
        return mComponent;
    }
}
