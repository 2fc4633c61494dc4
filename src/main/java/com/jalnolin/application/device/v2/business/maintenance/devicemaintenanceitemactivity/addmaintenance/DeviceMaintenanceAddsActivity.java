/*
 * Builds the add-record screen from its intent. When a user session exists, it creates
 * DeviceMaintenanceAddComponent from the extras and adds DeviceMaintenanceAddFragment, and the
 * action bar shows the type name. An image picked through ImageSelector comes back in
 * onActivityResult and is passed to the fragment's presenter, which copies it.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.application.device.v2.DeviceInfoActivity;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceFragment;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

import java.io.File;

/**
 * Adds a maintenance record of the type chosen on the records screen ("dev_type" holds the log
 * type, "maintain_type" the device type).
 */
public class DeviceMaintenanceAddsActivity extends BaseUserActivity {

    private UserComponent mUserComponent;
    /**
     * Null when no user session has started, since onCreateImpl then skips building it.
     */
    private DeviceMaintenanceAddComponent mComponent;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Intent intent = getIntent();
            // Missing numeric extras default to 0. A missing TYPE_NAME gives null, which the
            // type-name factory rejects with NullPointerException when the presenter is built.
            mComponent = mUserComponent.deviceMaintenanceAddComponent(new DeviceMaintenanceAddModule(
                    intent.getIntExtra("dev_type", 0),
                    intent.getStringExtra(DeviceMaintenanceFragment.TYPE_NAME),
                    getDeviceTypeMaintain(),
                    intent.getLongExtra(DeviceInfoActivity.KEY_DEV_ID, 0),
                    intent.getLongExtra(DeviceInfoActivity.STATION_ID, 0)), new ActivityModule(this));
            setContentView(R.layout.properties_fragment);
            // The fragment is added only when none is in contentView, so a recreated activity
            // keeps its restored fragment instead of stacking a second one.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
            if (fragment == null) {
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), DeviceMaintenanceAddFragment.instance(), R.id.contentView);
            }
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra(DeviceMaintenanceFragment.TYPE_NAME));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful image picks that carry data; other results get nothing beyond
        // super.
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null) {
            // Takes the first path in select_result, which must hold at least one entry, turns it
            // into a file Uri, and hands it to the presenter only if the hosted fragment is the
            // add form.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentView);
            if (fragment instanceof DeviceMaintenanceAddFragment) {
                ((DeviceMaintenanceAddFragment) fragment).getPresenter().setImage(this,
                        Uri.fromFile(new File(data.getStringArrayListExtra("select_result").get(0))));
            }
        }
    }

    public DeviceMaintenanceAddComponent getComponent() {
        return mComponent;
    }

    /**
     * Read from the maintain_type extra on every call, default 0; it supplies the module's device
     * type.
     */
    public int getDeviceTypeMaintain() {
        return getIntent().getIntExtra("maintain_type", 0);
    }
}
