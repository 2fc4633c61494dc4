/*
 * Builds PlanPresenter for the DI graph from one members injector and six providers. Each get()
 * reads every provider once, in constructor order: application, plan bean, inspection repository,
 * company manager, permissions controller, data dictionary. The new presenter then goes through
 * the members injector and is returned. No instance is kept, so each get() returns a different
 * presenter with its own PlanBean whenever that binding is unscoped.
 */
package com.jalnolin.application.inspections.inspectionsplan.plan;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlanPresenter_Factory implements Factory<PlanPresenter> {
  private final MembersInjector<PlanPresenter> planPresenterMembersInjector;

  private final Provider<Application> applicationProvider;

  private final Provider<PlanBean> beanProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public PlanPresenter_Factory(
      MembersInjector<PlanPresenter> planPresenterMembersInjector,
      Provider<Application> applicationProvider,
      Provider<PlanBean> beanProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider shows up as
    // a NullPointerException the first time get() reads it.
    assert planPresenterMembersInjector != null;
    this.planPresenterMembersInjector = planPresenterMembersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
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
  public PlanPresenter get() {
    // The constructor receives all six values. The injector step runs on the finished object and
    // returns that same object.
    return MembersInjectors.injectMembers(
        planPresenterMembersInjector,
        new PlanPresenter(
            applicationProvider.get(),
            beanProvider.get(),
            inspectionRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * Static form of the constructor, returned as the Factory interface so callers see only get().
   */
  public static Factory<PlanPresenter> create(
      MembersInjector<PlanPresenter> planPresenterMembersInjector,
      Provider<Application> applicationProvider,
      Provider<PlanBean> beanProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new PlanPresenter_Factory(
        planPresenterMembersInjector,
        applicationProvider,
        beanProvider,
        inspectionRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        dataDictRepositoryProvider);
  }
}
