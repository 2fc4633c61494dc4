/*
 * Builds PathDetailsPresenter for the DI graph from one members injector and five providers. Each
 * get() reads every provider once, in constructor order: bean, company manager, system repository,
 * permissions controller, data dictionary. It constructs the presenter, runs the members injector
 * on it and returns that same object. Nothing is cached here, so separate get() calls give
 * separate presenters, each with its own bean when the bean binding is unscoped.
 */
package com.jalnolin.application.inspections.pathdetails;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PathDetailsPresenter_Factory implements Factory<PathDetailsPresenter> {
  private final MembersInjector<PathDetailsPresenter> pathDetailsPresenterMembersInjector;

  private final Provider<PathDetaisBean> beanProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public PathDetailsPresenter_Factory(
      MembersInjector<PathDetailsPresenter> pathDetailsPresenterMembersInjector,
      Provider<PathDetaisBean> beanProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts run only with assertions enabled. Otherwise a null provider fails later, when
    // get() reads it.
    assert pathDetailsPresenterMembersInjector != null;
    this.pathDetailsPresenterMembersInjector = pathDetailsPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public PathDetailsPresenter get() {
    // Providers are read left to right, so the bean is fetched first. The values must reach the
    // constructor in exactly this order, which matches PathDetailsPresenter's parameter list.
    return MembersInjectors.injectMembers(
        pathDetailsPresenterMembersInjector,
        new PathDetailsPresenter(
            beanProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            permissionsControllerProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers see only get().
   */
  public static Factory<PathDetailsPresenter> create(
      MembersInjector<PathDetailsPresenter> pathDetailsPresenterMembersInjector,
      Provider<PathDetaisBean> beanProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new PathDetailsPresenter_Factory(
        pathDetailsPresenterMembersInjector,
        beanProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        permissionsControllerProvider,
        dataDictRepositoryProvider);
  }
}
