/*
 * Hosts the work-order builder: the title depends on the EDIT extra, and once a session is running
 * it adds the fragment WorkOrderBuilderFragment.getInstance picks from the intent, closing the
 * screen when it picks none.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Builds or edits a work order: the page for its kind comes from the intent ("edit" with the
 * order's task type, or "create_mode").
 */
public class WorkOrderBuilderActivity extends BaseUserActivity {

    private WorkOrderBuilderComponent component;

    public static WorkOrderBuilderActivity getActivity(Activity activity) {
        // Plain cast, so any other Activity throws ClassCastException.
        return (WorkOrderBuilderActivity) activity;
    }

    public WorkOrderBuilderComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing extra counts as false, so the create title is the default.
            actionBar.setTitle(getIntent().getBooleanExtra(WorkOrderBuilderFragment.EDIT, false)
                    ? R.string.work_order_edit : R.string.create_work_order);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // Only on first creation; a fragment restored after recreation is kept as is.
            if (content == null) {
                content = WorkOrderBuilderFragment.getInstance(getIntent());
                // A null means the intent names no page that can be built; the activity finishes
                // and returns before anything is added.
                if (content == null) {
                    finish();
                    return;
                }
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Each activity builds its own subcomponent from a new WorkOrderBuilderModule.
        component = userComponent.workOrderBuilderComponent(new WorkOrderBuilderModule());
    }
}
