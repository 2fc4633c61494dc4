/*
 * Factory that a Dagger component can hold to make StationCircuitPresenter instances. It keeps one
 * members injector and one provider per constructor argument, in the constructor's order: the
 * devices repository, then the dictionary repository.
 */
package com.jalnolin.application.assets.circuit;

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

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public StationCircuitPresenter_Factory(
      MembersInjector<StationCircuitPresenter> stationCircuitPresenterMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // The asserts state that no collaborator may be null, but Java checks them only when
    // assertions are enabled; otherwise a null provider fails with NullPointerException inside
    // get().
    assert stationCircuitPresenterMembersInjector != null;
    this.stationCircuitPresenterMembersInjector = stationCircuitPresenterMembersInjector;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public StationCircuitPresenter get() {
    // MembersInjectors.injectMembers hands back the same instance it injected, so the caller
    // receives the fully prepared presenter.
    return MembersInjectors.injectMembers(
        stationCircuitPresenterMembersInjector,
        new StationCircuitPresenter(
            devicesRepositoryProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor, with the same argument order and the same non-null
   * requirements.
   */
  public static Factory<StationCircuitPresenter> create(
      MembersInjector<StationCircuitPresenter> stationCircuitPresenterMembersInjector,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new StationCircuitPresenter_Factory(
        stationCircuitPresenterMembersInjector,
        devicesRepositoryProvider,
        dataDictRepositoryProvider);
  }
}
