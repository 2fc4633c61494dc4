/*
 * Hosts one OrderListFragment in search mode, scoped to the station id from the Intent and titled
 * with the station name. It exposes its OrderListComponent so the fragment can build its presenter
 * from it. The fragment is only added once a user session is started.
 */
package com.jalnolin.application.workorder.orderlist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

/**
 * The work orders of one station ("station_id", titled "station_name") over the last year.
 */
public class OrderListActivity extends BaseUserActivity {

    /**
     * Set in onUserComponentSetup; the fragment's createPresenter reads it through getComponent,
     * so it must be set before then.
     */
    private OrderListComponent component;

    public OrderListComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("station_name"));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // After recreation the fragment manager has already restored the fragment under
            // android.R.id.content, so a new one is added only when none is found, which keeps two
            // lists from stacking.
            Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (content == null) {
                content = new OrderListFragment();
                Bundle args = new Bundle();
                // 5 is the fragment's MODE_SEARCH; a missing station_id is passed on as -1, the
                // same default the fragment uses.
                args.putInt(OrderListFragment.MODE, 5);
                args.putLong(OrderListFragment.STATION_ID, getIntent().getLongExtra("station_id", -1));
                content.setArguments(args);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), content, android.R.id.content);
            }
        }
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        component = userComponent.orderListComponent();
    }
}
