package com.jalnolin.application.station.v2.assets.circuit;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Supplies the presenter of the circuit page of the station assets.
 */
@PerFragment
@Subcomponent
public interface StationCircuitComponent {
    StationCircuitPresenter presenter();
}
