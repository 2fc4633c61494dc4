package com.jalnolin.application.station.v2.graph;

import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * The one-line graph of a station, from the station screen or from StationGraphActivity.
 */
@PerActivity
@Subcomponent(modules = {StationModuleV2.class, ActivityModule.class})
public interface StationGraphComponent {
    StationGraphPresenter presenter();
}
