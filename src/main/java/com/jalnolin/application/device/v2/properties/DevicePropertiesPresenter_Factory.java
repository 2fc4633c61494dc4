/*
 * Dagger factory for DevicePropertiesPresenter. It keeps a members injector and five providers.
 * Each get() reads every provider once, builds a new presenter from those values and runs member
 * injection on it before returning it. create() builds the factory statically with the same
 * arguments, and nothing is cached between calls.
 */
package com.jalnolin.application.device.v2.properties;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DevicePropertiesPresenter_Factory implements Factory<DevicePropertiesPresenter> {
  private final MembersInjector<DevicePropertiesPresenter> devicePropertiesPresenterMembersInjector;

  /**
   * Unboxed when passed to the constructor, so a null from this provider or from devIdProvider
   * throws NullPointerException at get().
   */
  private final Provider<Integer> devTypeProvider;

  private final Provider<Long> devIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  public DevicePropertiesPresenter_Factory(
      MembersInjector<DevicePropertiesPresenter> devicePropertiesPresenterMembersInjector,
      Provider<Integer> devTypeProvider,
      Provider<Long> devIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    // Checked only when assertions are enabled; without them a null provider fails at the first
    // get().
    assert devicePropertiesPresenterMembersInjector != null;
    this.devicePropertiesPresenterMembersInjector = devicePropertiesPresenterMembersInjector;
    assert devTypeProvider != null;
    this.devTypeProvider = devTypeProvider;
    assert devIdProvider != null;
    this.devIdProvider = devIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  @Override
  public DevicePropertiesPresenter get() {
    // Constructor order is devType, devId, devicesRepository, dataDictRepository, qiniuService,
    // with the repositories in the reverse order from DeviceMaintenanceAddPresenter's constructor.
    return MembersInjectors.injectMembers(
        devicePropertiesPresenterMembersInjector,
        new DevicePropertiesPresenter(devTypeProvider.get(), devIdProvider.get(), devicesRepositoryProvider.get(), dataDictRepositoryProvider.get(), qiniuServiceProvider.get()));
  }

  public static Factory<DevicePropertiesPresenter> create(
      MembersInjector<DevicePropertiesPresenter> devicePropertiesPresenterMembersInjector,
      Provider<Integer> devTypeProvider,
      Provider<Long> devIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    return new DevicePropertiesPresenter_Factory(devicePropertiesPresenterMembersInjector, devTypeProvider, devIdProvider, devicesRepositoryProvider, dataDictRepositoryProvider, qiniuServiceProvider);
  }
}
