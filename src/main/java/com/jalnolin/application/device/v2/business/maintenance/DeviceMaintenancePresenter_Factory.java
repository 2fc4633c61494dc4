/*
 * Builds a DeviceMaintenancePresenter for Dagger from a members injector and six providers, one
 * per constructor parameter. Every get() reads each provider, constructs a new presenter and
 * passes it through the members injector before returning it; no instance is kept here.
 */
package com.jalnolin.application.device.v2.business.maintenance;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceMaintenancePresenter_Factory implements Factory<DeviceMaintenancePresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<DeviceMaintenancePresenter> deviceMaintenancePresenterMembersInjector;

  /**
   * get() unboxes this Long into the long device id; a null value throws NullPointerException.
   */
  private final Provider<Long> devIdProvider;

  private final Provider<Integer> devTypeProvider;

  private final Provider<Long> stationIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  public DeviceMaintenancePresenter_Factory(
      MembersInjector<DeviceMaintenancePresenter> deviceMaintenancePresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Integer> devTypeProvider,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    // Null arguments are rejected only when Java assertions are enabled; otherwise they are stored
    // and the first get() fails.
    assert deviceMaintenancePresenterMembersInjector != null;
    this.deviceMaintenancePresenterMembersInjector = deviceMaintenancePresenterMembersInjector;
    assert devIdProvider != null;
    this.devIdProvider = devIdProvider;
    assert devTypeProvider != null;
    this.devTypeProvider = devTypeProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  @Override
  public DeviceMaintenancePresenter get() {
    // Arguments follow constructor order: device id, type, station, devices repository,
    // dictionary, image service. The id and station providers are both Long, so swapping them
    // would still compile.
    return MembersInjectors.injectMembers(
        deviceMaintenancePresenterMembersInjector,
        new DeviceMaintenancePresenter(devIdProvider.get(), devTypeProvider.get(), stationIdProvider.get(), devicesRepositoryProvider.get(), dataDictRepositoryProvider.get(), qiniuServiceProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<DeviceMaintenancePresenter> create(
      MembersInjector<DeviceMaintenancePresenter> deviceMaintenancePresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Integer> devTypeProvider,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    return new DeviceMaintenancePresenter_Factory(deviceMaintenancePresenterMembersInjector, devIdProvider, devTypeProvider, stationIdProvider, devicesRepositoryProvider, dataDictRepositoryProvider, qiniuServiceProvider);
  }
}
