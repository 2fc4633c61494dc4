package com.jalnolin.application.assets;

import com.jalnolin.application.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.assets.mcu.StationMcuComponent;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * The device ledger screen (AssetsManagerActivity): its presenter, and the children of its circuit
 * and MCU pages.
 */
@PerActivity
@Subcomponent(modules = StationAssetsModule.class)
public interface StationAssetsComponent {
    StationAssetsPresenter presenter();

    void inject(StationAssetsFragment fragment);

    StationCircuitComponent stationCircuitComponent();

    StationMcuComponent stationMcuComponent();
}
