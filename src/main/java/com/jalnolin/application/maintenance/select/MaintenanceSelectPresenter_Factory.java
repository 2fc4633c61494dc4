/*
 * Builds MaintenanceSelectPresenter objects for Dagger, with the same six kinds of dependency as
 * the maintenance list presenter factory. The constructor stores a member injector and six
 * providers. Each get() resolves every provider, constructs the presenter with those values and
 * then runs the member injector on it. create(...) is the static equivalent of the constructor.
 */
package com.jalnolin.application.maintenance.select;

import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenanceSelectPresenter_Factory implements Factory<MaintenanceSelectPresenter> {
  private final MembersInjector<MaintenanceSelectPresenter> maintenanceSelectPresenterMembersInjector;

  private final Provider<MaintenanceRespository> mMaintenanceRespositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<DataDictRepository> mDictRepositoryProvider;

  private final Provider<MaintenanceHelper> mMaintenanceHelperProvider;

  /**
   * The boxed Integer and Long values are resolved on every get() call. A null from either
   * provider fails during unboxing if the constructor takes the matching primitive.
   */
  private final Provider<Integer> mAppTypeProvider;

  private final Provider<Long> mUserIdProvider;

  public MaintenanceSelectPresenter_Factory(
      MembersInjector<MaintenanceSelectPresenter> maintenanceSelectPresenterMembersInjector, 
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider, 
      Provider<UserCompanyManager> mUserCompanyManagerProvider, 
      Provider<DataDictRepository> mDictRepositoryProvider, 
      Provider<MaintenanceHelper> mMaintenanceHelperProvider, 
      Provider<Integer> mAppTypeProvider, 
      Provider<Long> mUserIdProvider) {  
    // Null checks happen only when assertions are enabled. Without them, a null provider surfaces
    // later as a NullPointerException in get().
    assert maintenanceSelectPresenterMembersInjector != null;
    this.maintenanceSelectPresenterMembersInjector = maintenanceSelectPresenterMembersInjector;
    assert mMaintenanceRespositoryProvider != null;
    this.mMaintenanceRespositoryProvider = mMaintenanceRespositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mDictRepositoryProvider != null;
    this.mDictRepositoryProvider = mDictRepositoryProvider;
    assert mMaintenanceHelperProvider != null;
    this.mMaintenanceHelperProvider = mMaintenanceHelperProvider;
    assert mAppTypeProvider != null;
    this.mAppTypeProvider = mAppTypeProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
  }

  @Override
  public MaintenanceSelectPresenter get() {
    // Provider values are taken in constructor parameter order. A provider that throws stops
    // construction before later providers are read. The injector then sets the presenter's
    // members, and injectMembers returns that same presenter object.
    return MembersInjectors.injectMembers(
        maintenanceSelectPresenterMembersInjector, 
        new MaintenanceSelectPresenter(
            mMaintenanceRespositoryProvider.get(), 
            mUserCompanyManagerProvider.get(), 
            mDictRepositoryProvider.get(), 
            mMaintenanceHelperProvider.get(), 
            mAppTypeProvider.get(), 
            mUserIdProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor. The result is exposed only as a
   * Factory.
   */
  public static Factory<MaintenanceSelectPresenter> create(
      MembersInjector<MaintenanceSelectPresenter> maintenanceSelectPresenterMembersInjector, 
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider, 
      Provider<UserCompanyManager> mUserCompanyManagerProvider, 
      Provider<DataDictRepository> mDictRepositoryProvider, 
      Provider<MaintenanceHelper> mMaintenanceHelperProvider, 
      Provider<Integer> mAppTypeProvider, 
      Provider<Long> mUserIdProvider) {  
    return new MaintenanceSelectPresenter_Factory(
        maintenanceSelectPresenterMembersInjector, 
        mMaintenanceRespositoryProvider, 
        mUserCompanyManagerProvider, 
        mDictRepositoryProvider, 
        mMaintenanceHelperProvider, 
        mAppTypeProvider, 
        mUserIdProvider);
  }
}
