/*
 * Dagger factory for DeviceMaintenanceAddPresenter. It holds one Provider per constructor argument
 * plus a members injector. On each get() it pulls a fresh value from every provider, calls the
 * constructor, then runs member injection on the new object. Nothing is cached, so every get()
 * gives a new presenter, and create() is a static alternative to the constructor.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceMaintenanceAddPresenter_Factory implements Factory<DeviceMaintenanceAddPresenter> {
  /**
   * Runs after construction on the new presenter; MembersInjectors.injectMembers returns the same
   * instance it was given.
   */
  private final MembersInjector<DeviceMaintenanceAddPresenter> deviceMaintenanceAddPresenterMembersInjector;

  /**
   * The Integer and Long providers are unboxed at the constructor call, so a provider that returns
   * null would throw NullPointerException there.
   */
  private final Provider<Integer> typeIdProvider;

  private final Provider<String> typeNameProvider;

  private final Provider<Integer> devTypeProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<Long> devIdProvider;

  private final Provider<Long> stationIdProvider;

  public DeviceMaintenanceAddPresenter_Factory(
      MembersInjector<DeviceMaintenanceAddPresenter> deviceMaintenanceAddPresenterMembersInjector,
      Provider<Integer> typeIdProvider,
      Provider<String> typeNameProvider,
      Provider<Integer> devTypeProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Long> userIdProvider,
      Provider<Long> devIdProvider,
      Provider<Long> stationIdProvider) {
    // Each assert fires only when the VM runs with assertions enabled; otherwise a null provider
    // shows up later, at get().
    assert deviceMaintenanceAddPresenterMembersInjector != null;
    this.deviceMaintenanceAddPresenterMembersInjector = deviceMaintenanceAddPresenterMembersInjector;
    assert typeIdProvider != null;
    this.typeIdProvider = typeIdProvider;
    assert typeNameProvider != null;
    this.typeNameProvider = typeNameProvider;
    assert devTypeProvider != null;
    this.devTypeProvider = devTypeProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert devIdProvider != null;
    this.devIdProvider = devIdProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
  }

  @Override
  public DeviceMaintenanceAddPresenter get() {
    // Arguments must stay in constructor order: typeId, typeName, devType, the three services,
    // then userId, devId and stationId. Swapping two providers of the same boxed type (the
    // Integers or the Longs) would still compile but mix up the values.
    return MembersInjectors.injectMembers(
        deviceMaintenanceAddPresenterMembersInjector,
        new DeviceMaintenanceAddPresenter(typeIdProvider.get(), typeNameProvider.get(), devTypeProvider.get(), dataDictRepositoryProvider.get(), devicesRepositoryProvider.get(), qiniuServiceProvider.get(), userIdProvider.get(), devIdProvider.get(), stationIdProvider.get()));
  }

  public static Factory<DeviceMaintenanceAddPresenter> create(
      MembersInjector<DeviceMaintenanceAddPresenter> deviceMaintenanceAddPresenterMembersInjector,
      Provider<Integer> typeIdProvider,
      Provider<String> typeNameProvider,
      Provider<Integer> devTypeProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Long> userIdProvider,
      Provider<Long> devIdProvider,
      Provider<Long> stationIdProvider) {
    return new DeviceMaintenanceAddPresenter_Factory(deviceMaintenanceAddPresenterMembersInjector, typeIdProvider, typeNameProvider, devTypeProvider, dataDictRepositoryProvider, devicesRepositoryProvider, qiniuServiceProvider, userIdProvider, devIdProvider, stationIdProvider);
  }
}
