/*
 * Builds InspectionBuilderOrderPresenter instances for the dependency graph. It keeps one provider
 * for each constructor argument plus a members injector. Each get call reads every provider once,
 * constructs a new presenter and runs the injector on it before returning it. Whether two
 * presenters share a container or a repository depends on how those providers are scoped.
 */
package com.jalnolin.application.workorder.workorderbuilder.inspection;

import android.app.Application;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class InspectionBuilderOrderPresenter_Factory implements Factory<InspectionBuilderOrderPresenter> {
  /**
   * Applied to each new presenter after construction, for any members injected into it.
   */
  private final MembersInjector<InspectionBuilderOrderPresenter> inspectionBuilderOrderPresenterMembersInjector;

  /**
   * Supplies the container the presenter fills while loading. If it is scoped, successive
   * presenters edit the same container.
   */
  private final Provider<InspectionBuilderContainer> beanProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<CheckInUtils> checkInUtilsProvider;

  private final Provider<Application> contextProvider;

  private final Provider<SysUser> sysUserProvider;

  /**
   * Supplies the inspection repository that the presenter uses for plans, routes and batch adds.
   */
  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  /**
   * The parameters follow the presenter constructor's order, with the members injector first.
   */
  public InspectionBuilderOrderPresenter_Factory(
      MembersInjector<InspectionBuilderOrderPresenter> inspectionBuilderOrderPresenterMembersInjector,
      Provider<InspectionBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    // Each assert is checked only when Java assertions are enabled; otherwise a null provider is
    // stored and fails as a NullPointerException in get.
    assert inspectionBuilderOrderPresenterMembersInjector != null;
    this.inspectionBuilderOrderPresenterMembersInjector = inspectionBuilderOrderPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert checkInUtilsProvider != null;
    this.checkInUtilsProvider = checkInUtilsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
  }

  @Override
  public InspectionBuilderOrderPresenter get() {
    // The providers are read in constructor order on every call, so unscoped providers give each
    // presenter fresh objects. injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        inspectionBuilderOrderPresenterMembersInjector, new InspectionBuilderOrderPresenter(beanProvider.get(), workOrderRepositoryProvider.get(), qiniuServiceProvider.get(), dataDictRepositoryProvider.get(), userCompanyManagerProvider.get(), sysManRepositoryProvider.get(), checkInUtilsProvider.get(), contextProvider.get(), sysUserProvider.get(), inspectionRepositoryProvider.get()));
  }

  /**
   * Static shortcut for the constructor with the same arguments in the same order.
   */
  public static Factory<InspectionBuilderOrderPresenter> create(
      MembersInjector<InspectionBuilderOrderPresenter> inspectionBuilderOrderPresenterMembersInjector,
      Provider<InspectionBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider,
      Provider<InspectionRepository> inspectionRepositoryProvider) {
    return new InspectionBuilderOrderPresenter_Factory(inspectionBuilderOrderPresenterMembersInjector, beanProvider, workOrderRepositoryProvider, qiniuServiceProvider, dataDictRepositoryProvider, userCompanyManagerProvider, sysManRepositoryProvider, checkInUtilsProvider, contextProvider, sysUserProvider, inspectionRepositoryProvider);
  }
}
