/*
 * Dagger member injector for the circuit page: given a fragment built elsewhere, it sets the
 * fragment's package-visible mRxBus from the provider. The constructor and create only keep the
 * provider, so no RxBus is fetched until injectMembers runs.
 */
package com.jalnolin.application.assets.circuit;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Fills the RxBus field of a StationCircuitFragment that already exists.
 */
public final class StationCircuitFragment_MembersInjector implements MembersInjector<StationCircuitFragment> {
    private final Provider<RxBus> mRxBusProvider;

    public StationCircuitFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
        assert mRxBusProvider != null;
        this.mRxBusProvider = mRxBusProvider;
    }

    public static MembersInjector<StationCircuitFragment> create(Provider<RxBus> mRxBusProvider) {
        return new StationCircuitFragment_MembersInjector(mRxBusProvider);
    }

    @Override
    public void injectMembers(StationCircuitFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider anew, so whether injected fragments share one bus
            // depends on how RxBus is bound.
            instance.mRxBus = mRxBusProvider.get();
        }
    }
}
