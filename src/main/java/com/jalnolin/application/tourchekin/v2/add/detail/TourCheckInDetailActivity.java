/*
 * Hosts the check-in submission screen. Once a user session exists, it builds a per-activity
 * Dagger subcomponent from the stored user component. It then makes sure one
 * TourCheckInDetailFragment fills the content area and injects that fragment. The action bar shows
 * an up arrow and a fixed title.
 */
package com.jalnolin.application.tourchekin.v2.add.detail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 签到提交：备注、照片、短信通知联系人。签到数据在 extra "check_in_add_data" 中。
 */
public class TourCheckInDetailActivity extends BaseUserActivity {
    TourCheckInDetailComponent component;
    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // onCreateImpl reads this field to build the subcomponent.
        mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("签到");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is built, so component stays null and no fragment is
        // added.
        if (isUserSessionStarted()) {
            component = mUserComponent.TourCheckInDetailComponent(new TourCheckInDetailModule(), new ActivityModule(this));
            TourCheckInDetailFragment fragment = (TourCheckInDetailFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            // After a recreation the fragment manager restores the earlier fragment. A new one is
            // added only when none is found, which avoids stacking a second one.
            if (fragment == null) {
                fragment = TourCheckInDetailFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Injection runs for both new and restored fragments, because a restored instance is a
            // fresh object with its injected fields unset.
            component.inject(fragment);
        }
    }
}
