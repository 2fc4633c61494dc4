package com.jalnolin.application.workorder.workorderdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts the work order details fragment in the content container. startActivity packs the order id
 * as a long under "id" and the task type under "task_type". Creation stops early when no user
 * session has started. The activity-scoped component is built in onUserComponentSetup and exposed
 * through getComponent.
 */
public class WorkOrderDetatilsActivity extends BaseUserActivity {

    private WorkOrderDetatilsComponent component;
    private WorkOrderDetatilsFragment fragment;

    public static void startActivity(Context context, long work_order, int taskType) {
        Intent workDetails = new Intent(context, WorkOrderDetatilsActivity.class);
        workDetails.putExtra("id", work_order);
        workDetails.putExtra("task_type", taskType);
        context.startActivity(workDetails);
    }


    @Override
    protected void onSetupActionBar() {
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setTitle(getString(R.string.workorder_detatils_title));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) {
            return;
        }

        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second copy.
        fragment = (WorkOrderDetatilsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            // Missing extras fall back to task type 0 and id -1.
            fragment = (WorkOrderDetatilsFragment) WorkOrderDetatilsFragment.newInstance(getIntent().getIntExtra("task_type", 0),
                    getIntent().getLongExtra("id", -1L));
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, android.R.id.content);
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Every call replaces the component, so anything injected earlier keeps the previous
        // instance.
        component = userComponent.workOrderDetatilsComponent(new WorkOrderDetatilsModule());
    }

    public WorkOrderDetatilsComponent getComponent() {
        return component;
    }
}
