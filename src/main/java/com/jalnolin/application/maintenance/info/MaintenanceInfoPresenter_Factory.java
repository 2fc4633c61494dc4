/*
 * Builds MaintenanceInfoPresenter objects for Dagger in two stages: construction with seven
 * dependencies, then member injection on the finished object. The constructor stores one member
 * injector and seven providers. Each get() call pulls one value from every provider, passes them
 * to the presenter's constructor and then runs the member injector on the new presenter before
 * returning it. create(...) is a static shortcut for the constructor and takes the same arguments
 * in the same order. The factory holds only these final references, so get() can be called any
 * number of times; whether two presenters share a dependency is decided by the providers.
 */
package com.jalnolin.application.maintenance.info;

import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MaintenanceInfoPresenter_Factory implements Factory<MaintenanceInfoPresenter> {
  /**
   * Applies field and method injection to a presenter after its constructor has returned, so
   * members set this way are not yet available inside the constructor.
   */
  private final MembersInjector<MaintenanceInfoPresenter> maintenanceInfoPresenterMembersInjector;

  private final Provider<MaintenanceRespository> maintenanceRespositoryProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  private final Provider<DataDictRepository> dictDataSourceProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysUser> sysUserProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * The assert checks run only when the JVM has assertions enabled (-ea). Without them a null
   * argument is stored as is and fails later, as a NullPointerException inside get().
   */
  public MaintenanceInfoPresenter_Factory(
      MembersInjector<MaintenanceInfoPresenter> maintenanceInfoPresenterMembersInjector, 
      Provider<MaintenanceRespository> maintenanceRespositoryProvider, 
      Provider<MaintenanceHelper> maintenanceHelperProvider, 
      Provider<DataDictRepository> dictDataSourceProvider, 
      Provider<QiniuService> qiniuServiceProvider, 
      Provider<SysUser> sysUserProvider, 
      Provider<SysManRepository> sysManRepositoryProvider, 
      Provider<UserCompanyManager> userCompanyManagerProvider) {  
    assert maintenanceInfoPresenterMembersInjector != null;
    this.maintenanceInfoPresenterMembersInjector = maintenanceInfoPresenterMembersInjector;
    assert maintenanceRespositoryProvider != null;
    this.maintenanceRespositoryProvider = maintenanceRespositoryProvider;
    assert maintenanceHelperProvider != null;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
    assert dictDataSourceProvider != null;
    this.dictDataSourceProvider = dictDataSourceProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public MaintenanceInfoPresenter get() {
    // Constructor arguments are fetched left to right. If one provider throws, the later ones are
    // not called and no presenter is returned. MembersInjectors.injectMembers hands the new
    // instance to the injector and returns that same instance.
    return MembersInjectors.injectMembers(
        maintenanceInfoPresenterMembersInjector, 
        new MaintenanceInfoPresenter(
            maintenanceRespositoryProvider.get(), 
            maintenanceHelperProvider.get(), 
            dictDataSourceProvider.get(), 
            qiniuServiceProvider.get(), 
            sysUserProvider.get(), 
            sysManRepositoryProvider.get(), 
            userCompanyManagerProvider.get()));
  }

  /**
   * Static entry point that mirrors the constructor's parameters and order. It returns the factory
   * typed as the Factory interface.
   */
  public static Factory<MaintenanceInfoPresenter> create(
      MembersInjector<MaintenanceInfoPresenter> maintenanceInfoPresenterMembersInjector, 
      Provider<MaintenanceRespository> maintenanceRespositoryProvider, 
      Provider<MaintenanceHelper> maintenanceHelperProvider, 
      Provider<DataDictRepository> dictDataSourceProvider, 
      Provider<QiniuService> qiniuServiceProvider, 
      Provider<SysUser> sysUserProvider, 
      Provider<SysManRepository> sysManRepositoryProvider, 
      Provider<UserCompanyManager> userCompanyManagerProvider) {  
    return new MaintenanceInfoPresenter_Factory(
        maintenanceInfoPresenterMembersInjector, 
        maintenanceRespositoryProvider, 
        maintenanceHelperProvider, 
        dictDataSourceProvider, 
        qiniuServiceProvider, 
        sysUserProvider, 
        sysManRepositoryProvider, 
        userCompanyManagerProvider);
  }
}
