package com.jalnolin.application.station.v2.assets;

import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * The assets page of a station (from the station screen, or from the main screen for a customer):
 * its presenter, and the circuit and MCU pages it holds, which share its station id and workspace.
 */
@PerActivity
@Subcomponent(modules = {StationModuleV2.class, MainModule.class})
public interface StationAssetsComponent {

    StationAssetsPresenter presenter();

    StationCircuitComponent stationCircuitComponent();

    StationMcuComponent stationMcuComponent();
}
