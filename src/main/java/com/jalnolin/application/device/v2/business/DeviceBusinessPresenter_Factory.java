/*
 * Builds a DeviceBusinessPresenter for Dagger from a members injector and seven providers, one per
 * constructor parameter. Every get() reads each provider, constructs a new presenter and passes it
 * through the members injector before returning it; the factory keeps no presenter of its own.
 */
package com.jalnolin.application.device.v2.business;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DeviceBusinessPresenter_Factory implements Factory<DeviceBusinessPresenter> {
  /**
   * Applied to each new presenter after its constructor has run.
   */
  private final MembersInjector<DeviceBusinessPresenter> deviceBusinessPresenterMembersInjector;

  /**
   * This and the other two boxed providers are unboxed into long and int parameters in get(), so a
   * null value from any of them throws NullPointerException.
   */
  private final Provider<Long> devIdProvider;

  private final Provider<Integer> devTypeProvider;

  private final Provider<Long> stationIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public DeviceBusinessPresenter_Factory(
      MembersInjector<DeviceBusinessPresenter> deviceBusinessPresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Integer> devTypeProvider,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // Each assert rejects a null argument only when Java assertions are enabled; otherwise the
    // null is stored and the first get() fails.
    assert deviceBusinessPresenterMembersInjector != null;
    this.deviceBusinessPresenterMembersInjector = deviceBusinessPresenterMembersInjector;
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
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public DeviceBusinessPresenter get() {
    // Values are read in constructor parameter order: device id, type, station, then the four
    // services. The id and station providers are both Long, so swapping them would compile and
    // silently exchange the two values.
    return MembersInjectors.injectMembers(
        deviceBusinessPresenterMembersInjector,
        new DeviceBusinessPresenter(devIdProvider.get(), devTypeProvider.get(), stationIdProvider.get(), devicesRepositoryProvider.get(), dataDictRepositoryProvider.get(), defectRepositoryProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<DeviceBusinessPresenter> create(
      MembersInjector<DeviceBusinessPresenter> deviceBusinessPresenterMembersInjector,
      Provider<Long> devIdProvider,
      Provider<Integer> devTypeProvider,
      Provider<Long> stationIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new DeviceBusinessPresenter_Factory(deviceBusinessPresenterMembersInjector, devIdProvider, devTypeProvider, stationIdProvider, devicesRepositoryProvider, dataDictRepositoryProvider, defectRepositoryProvider, userCompanyManagerProvider);
  }
}
