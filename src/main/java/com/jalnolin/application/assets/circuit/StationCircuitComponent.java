package com.jalnolin.application.assets.circuit;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Supplies the presenter of the circuit page of the device ledger and fills the page's RxBus.
 */
@PerFragment
@Subcomponent
public interface StationCircuitComponent {
    StationCircuitPresenter presenter();

    void inject(StationCircuitFragment fragment);
}
