package com.jalnolin.application.inspections.plandetails;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * One inspection plan (PLAN_ID): its route on the map, its days, who carries it out and its log, shown by
 * InspectionPlanDetailsFragment with its own tool bar.
 */
public class InspectionPlanDetailsActivity extends BaseUserActivity {
    private InspectionPlanDetailsComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.inspectionPlanDetailsComponent(new InspectionPlanDetailsModule());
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
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), InspectionPlanDetailsFragment.newInstance(),
                    android.R.id.content);
        }
    }

    public InspectionPlanDetailsComponent getComponent() {
        return component;
    }
}
