/*
 * Hosts the station assets screen: when a user session is started it puts a StationAssetsFragment
 * into the content area and builds a StationAssetsComponent from the stored user component. The
 * fragment's createPresenter reads that component through stationAssetsComponent(), which returns
 * null until onCreateImpl has run with a started session.
 */
package com.jalnolin.application.assets;

import android.os.Bundle;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

public class AssetsManagerActivity extends BaseUserActivity {
    public UserComponent mUserComponent;
    public StationAssetsComponent component;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        // Kept so onCreateImpl can derive the assets component from it.
        this.mUserComponent = userComponent;
    }

    @Override
    protected void onSetupActionBar() {

    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        if (isUserSessionStarted()) {
            // Looking in the content container finds a fragment restored after recreation, so a
            // second copy is not added.
            StationAssetsFragment fragment = (StationAssetsFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = StationAssetsFragment.newInstance();
                getSupportFragmentManager().beginTransaction().remove(fragment);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Built on every onCreateImpl, including recreation; inject fills the fragment's
            // mRxBus.
            component = mUserComponent.addStationAssetsComponent(new StationAssetsModule());
            component.inject(fragment);
        }
    }

    public StationAssetsComponent stationAssetsComponent() {
        return component;
    }
}
