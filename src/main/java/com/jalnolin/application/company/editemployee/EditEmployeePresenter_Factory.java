/*
 * Builds EditEmployeePresenter instances from twelve providers, one per constructor parameter and
 * in the same order. The providers are kept as given and read only when get runs, so every call
 * asks each provider afresh and constructs a new presenter; any reuse depends on the providers
 * passed in. The static create method is a plain alternative to calling the constructor.
 */
package com.jalnolin.application.company.editemployee;

import android.support.v4.app.FragmentManager;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for {@link EditEmployeePresenter}
 */
public final class EditEmployeePresenter_Factory implements Factory<EditEmployeePresenter> {
  private final Provider<QiniuService> qiniuServiceProvider;
  private final Provider<EditEmployeeContract.View> viewProvider;
  /**
   * Station id and user id are both Provider<Long>; only their position keeps them apart, so
   * swapping the two arguments would still compile.
   */
  private final Provider<Long> stationIdProvider;
  private final Provider<UserDataStore> userDataStoreProvider;
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;
  private final Provider<StationsRepository> stationsRepositoryProvider;
  private final Provider<PermissionsController> permissionsControllerProvider;
  private final Provider<SysManRepository> sysManRepositoryProvider;
  /**
   * Unboxed to int inside get, so a provider returning null throws a NullPointerException there.
   */
  private final Provider<Integer> appTypeProvider;
  private final Provider<Long> userIdProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public EditEmployeePresenter_Factory(Provider<QiniuService> qiniuServiceProvider,
      Provider<EditEmployeeContract.View> viewProvider, Provider<Long> stationIdProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider, Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider, Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, at the first get.
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert fragmentManagerProvider != null;
    this.fragmentManagerProvider = fragmentManagerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public EditEmployeePresenter get() {
    // Arguments follow the presenter constructor's parameter order exactly; the boxed station id,
    // user id and app type are unboxed here.
    return new EditEmployeePresenter(qiniuServiceProvider.get(), viewProvider.get(),
        stationIdProvider.get(), userDataStoreProvider.get(), fragmentManagerProvider.get(),
        dataDictRepositoryProvider.get(), stationsRepositoryProvider.get(),
        permissionsControllerProvider.get(), sysManRepositoryProvider.get(), appTypeProvider.get(),
        userIdProvider.get(), userCompanyManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, returning the instance typed as the Factory interface.
   */
  public static Factory<EditEmployeePresenter> create(Provider<QiniuService> qiniuServiceProvider,
      Provider<EditEmployeeContract.View> viewProvider, Provider<Long> stationIdProvider,
      Provider<UserDataStore> userDataStoreProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider, Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider, Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new EditEmployeePresenter_Factory(qiniuServiceProvider, viewProvider, stationIdProvider,
        userDataStoreProvider, fragmentManagerProvider, dataDictRepositoryProvider,
        stationsRepositoryProvider, permissionsControllerProvider, sysManRepositoryProvider,
        appTypeProvider, userIdProvider, userCompanyManagerProvider);
  }
}
