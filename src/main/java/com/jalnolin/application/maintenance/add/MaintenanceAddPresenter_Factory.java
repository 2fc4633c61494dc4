/*
 * Dagger factory for MaintenanceAddPresenter that holds the presenter's members injector and nine
 * providers, one per constructor argument. get reads every provider, builds a new presenter with
 * those values, then applies member injection before returning it. Constructor arguments and
 * member injection are separate steps, so anything set by member injection is not yet available
 * while the constructor runs.
 */
package com.jalnolin.application.maintenance.add;

import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenanceAddPresenter_Factory implements Factory<MaintenanceAddPresenter> {
  /**
   * Applied after construction in get; it decides what member injection the presenter receives.
   */
  private final MembersInjector<MaintenanceAddPresenter> maintenanceAddPresenterMembersInjector;

  /**
   * Providers are kept unresolved and none is read until get, so each new presenter draws its own
   * values from them.
   */
  private final Provider<DataDictRepository> mDictRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<QiniuService> mQiniuServiceProvider;

  private final Provider<MaintenanceRespository> mMaintenanceRespositoryProvider;

  private final Provider<ObjectModelRepository> mObjectModelRepositoryProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<StationsRepository> mStationRespositoryProvider;

  private final Provider<SysUser> sysUserProvider;

  public MaintenanceAddPresenter_Factory(
      MembersInjector<MaintenanceAddPresenter> maintenanceAddPresenterMembersInjector,
      Provider<DataDictRepository> mDictRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider,
      Provider<ObjectModelRepository> mObjectModelRepositoryProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<StationsRepository> mStationRespositoryProvider,
      Provider<SysUser> sysUserProvider) {
    // Asserts only check when Java assertions are enabled; otherwise a null provider is caught at
    // the first get as a NullPointerException.
    assert maintenanceAddPresenterMembersInjector != null;
    this.maintenanceAddPresenterMembersInjector = maintenanceAddPresenterMembersInjector;
    assert mDictRepositoryProvider != null;
    this.mDictRepositoryProvider = mDictRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
    assert mMaintenanceRespositoryProvider != null;
    this.mMaintenanceRespositoryProvider = mMaintenanceRespositoryProvider;
    assert mObjectModelRepositoryProvider != null;
    this.mObjectModelRepositoryProvider = mObjectModelRepositoryProvider;
    assert maintenanceHelperProvider != null;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert mStationRespositoryProvider != null;
    this.mStationRespositoryProvider = mStationRespositoryProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  @Override
  public MaintenanceAddPresenter get() {
    // Providers are read in the constructor's parameter order, from the dictionary repository
    // first to SysUser last, so a change to that signature has to be matched here. injectMembers
    // returns the same presenter it received.
    return MembersInjectors.injectMembers(maintenanceAddPresenterMembersInjector, new MaintenanceAddPresenter(mDictRepositoryProvider.get(), mUserCompanyManagerProvider.get(), mQiniuServiceProvider.get(), mMaintenanceRespositoryProvider.get(), mObjectModelRepositoryProvider.get(), maintenanceHelperProvider.get(), mLocationRepositoryProvider.get(), mStationRespositoryProvider.get(), sysUserProvider.get()));
  }

  public static Factory<MaintenanceAddPresenter> create(
      MembersInjector<MaintenanceAddPresenter> maintenanceAddPresenterMembersInjector,
      Provider<DataDictRepository> mDictRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider,
      Provider<ObjectModelRepository> mObjectModelRepositoryProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<StationsRepository> mStationRespositoryProvider,
      Provider<SysUser> sysUserProvider) {
    // Static entry point for the component. It only stores the arguments and calls none of the
    // providers.
    return new MaintenanceAddPresenter_Factory(maintenanceAddPresenterMembersInjector, mDictRepositoryProvider, mUserCompanyManagerProvider, mQiniuServiceProvider, mMaintenanceRespositoryProvider, mObjectModelRepositoryProvider, maintenanceHelperProvider, mLocationRepositoryProvider, mStationRespositoryProvider, sysUserProvider);
  }
}
