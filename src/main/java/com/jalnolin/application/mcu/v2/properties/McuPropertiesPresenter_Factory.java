/*
 * Builds a McuPropertiesPresenter from an MCU id provider and a devices repository provider, then
 * runs the members injector on it. The constructor asserts that each argument is not null. Nothing
 * is cached, so each get() reads both providers again and returns a new presenter.
 */
package com.jalnolin.application.mcu.v2.properties;

import com.jalnolin.common.data.device.DevicesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class McuPropertiesPresenter_Factory implements Factory<McuPropertiesPresenter> {
  private final MembersInjector<McuPropertiesPresenter> mcuPropertiesPresenterMembersInjector;

  private final Provider<Long> mcuIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public McuPropertiesPresenter_Factory(
      MembersInjector<McuPropertiesPresenter> mcuPropertiesPresenterMembersInjector,
      Provider<Long> mcuIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    assert mcuPropertiesPresenterMembersInjector != null;
    this.mcuPropertiesPresenterMembersInjector = mcuPropertiesPresenterMembersInjector;
    assert mcuIdProvider != null;
    this.mcuIdProvider = mcuIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public McuPropertiesPresenter get() {
    // The Long from mcuIdProvider is unboxed into the presenter's long parameter, so a null from
    // that provider would throw here.
    return MembersInjectors.injectMembers(
        mcuPropertiesPresenterMembersInjector,
        new McuPropertiesPresenter(mcuIdProvider.get(), devicesRepositoryProvider.get()));
  }

  /**
   * Wraps the constructor with the same three arguments in the same order.
   */
  public static Factory<McuPropertiesPresenter> create(
      MembersInjector<McuPropertiesPresenter> mcuPropertiesPresenterMembersInjector,
      Provider<Long> mcuIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new McuPropertiesPresenter_Factory(mcuPropertiesPresenterMembersInjector, mcuIdProvider, devicesRepositoryProvider);
  }
}
