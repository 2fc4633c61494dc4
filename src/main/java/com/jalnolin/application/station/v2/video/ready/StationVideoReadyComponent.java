package com.jalnolin.application.station.v2.video.ready;

import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Supplies the camera list presenter of a station, either inside the station screen or in
 * StationVideoReadyActivity, and the legacy video component that shares its station id.
 */
@PerFragment
@Subcomponent(modules = StationModuleV2.class)
public interface StationVideoReadyComponent {

    StationVideoReadyPresenter presenter();

    StationVideoComponent stationVideoComponent();
}
