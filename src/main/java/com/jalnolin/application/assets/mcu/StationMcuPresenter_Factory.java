/*
 * Factory for StationMcuPresenter that holds a members injector and a provider for the presenter's
 * single repository argument.
 */
package com.jalnolin.application.assets.mcu;

import com.jalnolin.common.data.device.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the providers' current values and then
 * applies member injection to it.
 */
public final class StationMcuPresenter_Factory implements Factory<StationMcuPresenter> {
  private final MembersInjector<StationMcuPresenter> stationMcuPresenterMembersInjector;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public StationMcuPresenter_Factory(
      MembersInjector<StationMcuPresenter> stationMcuPresenterMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    // The assertions state the non-null precondition, but they run only when the JVM enables
    // assertions.
    assert stationMcuPresenterMembersInjector != null;
    this.stationMcuPresenterMembersInjector = stationMcuPresenterMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public StationMcuPresenter get() {
    // The injector returns the instance it was given, so get() hands back the same presenter it
    // just built.
    return MembersInjectors.injectMembers(
        stationMcuPresenterMembersInjector,
        new StationMcuPresenter(
            devicesRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor; it adds no checks of its own.
   */
  public static Factory<StationMcuPresenter> create(
      MembersInjector<StationMcuPresenter> stationMcuPresenterMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new StationMcuPresenter_Factory(
        stationMcuPresenterMembersInjector,
        devicesRepositoryProvider);
  }
}
