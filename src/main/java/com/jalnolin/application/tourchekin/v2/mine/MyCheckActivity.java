/*
 * Hosts the check-in track screen: with a started user session it builds the per-activity check-in
 * subcomponent, injects itself, reuses or adds the single fragment that fills the content area,
 * and injects that fragment too.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 我的轨迹（本月签到）或某人一天的签到轨迹，由 extra MyCheckInFragment.TRACK_YPE 决定。
 */
public class MyCheckActivity extends BaseUserActivity {
    MyCheckInComponent component;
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
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Everything hangs on the user component, so with no started session no component and no
        // fragment are set up.
        if (isUserSessionStarted()) {
            component = mUserComponent.myCheckInComponent(new MyCheckInModule(), new ActivityModule(this));
            component.inject(this);
            // After recreation the fragment manager brings the old fragment back, so it is looked
            // up first to avoid adding a second one.
            MyCheckInFragment fragment = (MyCheckInFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = MyCheckInFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Both a new and a restored fragment are injected, since a fragment recreated by the
            // manager comes back without its injected fields.
            component.inject(fragment);
        }
    }
}
