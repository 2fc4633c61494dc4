/*
 * Hosts the station picker: once a user session exists it puts one StationListFragment in the
 * content area, reusing a fragment already restored there, and builds the station list component
 * around it to inject the presenter.
 */
package com.jalnolin.application.station.stationlist;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.utils.ActivityUtils;

import javax.inject.Inject;

public class StationListActivity extends BaseUserActivity {

    private UserComponent mUserComponent;

    @Inject
    StationListPresenter mPresenter;

    @Override
    protected void onUserComponentSetup(UserComponent userComponent) {
        mUserComponent = userComponent;
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // Without a started session nothing is added or injected, so mPresenter stays null.
        if (isUserSessionStarted()){
            StationListFragment fragment = (StationListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
            if (fragment == null) {
                fragment = StationListFragment.getInstance();
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, android.R.id.content);
            }
            // Uses the component stored by onUserComponentSetup, so that callback has to have run
            // before this point.
            mUserComponent.stationListComponent(new StationListPresenterModule(fragment)).inject(this);
        }
    }

    @Override
    protected void onSetupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("请选择要关联的站点");
        }
    }
}
