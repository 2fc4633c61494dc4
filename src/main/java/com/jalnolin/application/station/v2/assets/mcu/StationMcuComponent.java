package com.jalnolin.application.station.v2.assets.mcu;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Supplies the presenter of the mcu page of the station assets.
 */
@PerFragment
@Subcomponent
public interface StationMcuComponent {
    StationMcuPresenter presenter();
}
