/*
 * Hosts the defect picker. Once the user session has started, it places a single
 * DefectSelectFragment in the content area. It builds the defect-select subcomponent when the user
 * component is set up and exposes that subcomponent through getComponent().
 */
package com.jalnolin.application.workorder.defectselect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Picks defects for a work order; the station, the defects already picked and the no-work-order
 * flag come in the intent, the picked ones go back under DefectSelectFragment.DATA.
 */
public class DefectSelectActivity extends BaseUserActivity {

    private DefectSelectComponent component;

    /**
     * Null until onUserComponentSetup has run.
     */
    public DefectSelectComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.defect_select_title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // After a recreation the fragment manager restores the earlier fragment, so a new one
            // is added only when none is found. Without this check, two pickers would stack in the
            // same container.
            if (content == null) {
                content = DefectSelectFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Each setup makes a new module and so a new component.
        component = userComponent.defectSelectComponent(new DefectSelectModule());
    }
}
