/*
 * Hosts the check-in distribution screen. When a user session exists, it builds a per-activity
 * subcomponent from CheckInModule and the activity module and injects itself. It then reuses or
 * adds a CheckInDistFragment in the content area and injects that fragment. The action bar gets an
 * up arrow and a fixed title.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 签到分布：一个班组一天或一个人一个月的签到点。
 */
public class CheckInDistActivity extends BaseUserActivity {
    CheckInDistComponent component;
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
            actionBar.setTitle("签到分布");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // The module passed here is CheckInModule, which matches the modules listed on
            // CheckInDistComponent.
            component = mUserComponent.checkInDistComponent(new CheckInModule(), new ActivityModule(this));
            component.inject(this);
            CheckInDistFragment fragment = (CheckInDistFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            // A fragment is added only when the fragment manager holds none, so recreation keeps a
            // single fragment.
            if (fragment == null) {
                fragment = CheckInDistFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Reused fragments are injected too, because their injected fields are unset after a
            // restore.
            component.inject(fragment);
        }
    }
}
