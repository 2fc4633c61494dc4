package com.jalnolin.application.workorder.orderlist.orderlistscreen;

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

    private WorkOrderScreenListComponent component;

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
        if (isUserSessionStarted()) {
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (content == null) {
                content = WorkOrderScreenListFragment.newInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.workOrderScreenListComponent(new WorkOrderScreenListModule());
    }
}
