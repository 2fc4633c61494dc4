/*
 * Builds PathPresenter for the DI graph from one members injector and five providers. Each get()
 * reads every provider once, in constructor order: bean, inspection repository, company manager,
 * permissions controller, data dictionary. It then passes the new presenter through the members
 * injector and returns it. Nothing is cached, so two get() calls give two presenters. Each gets
 * whatever its providers return, including a new PathBean when the bean binding is unscoped.
 */
package com.jalnolin.application.inspections.inspectionsplan.path;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PathPresenter_Factory implements Factory<PathPresenter> {
  private final MembersInjector<PathPresenter> pathPresenterMembersInjector;

  private final Provider<PathBean> beanProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public PathPresenter_Factory(
      MembersInjector<PathPresenter> pathPresenterMembersInjector,
      Provider<PathBean> beanProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These null checks hold only with assertions enabled. On a normal run, a missing provider
    // fails later, inside get().
    assert pathPresenterMembersInjector != null;
    this.pathPresenterMembersInjector = pathPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public PathPresenter get() {
    // The providers are read left to right, so the bean is obtained first. The five values reach
    // PathPresenter's constructor in this order, and the same object is returned after member
    // injection.
    return MembersInjectors.injectMembers(
        pathPresenterMembersInjector,
        new PathPresenter(
            beanProvider.get(),
            inspectionRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, but returned as the Factory interface so callers see only
   * get().
   */
  public static Factory<PathPresenter> create(
      MembersInjector<PathPresenter> pathPresenterMembersInjector,
      Provider<PathBean> beanProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new PathPresenter_Factory(
        pathPresenterMembersInjector,
        beanProvider,
        inspectionRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        dataDictRepositoryProvider);
  }
}
