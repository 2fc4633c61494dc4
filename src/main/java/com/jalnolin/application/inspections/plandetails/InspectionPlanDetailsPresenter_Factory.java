/*
 * Builds an InspectionPlanDetailsPresenter for Dagger whenever get is called. The constructor and
 * create only store a members injector and five providers, and no presenter is made until get. get
 * then draws one value from each provider, passes the values to the presenter's constructor, and
 * runs the injector on the new object before returning it. How many presenters exist in the end is
 * up to the component that holds this factory.
 */
package com.jalnolin.application.inspections.plandetails;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionPlanDetailsPresenter_Factory implements Factory<InspectionPlanDetailsPresenter> {
  private final MembersInjector<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterMembersInjector;

  private final Provider<InspectionPlanDetailsBean> beanProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public InspectionPlanDetailsPresenter_Factory(
      MembersInjector<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterMembersInjector,
      Provider<InspectionPlanDetailsBean> beanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // The asserts reject a null injector or provider only when the JVM runs with assertions
    // enabled; otherwise the null is stored and get fails when it uses it.
    assert inspectionPlanDetailsPresenterMembersInjector != null;
    this.inspectionPlanDetailsPresenterMembersInjector = inspectionPlanDetailsPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public InspectionPlanDetailsPresenter get() {
    // Construction comes first and injection second, so injected members are not yet set while the
    // constructor runs; injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        inspectionPlanDetailsPresenterMembersInjector,
        new InspectionPlanDetailsPresenter(
            beanProvider.get(),
            dataDictRepositoryProvider.get(),
            inspectionRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the new factory typed as the Factory
   * interface.
   */
  public static Factory<InspectionPlanDetailsPresenter> create(
      MembersInjector<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterMembersInjector,
      Provider<InspectionPlanDetailsBean> beanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new InspectionPlanDetailsPresenter_Factory(
        inspectionPlanDetailsPresenterMembersInjector,
        beanProvider,
        dataDictRepositoryProvider,
        inspectionRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider);
  }
}
