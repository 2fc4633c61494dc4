/*
 * Fills the four injected fields of a ProcView from providers. The constructor or create stores
 * one provider per field. injectMembers then asks each provider for a value and writes it straight
 * into the instance's fields. Because the fields are assigned directly, those ProcView fields must
 * be reachable from this package.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcView_MembersInjector implements MembersInjector<ProcView> {
  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<UserContext> sysUserProvider;

  public ProcView_MembersInjector(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserContext> sysUserProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider is stored
    // and only fails later at get().
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  public static MembersInjector<ProcView> create(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserContext> sysUserProvider) {
    return new ProcView_MembersInjector(
        sysManRepositoryProvider, userCompanyManagerProvider, qiniuServiceProvider, sysUserProvider);
  }

  @Override
  public void injectMembers(ProcView instance) {
    // A null instance is rejected before any provider is asked for a value, so no provider is
    // consumed for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether two views share one object depends on the
    // provider's scope.
    instance.sysManRepository = sysManRepositoryProvider.get();
    instance.userCompanyManager = userCompanyManagerProvider.get();
    instance.qiniuService = qiniuServiceProvider.get();
    instance.sysUser = sysUserProvider.get();
  }
}
