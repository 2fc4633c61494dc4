/*
 * Hosts the grouped node-check error screen for one station. Callers start it through toGo, which
 * puts the station name and id into the intent. The name becomes the action bar title, and the
 * fragment later reads the id back from the same intent. Once the user component is set up, the
 * activity keeps the subcomponent that the fragment uses to get its presenter. It attaches
 * NodeCheckErrorGroupFragment to the content area only while a user session is started.
 */
package com.jalnolin.application.station.v2.assets.mcu.check.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class NodeCheckErrorGroupActivity extends BaseUserActivity {
    public static final String STATION_NAME = "station_name";
    public static final String STATION_ID = "station_id";

    NodeCheckErrorComponent nodeCheckErrorComponent;
    /**
     * Set in onUserComponentSetup and null until then; the fragment's createPresenter dereferences
     * it, so it has to be set before the fragment builds its presenter.
     */
    NodeCheckErrorGroupComponent nodeCheckErrorGroupComponent = null;

    public static void toGo(Context context,
                            String stationName,
                            long stationId) {
        Intent intent = new Intent(context, NodeCheckErrorGroupActivity.class);
        intent.putExtra(STATION_NAME, stationName);
        // Stored as a long extra; readers pass 0 as the default when it is missing, and the
        // fragment treats 0 as an invalid id.
        intent.putExtra(STATION_ID, stationId);
        context.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        nodeCheckErrorGroupComponent = userComponent.nodeCheckErrorGroupComponent();
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra(STATION_NAME));
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Looks for an existing fragment first, so a recreated activity whose fragment manager
            // already restored one does not get a second copy.
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = Fragment.instantiate(this, NodeCheckErrorGroupFragment.class.getName());
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
        }
    }
}
