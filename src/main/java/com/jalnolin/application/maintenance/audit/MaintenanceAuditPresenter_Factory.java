/*
 * Builds a MaintenanceAuditPresenter from seven providers plus a members injector. The constructor
 * stores each provider after a null assert. Each get() then asks every provider once for a value,
 * in the order of the presenter's constructor parameters. It builds the presenter from those
 * values and hands the result to the members injector before returning it. Nothing is cached here,
 * so any sharing of repositories, the user or services between presenters comes from how the
 * providers themselves are scoped.
 */
package com.jalnolin.application.maintenance.audit;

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

public final class MaintenanceAuditPresenter_Factory implements Factory<MaintenanceAuditPresenter> {
  /**
   * Runs after construction to fill the presenter's injected fields and methods; it sees a fully
   * built object.
   */
  private final MembersInjector<MaintenanceAuditPresenter> maintenanceAuditPresenterMembersInjector;

  private final Provider<MaintenanceRespository> maintenanceRespositoryProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  /**
   * The name differs from the type: this provider supplies the DataDictRepository, passed as the
   * third constructor argument.
   */
  private final Provider<DataDictRepository> dictDataSourceProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  /**
   * Queried on every get(), so each presenter gets whatever SysUser the provider yields at that
   * moment rather than one captured when this factory was built.
   */
  private final Provider<SysUser> sysUserProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public MaintenanceAuditPresenter_Factory(
      MembersInjector<MaintenanceAuditPresenter> maintenanceAuditPresenterMembersInjector,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<DataDictRepository> dictDataSourceProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These asserts catch a null provider only when assertions are enabled; otherwise the null
    // surfaces as a NullPointerException on the first get().
    assert maintenanceAuditPresenterMembersInjector != null;
    this.maintenanceAuditPresenterMembersInjector = maintenanceAuditPresenterMembersInjector;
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
  public MaintenanceAuditPresenter get() {
    // Argument order must match the MaintenanceAuditPresenter constructor exactly. Each call
    // constructs a new presenter and then injects its members, so two calls never share an
    // instance through this factory.
    return MembersInjectors.injectMembers(maintenanceAuditPresenterMembersInjector, new MaintenanceAuditPresenter(maintenanceRespositoryProvider.get(), maintenanceHelperProvider.get(), dictDataSourceProvider.get(), qiniuServiceProvider.get(), sysUserProvider.get(), sysManRepositoryProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor. Passing two providers of
   * compatible types in swapped positions would not be caught by the compiler if their types
   * matched, though here every provider type is distinct.
   */
  public static Factory<MaintenanceAuditPresenter> create(
      MembersInjector<MaintenanceAuditPresenter> maintenanceAuditPresenterMembersInjector,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<MaintenanceHelper> maintenanceHelperProvider,
      Provider<DataDictRepository> dictDataSourceProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new MaintenanceAuditPresenter_Factory(maintenanceAuditPresenterMembersInjector, maintenanceRespositoryProvider, maintenanceHelperProvider, dictDataSourceProvider, qiniuServiceProvider, sysUserProvider, sysManRepositoryProvider, userCompanyManagerProvider);
  }
}
