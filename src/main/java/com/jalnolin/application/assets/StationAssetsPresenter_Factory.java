/*
 * Creates a StationAssetsPresenter from a StationsRepository and passes it through a
 * MembersInjector before returning it.
 */
package com.jalnolin.application.assets;

import com.jalnolin.common.data.station.StationsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter and then applies member injection to it.
 */
public final class StationAssetsPresenter_Factory implements Factory<StationAssetsPresenter> {
  private final MembersInjector<StationAssetsPresenter> stationAssetsPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  public StationAssetsPresenter_Factory(
      MembersInjector<StationAssetsPresenter> stationAssetsPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider) {
    // Both dependencies are checked by assert only, which does nothing unless assertions are
    // enabled.
    assert stationAssetsPresenterMembersInjector != null;
    this.stationAssetsPresenterMembersInjector = stationAssetsPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
  }

  @Override
  public StationAssetsPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // presenter; members set by injection are still unset while the constructor runs, so the
    // constructor must not use them.
    return MembersInjectors.injectMembers(
        stationAssetsPresenterMembersInjector,
        new StationAssetsPresenter(stationsRepositoryProvider.get()));
  }

  public static Factory<StationAssetsPresenter> create(
      MembersInjector<StationAssetsPresenter> stationAssetsPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider) {
    return new StationAssetsPresenter_Factory(
        stationAssetsPresenterMembersInjector, stationsRepositoryProvider);
  }
}
