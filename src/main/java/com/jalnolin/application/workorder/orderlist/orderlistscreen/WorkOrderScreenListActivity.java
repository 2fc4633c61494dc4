/*
 * Opens a screen that lists work orders. A static builder makes the intent that selects the by-ids
 * mode, and creation adds the list fragment as the whole content once a user session exists.
 */
package com.jalnolin.application.workorder.orderlist.orderlistscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * Hosts WorkOrderScreenListFragment, which reads its team, time range and mode from this
 * activity's intent.
 */
public class WorkOrderScreenListActivity extends BaseUserActivity {

    /**
     * Per-screen component built from the user component; it stays null until onUserComponentSetup
     * has run.
     */
    private WorkOrderScreenListComponent component;

    /**
     * The list of the given work orders (ids joined by commas) under the given title.
     */
    public static Intent getSkipIntentByWorkOrderIDs(Context context, String title, String workOrderIds) {
        Intent intent = new Intent(context, WorkOrderScreenListActivity.class);
        intent.putExtra(WorkOrderScreenListFragment.SHOW_MODE, WorkOrderScreenListFragment.MODE_BY_IDS);
        // The title goes under the team name key, and no team id is set in this mode.
        intent.putExtra(WorkOrderScreenListFragment.TEAM_NAME, title);
        intent.putExtra(WorkOrderScreenListFragment.WORK_ORDER_IDS, workOrderIds);
        return intent;
    }

    public WorkOrderScreenListComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.work_order_list);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session, no fragment is added here.
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            // After a recreation the fragment manager already holds the fragment, so a new one is
            // added only when none is found; otherwise two lists would stack in the same
            // container.
            if (content == null) {
                content = WorkOrderScreenListFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Each call builds a new component from a fresh module, replacing the previous one.
        component = userComponent.workOrderScreenListComponent(new WorkOrderScreenListModule());
    }
}
