/*
 * Shows the vehicle track screen by placing a VehicleTrackFragment in the activity's content area
 * and giving it the history-data and location repositories. onUserComponentSetup fills those two
 * fields through the user component. onCreateImpl reads them, so injection must already have
 * happened, or the fragment receives nulls. onSetupActionBar sets the title and turns on up
 * navigation.
 */
package com.jalnolin.application.vehicle.track;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

import javax.inject.Inject;

public class VehicleTrackActivity extends BaseUserActivity {
    public static final String VEHICLE = "vehicle";
    @Inject
    HisDataRepository hisDataRepository;
    @Inject
    LocationRepository locationRepository;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            try {
                actionbar.setTitle(R.string.vehicle_track);
            } catch (Exception e) {

            }
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session the method returns early, and no fragment is added.
        if (!isUserSessionStarted()) {
            return;
        }

        VehicleTrackFragment fragment =
                (VehicleTrackFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        // A fragment is created only when none is attached at android.R.id.content, so an existing
        // one is not added twice. An existing fragment is reused here without setHisdataResponse
        // being called on it again.
        if (fragment == null) {
            fragment = (VehicleTrackFragment) Fragment.instantiate(this, VehicleTrackFragment.class.getName());
            fragment.setHisdataResponse(hisDataRepository, locationRepository);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        userComponent.inject(this);
    }
}
