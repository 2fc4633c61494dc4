/*
 * Dagger member injector for the MCU page: it sets a fragment's package-visible mRxBus from the
 * stored provider. Nothing is fetched until injectMembers runs.
 */
package com.jalnolin.application.assets.mcu;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Fills the RxBus field of a StationMcuFragment that already exists.
 */
public final class StationMcuFragment_MembersInjector implements MembersInjector<StationMcuFragment> {
    private final Provider<RxBus> mRxBusProvider;

    public StationMcuFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
        assert mRxBusProvider != null;
        this.mRxBusProvider = mRxBusProvider;
    }

    public static MembersInjector<StationMcuFragment> create(Provider<RxBus> mRxBusProvider) {
        return new StationMcuFragment_MembersInjector(mRxBusProvider);
    }

    @Override
    public void injectMembers(StationMcuFragment instance) {
        // A null target raises NullPointerException instead of being skipped, and each successful
        // call asks the provider anew.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mRxBus = mRxBusProvider.get();
        }
    }
}
