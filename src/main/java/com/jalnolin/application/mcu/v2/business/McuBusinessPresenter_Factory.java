/*
 * Builds a McuBusinessPresenter from a members injector and seven providers. Two of those
 * providers are Provider<Long>, one for the MCU id and one for the station id. They are
 * distinguished only by their position in the parameter lists. The constructor stores each
 * argument after a null assert. Each get() reads every provider once, in constructor order. It
 * creates the presenter from those values and runs the members injector on it before returning.
 */
package com.jalnolin.application.mcu.v2.business;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class McuBusinessPresenter_Factory implements Factory<McuBusinessPresenter> {
  private final MembersInjector<McuBusinessPresenter> mcuBusinessPresenterMembersInjector;

  private final Provider<Long> mcuIdProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<Long> stationIdProvider;

  public McuBusinessPresenter_Factory(
      MembersInjector<McuBusinessPresenter> mcuBusinessPresenterMembersInjector,
      Provider<Long> mcuIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Long> stationIdProvider) {
    // The asserts act only with assertions enabled; a null that gets past them fails on the first
    // get().
    assert mcuBusinessPresenterMembersInjector != null;
    this.mcuBusinessPresenterMembersInjector = mcuBusinessPresenterMembersInjector;
    assert mcuIdProvider != null;
    this.mcuIdProvider = mcuIdProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
  }

  @Override
  public McuBusinessPresenter get() {
    // The two Long values are unboxed into the presenter's long parameters. A provider returning
    // null would throw a NullPointerException here. McuInfoModule's providers box real long
    // values, so they return no null. A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        mcuBusinessPresenterMembersInjector,
        new McuBusinessPresenter(mcuIdProvider.get(), devicesRepositoryProvider.get(), dataDictRepositoryProvider.get(), defectRepositoryProvider.get(), userCompanyManagerProvider.get(), qiniuServiceProvider.get(), stationIdProvider.get()));
  }

  /**
   * Both Long providers have the same type, so swapping mcuIdProvider and stationIdProvider in a
   * call to create would compile and exchange the ids.
   */
  public static Factory<McuBusinessPresenter> create(
      MembersInjector<McuBusinessPresenter> mcuBusinessPresenterMembersInjector,
      Provider<Long> mcuIdProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<Long> stationIdProvider) {
    return new McuBusinessPresenter_Factory(mcuBusinessPresenterMembersInjector, mcuIdProvider, devicesRepositoryProvider, dataDictRepositoryProvider, defectRepositoryProvider, userCompanyManagerProvider, qiniuServiceProvider, stationIdProvider);
  }
}
