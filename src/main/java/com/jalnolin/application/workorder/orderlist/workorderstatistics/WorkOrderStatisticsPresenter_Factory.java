/*
 * Builds WorkOrderStatisticsPresenter instances for Dagger from seven providers plus a members
 * injector. Each get() pulls a value from every provider and passes them positionally to the
 * presenter's constructor. It then runs the injector on the new object before returning it, so
 * constructor arguments are set before any injected members.
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WorkOrderStatisticsPresenter_Factory
    implements Factory<WorkOrderStatisticsPresenter> {
  /**
   * Applied after construction to fill the presenter's injected fields or methods.
   */
  private final MembersInjector<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterMembersInjector;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<WorkOrderStatisticsBean> beanProvider;

  /**
   * A boxed Long; whatever this provider returns is handed straight to the constructor.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public WorkOrderStatisticsPresenter_Factory(
      MembersInjector<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterMembersInjector,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<WorkOrderStatisticsBean> beanProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces only as a NullPointerException when get() calls it.
    assert workOrderStatisticsPresenterMembersInjector != null;
    this.workOrderStatisticsPresenterMembersInjector =
        workOrderStatisticsPresenterMembersInjector;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public WorkOrderStatisticsPresenter get() {
    return MembersInjectors.injectMembers(
        workOrderStatisticsPresenterMembersInjector,
        new WorkOrderStatisticsPresenter(
            workOrderRepositoryProvider.get(),
            mPermissionsControllerProvider.get(),
            sysManRepositoryProvider.get(),
            beanProvider.get(),
            userIdProvider.get(),
            userCompanyManagerProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * Static entry point that just wraps the constructor, taking the providers in the same order.
   */
  public static Factory<WorkOrderStatisticsPresenter> create(
      MembersInjector<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterMembersInjector,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<PermissionsController> mPermissionsControllerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<WorkOrderStatisticsBean> beanProvider,
      Provider<Long> userIdProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new WorkOrderStatisticsPresenter_Factory(
        workOrderStatisticsPresenterMembersInjector,
        workOrderRepositoryProvider,
        mPermissionsControllerProvider,
        sysManRepositoryProvider,
        beanProvider,
        userIdProvider,
        userCompanyManagerProvider,
        dataDictRepositoryProvider);
  }
}
