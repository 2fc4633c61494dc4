/*
 * Builds a DeviceMaintainRecordPresenter for Dagger from a members injector and five providers,
 * one per constructor parameter. Every get() reads each provider, constructs a new presenter and
 * runs the members injector on it before returning; no instance is cached.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceMaintainRecordPresenter_Factory implements Factory<DeviceMaintainRecordPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterMembersInjector;

  /**
   * This and stationProvider both supply Long values that get() unboxes, so a null from either
   * throws NullPointerException.
   */
  private final Provider<Long> devIdProvider;

  private final Provider<Long> stationProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  public DeviceMaintainRecordPresenter_Factory(
      MembersInjector<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Long> stationProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    // These asserts catch a null argument only when Java assertions are enabled; otherwise the
    // null is stored and the first get() fails.
    assert deviceMaintainRecordPresenterMembersInjector != null;
    this.deviceMaintainRecordPresenterMembersInjector = deviceMaintainRecordPresenterMembersInjector;
    assert devIdProvider != null;
    this.devIdProvider = devIdProvider;
    assert stationProvider != null;
    this.stationProvider = stationProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
  }

  @Override
  public DeviceMaintainRecordPresenter get() {
    // Arguments go in constructor order: device id, station, devices repository, dictionary, image
    // service. Swapping the two Long providers would compile and silently exchange id and station.
    return MembersInjectors.injectMembers(
        deviceMaintainRecordPresenterMembersInjector,
        new DeviceMaintainRecordPresenter(devIdProvider.get(), stationProvider.get(), devicesRepositoryProvider.get(), dataDictRepositoryProvider.get(), qiniuServiceProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<DeviceMaintainRecordPresenter> create(
      MembersInjector<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Long> stationProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider) {
    return new DeviceMaintainRecordPresenter_Factory(deviceMaintainRecordPresenterMembersInjector, devIdProvider, stationProvider, devicesRepositoryProvider, dataDictRepositoryProvider, qiniuServiceProvider);
  }
}
