/*
 * Builds StationMcuPresenter instances for Dagger from four constructor inputs and a members
 * injector, each held as a Provider. Nothing is cached: get() asks every provider again and
 * constructs a fresh presenter, so the station id and repository reflect the providers at that
 * moment. create() is the static entry point that only wraps the constructor.
 */
package com.jalnolin.application.station.v2.assets.mcu;

import com.jalnolin.application.main.v2.MainContainer;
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

  private final Provider<Long> stationIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<Integer> workspaceProvider;

  private final Provider<MainContainer> mainContainerProvider;

  public StationMcuPresenter_Factory(
      MembersInjector<StationMcuPresenter> stationMcuPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<Integer> workspaceProvider,
      Provider<MainContainer> mainContainerProvider) {
    // The asserts reject null providers only when the JVM runs with assertions enabled; otherwise
    // a null goes unnoticed until get() calls it.
    assert stationMcuPresenterMembersInjector != null;
    this.stationMcuPresenterMembersInjector = stationMcuPresenterMembersInjector;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert mainContainerProvider != null;
    this.mainContainerProvider = mainContainerProvider;
  }

  @Override
  public StationMcuPresenter get() {
    // Argument order must match the presenter constructor: station id, repository, workspace,
    // container; the boxed Long and Integer are unboxed into its long and int parameters.
    return MembersInjectors.injectMembers(
        stationMcuPresenterMembersInjector,
        new StationMcuPresenter(
            stationIdProvider.get(),
            devicesRepositoryProvider.get(),
            workspaceProvider.get(),
            mainContainerProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<StationMcuPresenter> create(
      MembersInjector<StationMcuPresenter> stationMcuPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<Integer> workspaceProvider,
      Provider<MainContainer> mainContainerProvider) {
    return new StationMcuPresenter_Factory(
        stationMcuPresenterMembersInjector,
        stationIdProvider,
        devicesRepositoryProvider,
        workspaceProvider,
        mainContainerProvider);
  }
}
