package com.jalnolin.application.inspections.editinspectionplan;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Makes a plan (from the inspection hub or a route) or edits one (from the plan), as come_from says; shown by
 * EditInspectionPlanFragment with its own tool bar.
 */
public class EditInspectionPlanActivity extends BaseUserActivity {
    private EditInspectionPlanComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.editInspectionPlanComponent(new EditInspectionPlanModule());
    }

    @Override
    protected void onSetupActionBar() {
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            return;
        }
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), EditInspectionPlanFragment.newInstance(),
                    android.R.id.content);
        }
    }

    public EditInspectionPlanComponent getComponent() {
        return component;
    }
}
