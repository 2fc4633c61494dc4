/*
 * Builds MaintenanceListPresenter objects for Dagger in two stages, constructor injection and then
 * member injection. Six providers feed the presenter's constructor, including an Integer app-type
 * value and a Long user-id value, each from its own binding. Each get() fetches all six values,
 * constructs a presenter and passes it through the member injector before returning it.
 * create(...) wraps the constructor with an identical argument list.
 */
package com.jalnolin.application.maintenance.list;

import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenanceListPresenter_Factory implements Factory<MaintenanceListPresenter> {
  private final MembersInjector<MaintenanceListPresenter> maintenanceListPresenterMembersInjector;

  private final Provider<MaintenanceRespository> mMaintenanceRespositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<DataDictRepository> mDictRepositoryProvider;

  private final Provider<MaintenanceHelper> mMaintenanceHelperProvider;

  /**
   * Boxed Integer and Long values come from their own bindings. If either provider yields null and
   * the matching constructor parameter is a primitive, unboxing in get() throws a
   * NullPointerException.
   */
  private final Provider<Integer> mAppTypeProvider;

  private final Provider<Long> mUserIdProvider;

  public MaintenanceListPresenter_Factory(
      MembersInjector<MaintenanceListPresenter> maintenanceListPresenterMembersInjector, 
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider, 
      Provider<UserCompanyManager> mUserCompanyManagerProvider, 
      Provider<DataDictRepository> mDictRepositoryProvider, 
      Provider<MaintenanceHelper> mMaintenanceHelperProvider, 
      Provider<Integer> mAppTypeProvider, 
      Provider<Long> mUserIdProvider) {  
    // These asserts take effect only with assertions enabled. Otherwise a null provider is kept
    // and fails at the first get().
    assert maintenanceListPresenterMembersInjector != null;
    this.maintenanceListPresenterMembersInjector = maintenanceListPresenterMembersInjector;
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
  public MaintenanceListPresenter get() {
    // Every call creates a new presenter. The six values are read in parameter order, so the two
    // boxed values must stay in the app-type then user-id positions. Both are plain number types,
    // and swapping them could still compile if the constructor accepts widened primitives. Member
    // injection runs last, on the constructed object.
    return MembersInjectors.injectMembers(
        maintenanceListPresenterMembersInjector, 
        new MaintenanceListPresenter(
            mMaintenanceRespositoryProvider.get(), 
            mUserCompanyManagerProvider.get(), 
            mDictRepositoryProvider.get(), 
            mMaintenanceHelperProvider.get(), 
            mAppTypeProvider.get(), 
            mUserIdProvider.get()));
  }

  /**
   * Same arguments, in the same order, as the constructor.
   */
  public static Factory<MaintenanceListPresenter> create(
      MembersInjector<MaintenanceListPresenter> maintenanceListPresenterMembersInjector, 
      Provider<MaintenanceRespository> mMaintenanceRespositoryProvider, 
      Provider<UserCompanyManager> mUserCompanyManagerProvider, 
      Provider<DataDictRepository> mDictRepositoryProvider, 
      Provider<MaintenanceHelper> mMaintenanceHelperProvider, 
      Provider<Integer> mAppTypeProvider, 
      Provider<Long> mUserIdProvider) {  
    return new MaintenanceListPresenter_Factory(
        maintenanceListPresenterMembersInjector, 
        mMaintenanceRespositoryProvider, 
        mUserCompanyManagerProvider, 
        mDictRepositoryProvider, 
        mMaintenanceHelperProvider, 
        mAppTypeProvider, 
        mUserIdProvider);
  }
}
