/*
 * A Dagger Factory that creates EventBuilderOrderPresenter. It holds one Provider per constructor
 * argument plus a MembersInjector. Each get() call pulls a value from every provider, constructs
 * the presenter, and runs member injection on it before returning it. No instance is cached here,
 * so every get() returns a new presenter. The static create method only forwards to the
 * constructor.
 */
package com.jalnolin.application.workorder.workorderbuilder.event;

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

public final class EventBuilderOrderPresenter_Factory implements Factory<EventBuilderOrderPresenter> {
  private final MembersInjector<EventBuilderOrderPresenter> eventBuilderOrderPresenterMembersInjector;
  private final Provider<EventBuilderContainer> beanProvider;
  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;
  private final Provider<QiniuService> qiniuServiceProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<SysManRepository> sysManRepositoryProvider;
  private final Provider<CheckInUtils> checkInUtilsProvider;
  private final Provider<Application> contextProvider;
  private final Provider<SysUser> sysUserProvider;

  public EventBuilderOrderPresenter_Factory(
      MembersInjector<EventBuilderOrderPresenter> eventBuilderOrderPresenterMembersInjector,
      Provider<EventBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider) {
    // These checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider goes unnoticed until get() dereferences it.
    assert eventBuilderOrderPresenterMembersInjector != null;
    this.eventBuilderOrderPresenterMembersInjector = eventBuilderOrderPresenterMembersInjector;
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
  }

  @Override
  public EventBuilderOrderPresenter get() {
    // Arguments follow the presenter constructor's order, which puts checkInUtils before context.
    // The presenter itself passes those two to its superclass in the reverse order.
    return MembersInjectors.injectMembers(
        eventBuilderOrderPresenterMembersInjector,
        new EventBuilderOrderPresenter(
            beanProvider.get(),
            workOrderRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            checkInUtilsProvider.get(),
            contextProvider.get(),
            sysUserProvider.get()));
  }

  /**
   * Returns the same object as the constructor, but typed as Factory.
   */
  public static Factory<EventBuilderOrderPresenter> create(
      MembersInjector<EventBuilderOrderPresenter> eventBuilderOrderPresenterMembersInjector,
      Provider<EventBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<Application> contextProvider,
      Provider<SysUser> sysUserProvider) {
    return new EventBuilderOrderPresenter_Factory(
        eventBuilderOrderPresenterMembersInjector,
        beanProvider,
        workOrderRepositoryProvider,
        qiniuServiceProvider,
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        checkInUtilsProvider,
        contextProvider,
        sysUserProvider);
  }
}
