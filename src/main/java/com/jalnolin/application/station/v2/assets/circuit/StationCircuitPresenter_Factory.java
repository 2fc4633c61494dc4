/*
 * Builds StationCircuitPresenter instances for the Dagger graph. The constructor keeps one
 * provider per constructor argument plus the members injector; get asks each provider for its
 * current value, constructs the presenter and passes it through member injection before returning
 * it. create is the static entry point the generated component uses to build the factory.
 */
package com.jalnolin.application.station.v2.assets.circuit;

import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new presenter from the providers' current values and then
 * applies member injection to it.
 */
public final class StationCircuitPresenter_Factory implements Factory<StationCircuitPresenter> {
  private final MembersInjector<StationCircuitPresenter> stationCircuitPresenterMembersInjector;

  /**
   * Yields a boxed Long that is unboxed into the presenter's long parameter, so a null value would
   * throw NullPointerException in get.
   */
  private final Provider<Long> stationIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * Unboxed to int for the presenter's workspace parameter, so it must not yield null either.
   */
  private final Provider<Integer> workspaceProvider;

  private final Provider<MainContainer> mainContainerProvider;

  public StationCircuitPresenter_Factory(
      MembersInjector<StationCircuitPresenter> stationCircuitPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Integer> workspaceProvider,
      Provider<MainContainer> mainContainerProvider) {
    // These null checks run only when the runtime enables assertions; otherwise a null provider
    // fails later, in get.
    assert stationCircuitPresenterMembersInjector != null;
    this.stationCircuitPresenterMembersInjector = stationCircuitPresenterMembersInjector;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert mainContainerProvider != null;
    this.mainContainerProvider = mainContainerProvider;
  }

  @Override
  public StationCircuitPresenter get() {
    // The presenter is constructed first and then member-injected, so injected members are not yet
    // set while the constructor runs.
    return MembersInjectors.injectMembers(
        stationCircuitPresenterMembersInjector,
        new StationCircuitPresenter(
            stationIdProvider.get(),
            devicesRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            workspaceProvider.get(),
            mainContainerProvider.get()));
  }

  /**
   * Same as calling the constructor; typed as Factory so callers depend only on the interface.
   */
  public static Factory<StationCircuitPresenter> create(
      MembersInjector<StationCircuitPresenter> stationCircuitPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<Integer> workspaceProvider,
      Provider<MainContainer> mainContainerProvider) {
    return new StationCircuitPresenter_Factory(
        stationCircuitPresenterMembersInjector,
        stationIdProvider,
        devicesRepositoryProvider,
        dataDictRepositoryProvider,
        workspaceProvider,
        mainContainerProvider);
  }
}
