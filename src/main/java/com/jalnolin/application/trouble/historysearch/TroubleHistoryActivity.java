/*
 * Shows the trouble history on its own page outside the manager. Once a user session has started,
 * it builds TroubleHistoryComponent from the user component and puts the history fragment in the
 * content frame; that fragment reaches the presenter through getComponent.
 */
package com.jalnolin.application.trouble.historysearch;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 故障历史单独成页（不在故障管理里时）：extras "station_name"、"station_id" 限定电站。
 */
public class TroubleHistoryActivity extends BaseUserActivity {
    private UserComponent mUserComponent;
    private TroubleHistoryComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.trouble_history);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session, mComponent stays null and no fragment is added.
        if (isUserSessionStarted()) {
            mComponent = mUserComponent.troubleHistoryComponent(new TroubleHistoryModule());
            // Added only when the content frame is empty, since after a recreate the fragment
            // manager restores the fragment by itself.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), TroubleHistoryFragment.newInstance(), android.R.id.content);
            }
        }
    }

    public TroubleHistoryComponent getComponent() {
        return mComponent;
    }
}
