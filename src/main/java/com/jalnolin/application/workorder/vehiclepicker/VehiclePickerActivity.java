/*
 * Hosts the vehicle picker: once a user session is running it puts a VehiclePickerFragment into
 * the content frame, and it builds the picker's subcomponent, which getComponent() hands out.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks vehicles; the ones already picked come as "HAS_LIST" and the picked ones go back under
 * VehiclePickerFragment.VEHICLE_LIST_BEAN.
 */
public class VehiclePickerActivity extends BaseUserActivity {

    /**
     * Null until onUserComponentSetup runs.
     */
    private VehiclePickerComponent component;

    public VehiclePickerComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.vehicle_picker_title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // With no started session nothing is added.
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Skipped after recreation, when the fragment manager has restored the earlier
            // fragment, so it isn't added twice.
            if (content == null) {
                content = VehiclePickerFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // VehiclePickerModule declares no bindings; the presenter comes from its injectable
        // constructor.
        component = userComponent.vehiclePickerComponent(new VehiclePickerModule());
    }
}
