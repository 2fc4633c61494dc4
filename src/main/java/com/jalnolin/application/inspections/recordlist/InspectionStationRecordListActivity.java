/*
 * Hosts the inspection station record list screen for a signed-in user. onUserComponentSetup
 * builds this screen's component, and the fragment later reads it through getComponent to get its
 * presenter, so getComponent returns null until that setup has run. onCreateImpl adds the list
 * fragment to the content container only when a user session has started.
 */
package com.jalnolin.application.inspections.recordlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class InspectionStationRecordListActivity extends BaseUserActivity {

    /**
     * Null until onUserComponentSetup assigns it.
     */
    private InspectionStationRecordListComponent component;

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Any exception from setting the title is ignored, and the bar keeps its earlier
            // title.
            try {
                actionBar.setTitle(R.string.inspection_station_record);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {

        if (isUserSessionStarted()) {

            // set the content view
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // A fragment restored by the fragment manager after recreation is reused, so the list
            // is never added twice.
            if (content == null) {
                content = InspectionStationRecordListFragment.newInstance();
                ActivityUtils.addFragmentToActivity(
                        getSupportFragmentManager(),
                        content,
                        android.R.id.content);
            }
        }
    }

    public InspectionStationRecordListComponent getComponent() {
        return component;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent
                .inspectionStationRecordListComponent(new InspectionStationRecordListModule());
    }
}
