/*
 * Hosts the station customer screen. Once a user session has started, it reuses or adds the
 * fragment in the content area. It then builds a per-activity component that carries the fragment
 * as the view and the intent's station id, and injects both the activity and the fragment from it.
 * onCreateImpl reads the user component stored by onUserComponentSetup, so that call has to come
 * first.
 */
package com.jalnolin.application.station.customer.customers;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The customer of a station ("station_id"), opened from the station home.
 */
public class CustomerInfosActivity extends BaseUserActivity {

    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a session nothing is added or injected.
        if (isUserSessionStarted()) {
            // A fragment restored with the activity is found here and reused, so recreation does
            // not stack a second one.
            CustomerInfosFragment fragment = (CustomerInfosFragment) getSupportFragmentManager()
                    .findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = CustomerInfosFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // A missing station_id extra reaches the presenter as station id -1.
            CustomerInfosComponent component = mUserComponent.customerInfosComponent(
                    new CustomerInfosPresenterModule(fragment, getIntent().getLongExtra("station_id", -1)),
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
            actionBar.setTitle(R.string.customer_info);
        }
    }
}
