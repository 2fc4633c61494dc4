/*
 * Hosts the node check error screen for one station and one error group. toGo packs the station
 * id, group and filter flag into the intent. onUserComponentSetup keeps the subcomponent the
 * fragment later asks for its presenter, and onCreateImpl adds the fragment that reads those
 * extras.
 */
package com.jalnolin.application.station.v2.assets.mcu.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class NodeCheckErrorActivity extends BaseUserActivity {

    public static final String STATION_NAME = "station_name";
    public static final String FILTER = "filter";
    public static final String GROUP = "group";
    public static final String STATION_ID = "station_id";
    NodeCheckErrorComponent nodeCheckErrorComponent;

    /**
     * The station id is written under the literal key, which equals STATION_ID, so the fragment's
     * lookup finds it.
     */
    public static void toGo(Context context, long stationId, NodeError.NodeErrorGroup group, boolean filter) {
        Intent intent = new Intent(context, NodeCheckErrorActivity.class);
        intent.putExtra("station_id", stationId);
        intent.putExtra(GROUP, group);
        intent.putExtra(FILTER, filter);
        context.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        this.nodeCheckErrorComponent = userComponent.nodeCheckErrorComponent();
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // A missing group extra makes the cast yield null and group.name throw; the catch
            // leaves the title unchanged.
            try {
                NodeError.NodeErrorGroup group = (NodeError.NodeErrorGroup) getIntent().getSerializableExtra(GROUP);
                actionBar.setTitle(group.name);
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (!isUserSessionStarted()) return;
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // After recreation the fragment manager already holds the fragment, so a second one is not
        // added.
        if (mainFragment == null) {
            mainFragment = Fragment.instantiate(this, NodeCheckErrorFragment.class.getName());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mainFragment, android.R.id.content);
        }
    }
}
