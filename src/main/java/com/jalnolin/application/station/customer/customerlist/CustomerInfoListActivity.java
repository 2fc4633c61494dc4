/*
 * Once the user session has started, reuses or adds a CustomerInfoListFragment that fills the
 * content area. It then builds a per-activity component from that fragment as the view and the
 * "station_id" extra, and injects both the activity and the fragment from it.
 */
package com.jalnolin.application.station.customer.customerlist;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The customers a station's customer is chosen from ("station_id"), or a new one is created.
 */
public class CustomerInfoListActivity extends BaseUserActivity {

    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Kept for onCreateImpl, which builds the customer list subcomponent from it.
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // After recreation the fragment manager restores the fragment itself, so looking it up
            // first keeps a second copy from being added.
            CustomerInfoListFragment fragment = (CustomerInfoListFragment) getSupportFragmentManager()
                    .findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = CustomerInfoListFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // A missing "station_id" extra gives -1, and that value is passed on as the station to
            // list and link.
            CustomerInfoListComponent component = mUserComponent.customerInfoListComponent(
                    new CustomerInfoListPresenterModule(fragment, getIntent().getLongExtra("station_id", -1)),
                    new ActivityModule(this));
            component.inject(this);
            component.inject(fragment);
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.select_customer);
        }
    }
}
