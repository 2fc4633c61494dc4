/*
 * Hosts the station video screen. The static helper starts it with a station id and name as intent
 * extras. onUserComponentSetup turns the id into the screen's dependency component. Once a user
 * session exists, onCreateImpl places StationVideoReadyFragment in the content container, and
 * onSetupActionBar titles the bar with the name.
 */
package com.jalnolin.application.station.v2.video.ready;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class StationVideoReadyActivity extends BaseUserActivity {

    public static final String STATION_ID = "station_id";
    public static final String STATION_NAME = "station_name";
    private StationVideoReadyComponent component;

    /**
     * Packs both extras under the keys that onUserComponentSetup and onSetupActionBar read back.
     */
    public static void skipToStationVideoReadyActivity(Context context, long stationId, String stationName) {
        Intent intent = new Intent(context, StationVideoReadyActivity.class);
        intent.putExtra(STATION_ID, stationId);
        intent.putExtra(STATION_NAME, stationName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // After recreation the fragment manager may already hold a fragment in the container,
            // so a new one is added only when none is found, avoiding two stacked copies.
            Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = Fragment.instantiate(this, StationVideoReadyFragment.class.getName());
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
        }
    }

    /**
     * Stays null until onUserComponentSetup has run.
     */
    public StationVideoReadyComponent getComponent() {
        return component;
    }

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // A missing STATION_ID extra yields station id 0; the other four constructor arguments are
        // always 0 here.
        component = userComponent.stationVideoReadyComponent(new StationModuleV2(getIntent().getLongExtra
                (STATION_ID, 0), 0, 0, 0, 0));
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);

            String name = getIntent().getStringExtra(STATION_NAME);
            // Without a name extra the title falls back to a fixed label instead of showing
            // nothing.
            if (name == null) {
                name = "站点";
            }
            actionBar.setTitle(name);
        }
    }

}
