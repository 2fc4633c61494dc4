/*
 * Hosts the check-in list screen: with a started user session it builds a check-in list
 * subcomponent, keeps it for the fragment to fetch through getComponent, and adds the list
 * fragment only when the content area is empty.
 */
package com.jalnolin.application.tourchekin.v2.statistic.checkinlist;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the list of one day's check-ins at a station; the day comes in the
 * CheckInListFragment.CHECKIN_DATA extra.
 */
public class CheckInListActivity extends BaseUserActivity {
    private CheckInListComponent component;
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
            actionBar.setTitle(R.string.checkin_list);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // This activity injects neither itself nor the fragment; the component is only stored
            // here.
            component = mUserComponent.checkInListComponent(new CheckInListModule());
            // A fragment restored after recreation stays in place, so only one list fragment
            // exists.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                        CheckInListFragment.newInstance(), android.R.id.content);
            }
        }
    }

    /**
     * Returns null when no user session had started at creation, since the field is only set
     * inside that branch.
     */
    public CheckInListComponent getComponent() {
        return component;
    }
}
