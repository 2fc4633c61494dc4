/*
 * Activity-scoped Dagger subcomponent using StationListPresenterModule; inject fills
 * StationListActivity's @Inject members from those bindings.
 */
package com.jalnolin.application.station.stationlist;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = StationListPresenterModule.class)
public interface StationListComponent {

    void inject(StationListActivity activity);
}
