package com.jalnolin.application.assets.mcu;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Supplies the presenter of the MCU page of the device ledger and fills the page's RxBus.
 */
@PerFragment
@Subcomponent
public interface StationMcuComponent {
    StationMcuPresenter presenter();

    void inject(StationMcuFragment fragment);
}
