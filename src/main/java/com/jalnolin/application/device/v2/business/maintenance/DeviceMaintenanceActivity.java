/*
 * Hosts the maintenance list for one device. It builds a DeviceMaintenanceComponent from the
 * device id, type and station in its launching intent, then adds a DeviceMaintenanceFragment if
 * none is present. When no user session is started, all of this is skipped.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * 维护记录 of one device, opened from the device's business tab with the device's extras.
 */
public class DeviceMaintenanceActivity extends BaseUserActivity {

    private UserComponent mUserComponent;
    private DeviceMaintenanceComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Stored for onCreateImpl, which needs it set beforehand.
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session no layout is set and mComponent stays null, so getComponent
        // returns null.
        if (isUserSessionStarted()) {
            // Missing extras default to 0 for id, type and station.
            mComponent = mUserComponent.deviceMaintenanceComponent(new DeviceMaintenanceModule(
                    getIntent().getLongExtra(DeviceInfoActivity.KEY_DEV_ID, 0),
                    getDeviceTypeMaintain(),
                    getIntent().getLongExtra(DeviceInfoActivity.STATION_ID, 0)));
            setContentView(R.layout.properties_fragment);
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
            // After recreation the fragment manager already holds the restored fragment, so adding
            // only when absent avoids a duplicate.
            if (fragment == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), DeviceMaintenanceFragment.instance(), R.id.contentView);
            }
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.title_fragment_device_maint);
        }
    }

    public DeviceMaintenanceComponent getComponent() {
        return mComponent;
    }

    /**
     * The device type of the device whose records are shown.
     */
    public int getDeviceTypeMaintain() {
        return getIntent().getIntExtra(DeviceInfoActivity.KEY_DEV_TYPE, 0);
    }
}
