/*
 * Hosts the station track screen: with a started user session it builds the station track
 * subcomponent, injects itself, finds or adds the single fragment that fills the content area, and
 * injects that fragment.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 站点签到轨迹：一个站点一个月内的签到。
 */
public class CheckInStationTrackActivity extends BaseUserActivity {
    CheckInStationTrackComponent component;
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
            actionBar.setTitle("站点轨迹");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no started session no component is built and the screen stays empty.
        if (isUserSessionStarted()) {
            component = mUserComponent.checkInStationTrackComponent(new CheckInStationTrackModule(), new ActivityModule(this));
            component.inject(this);
            // Looking up the content fragment first keeps a fragment restored after recreation
            // from getting a second copy beside it.
            CheckInStationTrackFragment fragment = (CheckInStationTrackFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = CheckInStationTrackFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Both a new and a restored fragment are injected, since a recreated fragment has lost
            // its injected fields.
            component.inject(fragment);
        }
    }
}
