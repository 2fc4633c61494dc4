/*
 * Sets the RxBus field of a StationAssetsFragment from a provider stored at construction, asking
 * that provider once per injectMembers call.
 */
package com.jalnolin.application.assets;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Fills the RxBus field of a StationAssetsFragment that already exists.
 */
public final class StationAssetsFragment_MembersInjector implements MembersInjector<StationAssetsFragment> {
    private final Provider<RxBus> mRxBusProvider;

    public StationAssetsFragment_MembersInjector(Provider<RxBus> mRxBusProvider) {
        assert mRxBusProvider != null;
        this.mRxBusProvider = mRxBusProvider;
    }

    public static MembersInjector<StationAssetsFragment> create(Provider<RxBus> mRxBusProvider) {
        return new StationAssetsFragment_MembersInjector(mRxBusProvider);
    }

    @Override
    public void injectMembers(StationAssetsFragment instance) {
        // A null fragment throws before the provider is asked; the field is written directly, so
        // it must stay visible in this package.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mRxBus = mRxBusProvider.get();
        }
    }
}
