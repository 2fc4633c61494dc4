/*
 * Hosts the check-in detail screen. With a live user session, it builds a per-activity
 * subcomponent and injects the activity. It then makes sure a single CheckInDetailFragment fills
 * the content area and injects that fragment. The up arrow in the action bar closes the activity
 * through onOptionsItemSelected.
 */
package com.jalnolin.application.tourchekin.v2.detail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 签到详情：extra "check_id" 为签到 id，或 CHECK_IN_INFO 为签到本身。
 */
public class CheckInDetailActivity extends BaseUserActivity {
    CheckInDetailComponent component;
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
            actionBar.setTitle("签到详情");
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session nothing is built or injected, and component stays null.
        if (isUserSessionStarted()) {
            component = mUserComponent.checkInDetailComponent(new CheckInDetailModule(), new ActivityModule(this));
            component.inject(this);
            CheckInDetailFragment fragment = (CheckInDetailFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            // A fragment that the fragment manager restored is reused, so recreation never adds a
            // second one.
            if (fragment == null) {
                fragment = CheckInDetailFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // The fragment is injected in every case, because a restored instance comes back
            // without its injected fields.
            component.inject(fragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, the up arrow, finishes this activity directly. Any other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
