/*
 * Builds OperTicketBuilderOrderPresenter instances for dependency injection. Each get call pulls
 * one value from each of nine providers and passes them to the presenter constructor in a fixed
 * order. It then runs the members injector on the new object before returning it. The factory
 * keeps no presenter of its own, so whether callers share one depends on the providers and any
 * scope around them. The static create method wires the providers in, and the constructor only
 * stores them.
 */
package com.jalnolin.application.workorder.workorderbuilder.operticket;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OperTicketBuilderOrderPresenter_Factory implements Factory<OperTicketBuilderOrderPresenter> {
  /**
   * Applies field and method injection to a presenter after its constructor has run; get relies on
   * it to finish setting up every instance it returns.
   */
  private final MembersInjector<OperTicketBuilderOrderPresenter>
      operTicketBuilderOrderPresenterMembersInjector;

  /**
   * Supplies the OperTicketBuilderContainer passed as the presenter's first constructor argument.
   */
  private final Provider<OperTicketBuilderContainer> beanProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Supplies the Application that the presenter receives in the context position of its
   * constructor.
   */
  private final Provider<Application> contextProvider;

  private final Provider<CheckInUtils> checkInUtilsProvider;

  private final Provider<SysUser> sysUserProvider;

  public OperTicketBuilderOrderPresenter_Factory(
      MembersInjector<OperTicketBuilderOrderPresenter>
          operTicketBuilderOrderPresenterMembersInjector,
      Provider<OperTicketBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored as is and surfaces as a NullPointerException on the first get call.
    assert operTicketBuilderOrderPresenterMembersInjector != null;
    this.operTicketBuilderOrderPresenterMembersInjector =
        operTicketBuilderOrderPresenterMembersInjector;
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
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert checkInUtilsProvider != null;
    this.checkInUtilsProvider = checkInUtilsProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  @Override
  public OperTicketBuilderOrderPresenter get() {
    // The argument order must match the presenter constructor's parameter order; Application comes
    // before CheckInUtils here, so reordering that constructor means changing this call too. Each
    // provider's get runs on every call, so a provider without a scope yields new dependency
    // objects for each presenter.
    return MembersInjectors.injectMembers(
        operTicketBuilderOrderPresenterMembersInjector,
        new OperTicketBuilderOrderPresenter(
            beanProvider.get(),
            workOrderRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            contextProvider.get(),
            checkInUtilsProvider.get(),
            sysUserProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface so callers depend only on get. It does no
   * work beyond calling the constructor with the same arguments in the same order.
   */
  public static Factory<OperTicketBuilderOrderPresenter> create(
      MembersInjector<OperTicketBuilderOrderPresenter>
          operTicketBuilderOrderPresenterMembersInjector,
      Provider<OperTicketBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    return new OperTicketBuilderOrderPresenter_Factory(
        operTicketBuilderOrderPresenterMembersInjector,
        beanProvider,
        workOrderRepositoryProvider,
        qiniuServiceProvider,
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        contextProvider,
        checkInUtilsProvider,
        sysUserProvider);
  }
}
