/*
 * Hosts the multi-station picker. Once a user session has started, it builds the picker
 * subcomponent from the intent's company id and already checked station ids and keeps it in a
 * public field. It then adds the picker fragment only if the content area has none. onCreateImpl
 * uses the user component stored by onUserComponentSetup, so that call has to come first.
 */
package com.jalnolin.application.station.picker;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks several stations of a company: the extras "company_id" and "checked_stations" (the ids checked already);
 * Done answers the checked ids under "checked_stations".
 */
public class StationPickerActivity extends BaseUserActivity {

    public StationPickerComponent mStationPickerComponent;
    private UserComponent mUserComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // A missing company_id gives 0. A missing checked_stations array arrives as null,
            // which the module turns into an empty array.
            mStationPickerComponent = mUserComponent.stationPickerComponent(new StationPickerModule(
                    getIntent().getLongExtra("company_id", 0), getIntent().getLongArrayExtra("checked_stations")));
            // The component is rebuilt on every creation, but a fragment restored with the
            // activity is kept rather than replaced.
            if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), StationPickerFragment.newInstance(),
                        android.R.id.content);
            }
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.picker_station);
        }
    }
}
