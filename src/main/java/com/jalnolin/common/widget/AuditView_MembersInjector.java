/*
 * Fills the five injectable fields of an AuditView from five providers. The constructor or the
 * static create factory stores one provider per field. Later, injectMembers asks each provider for
 * a value once and writes it straight into the matching field of the view. The view must already
 * exist before injection, and its fields must be reachable from this package.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditView_MembersInjector implements MembersInjector<AuditView> {
  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<MaintenanceRespository> maintenanceRespositoryProvider;

  private final Provider<UserContext> sysUserProvider;

  public AuditView_MembersInjector(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<UserContext> sysUserProvider) {
    // These asserts are checked only when the JVM enables assertions. Otherwise a null provider is
    // stored as is and fails later with a NullPointerException at its get() call in injectMembers.
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert maintenanceRespositoryProvider != null;
    this.maintenanceRespositoryProvider = maintenanceRespositoryProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  public static MembersInjector<AuditView> create(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<MaintenanceRespository> maintenanceRespositoryProvider,
      Provider<UserContext> sysUserProvider) {
    // Takes arguments in the same order as the constructor and does nothing beyond constructing
    // the injector.
    return new AuditView_MembersInjector(
        sysManRepositoryProvider, userCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, sysUserProvider);
  }

  @Override
  public void injectMembers(AuditView instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order with one get() per field per call. Calling injectMembers
    // again resolves every provider again and overwrites the earlier values.
    instance.sysManRepository = sysManRepositoryProvider.get();
    instance.userCompanyManager = userCompanyManagerProvider.get();
    instance.qiniuService = qiniuServiceProvider.get();
    instance.maintenanceRespository = maintenanceRespositoryProvider.get();
    instance.sysUser = sysUserProvider.get();
  }
}
