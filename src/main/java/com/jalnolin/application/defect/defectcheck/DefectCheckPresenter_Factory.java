/*
 * Builds DefectCheckPresenter instances for dependency injection. The constructor, or the static
 * create shortcut, stores one members injector and ten providers. Each get() call asks every
 * provider for a value, passes the ten values to the presenter's constructor in field-declaration
 * order, and runs the members injector on the new presenter before returning it. Nothing is
 * cached, so two get() calls give two separate presenters, each built from whatever the providers
 * return at that moment.
 */
package com.jalnolin.application.defect.defectcheck;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefectCheckPresenter_Factory implements Factory<DefectCheckPresenter> {
  /**
   * Applied in get() only after the constructor has run, so injected members are filled on an
   * already constructed presenter.
   */
  private final MembersInjector<DefectCheckPresenter> defectCheckPresenterMembersInjector;

  /**
   * Supplies the DefectBean that becomes the presenter's first constructor argument.
   */
  private final Provider<DefectBean> defectJsProvider;

  private final Provider<DefectCheckBean> defectCheckBeanProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public DefectCheckPresenter_Factory(
      MembersInjector<DefectCheckPresenter> defectCheckPresenterMembersInjector,
      Provider<DefectBean> defectJsProvider,
      Provider<DefectCheckBean> defectCheckBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    // Each assert runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException only when get() calls it.
    assert defectCheckPresenterMembersInjector != null;
    this.defectCheckPresenterMembersInjector = defectCheckPresenterMembersInjector;
    assert defectJsProvider != null;
    this.defectJsProvider = defectJsProvider;
    assert defectCheckBeanProvider != null;
    this.defectCheckBeanProvider = defectCheckBeanProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public DefectCheckPresenter get() {
    // Arguments go in the presenter constructor's parameter order, one get() per provider per
    // call; injectMembers applies the injector to the new object and returns that same object.
    return MembersInjectors.injectMembers(
        defectCheckPresenterMembersInjector,
        new DefectCheckPresenter(defectJsProvider.get(), defectCheckBeanProvider.get(), dataDictRepositoryProvider.get(), qiniuServiceProvider.get(), userDataStoreProvider.get(), defectRepositoryProvider.get(), permissionsControllerProvider.get(), userCompanyManagerProvider.get(), sysManRepositoryProvider.get(), workOrderRepositoryProvider.get()));
  }

  /**
   * Forwards its eleven arguments unchanged to the constructor, so the same non-null rules apply.
   */
  public static Factory<DefectCheckPresenter> create(
      MembersInjector<DefectCheckPresenter> defectCheckPresenterMembersInjector,
      Provider<DefectBean> defectJsProvider,
      Provider<DefectCheckBean> defectCheckBeanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    return new DefectCheckPresenter_Factory(defectCheckPresenterMembersInjector, defectJsProvider, defectCheckBeanProvider, dataDictRepositoryProvider, qiniuServiceProvider, userDataStoreProvider, defectRepositoryProvider, permissionsControllerProvider, userCompanyManagerProvider, sysManRepositoryProvider, workOrderRepositoryProvider);
  }
}
