/*
 * Hosts the station graph screen in a single StationGraphFragment. The static launchers pack
 * station, workspace and graph identifiers into intent extras. onUserComponentSetup reads those
 * extras back into a StationModuleV2 and builds the StationGraphComponent, which getComponent
 * exposes. onSetupActionBar sets the action bar and its default title, which setTitle can later
 * replace. onCreateImpl adds the fragment only once a user session has started.
 */
package com.jalnolin.application.station.v2.graph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.R;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class StationGraphActivity extends BaseUserActivity {
    public static final String STATION_ID = "station_id";
    public static final String STATION_NAME = "station_name";
    public static final String WORKSPACE = "workspace";
    public static final String GRAPH_PICTURE_ID = "graph_picture_id";
    public static final String GRAPH_ELEMENT_ID = "graph_element_id";
    // 区别graph模块的两者入口:station leaflet 的下钻功能和  电站中用户点进去的图形界面
    public static final String GRAPH_LEAFLET = "station_leaflet";
    private StationGraphComponent component;
    private ActionBar actionBar;

    /**
     * Sets the name, picture and element extras in addition to station and workspace, so the
     * component receives real graph identifiers instead of the 0 defaults.
     */
    public static void skipToStationGraphActivity(Context context, long station_id, String substation_name, int workspace, int graph_picture_id, int graph_element_id) {
        Intent intent = new Intent(context, StationGraphActivity.class);
        intent.putExtra(STATION_ID, station_id);
        intent.putExtra(WORKSPACE, workspace);
        intent.putExtra(STATION_NAME, substation_name);
        intent.putExtra(GRAPH_PICTURE_ID, graph_picture_id);
        intent.putExtra(GRAPH_ELEMENT_ID, graph_element_id);
        context.startActivity(intent);
    }
    /**
     * Same extras as the full launcher above, plus GRAPH_LEAFLET set to true.
     */
    public static void skipToStationNewGraphActivity(Context context, long station_id, String substation_name, int workspace, int graph_picture_id, int graph_element_id) {
        Intent intent = new Intent(context, StationGraphActivity.class);
        intent.putExtra(STATION_ID, station_id);
        intent.putExtra(WORKSPACE, workspace);
        intent.putExtra(STATION_NAME, substation_name);
        intent.putExtra(GRAPH_PICTURE_ID, graph_picture_id);
        intent.putExtra(GRAPH_ELEMENT_ID, graph_element_id);
        intent.putExtra(GRAPH_LEAFLET, true);
        context.startActivity(intent);
    }

    /**
     * Only the station id and workspace are set. For example, launching with station 12 and
     * workspace 3 gives a module built from (12, 3, 0, 0, 0), because the picture and element
     * extras are absent.
     */
    public static void skipToStationGraphActivity(Context context, long station_id, int workspace) {

        Intent intent = new Intent(context, StationGraphActivity.class);
        intent.putExtra(STATION_ID, station_id);
        intent.putExtra(WORKSPACE, workspace);
        context.startActivity(intent);
    }

    @Override
    protected void onUserComponentSetup(UserComponent component) {
        // Any extra missing from the intent falls back to 0, and the fifth module argument is the
        // literal 0.
        this.component = component.stationGraphComponent(new StationModuleV2(
                        getIntent().getLongExtra(STATION_ID, 0),
                        getIntent().getIntExtra(WORKSPACE, 0),
                        getIntent().getIntExtra(GRAPH_PICTURE_ID, 0),
                        getIntent().getIntExtra(GRAPH_ELEMENT_ID, 0),
                        0
                ),
                new ActivityModule(this)
        );
    }

    /**
     * Returns null until onUserComponentSetup has run.
     */
    public StationGraphComponent getComponent() {
        return component;
    }

    @Override
    protected void onSetupActionBar() {
        // If the theme supplies no action bar, this stays null and later setTitle calls have no
        // effect.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.station_graph_activity);
        }
    }

    /**
     * Ignores null titles and any call made while the action bar is unset, leaving the current
     * title in place.
     */
    public void setTitle(String title) {
        if (actionBar != null && title != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started user session, no fragment is added and the content area stays empty.
        if (isUserSessionStarted()) {
            Fragment graphFragment = getSupportFragmentManager().findFragmentById(android.R.id.content);

            // After recreation, the fragment manager has already restored the fragment into
            // android.R.id.content; this check prevents adding a second copy.
            if (graphFragment == null) {
                graphFragment = Fragment.instantiate(this, StationGraphFragment.class.getName());
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), graphFragment, android.R.id.content);
            }
        }
    }
}
