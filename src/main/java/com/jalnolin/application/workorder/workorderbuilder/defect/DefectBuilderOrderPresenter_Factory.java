/*
 * Dagger factory that creates DefectBuilderOrderPresenter instances. It holds one Provider per
 * constructor argument plus a members injector. Each get() asks every provider for a value, passes
 * the values to a new presenter in constructor order, then runs the members injector on it. The
 * static create method forwards its arguments unchanged to the constructor.
 */
package com.jalnolin.application.workorder.workorderbuilder.defect;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * No instance is cached, so each get() returns a new presenter.
 */
public final class DefectBuilderOrderPresenter_Factory implements Factory<DefectBuilderOrderPresenter> {
  /**
   * Applied to each presenter after its constructor has run, through
   * MembersInjectors.injectMembers.
   */
  private final MembersInjector<DefectBuilderOrderPresenter> defectBuilderOrderPresenterMembersInjector;
  private final Provider<DefectBuilderContainer> beanProvider;
  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;
  private final Provider<QiniuService> qiniuServiceProvider;
  private final Provider<DataDictRepository> dataDictRepositoryProvider;
  private final Provider<DefectRepository> defectRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<SysManRepository> sysManRepositoryProvider;
  private final Provider<Application> contextProvider;
  private final Provider<CheckInUtils> checkInUtilsProvider;
  private final Provider<SysUser> sysUserProvider;

  /**
   * Only stores its arguments; no provider is called until get(), so dependencies are resolved per
   * presenter.
   */
  public DefectBuilderOrderPresenter_Factory(
      MembersInjector<DefectBuilderOrderPresenter> defectBuilderOrderPresenterMembersInjector,
      Provider<DefectBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider shows
    // up later as a NullPointerException inside get().
    assert defectBuilderOrderPresenterMembersInjector != null;
    this.defectBuilderOrderPresenterMembersInjector =
        defectBuilderOrderPresenterMembersInjector;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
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
  public DefectBuilderOrderPresenter get() {
    // Construction comes first and members injection second, so injected members are set only
    // after the constructor body has run.
    return MembersInjectors.injectMembers(
        defectBuilderOrderPresenterMembersInjector,
        new DefectBuilderOrderPresenter(
            beanProvider.get(),
            workOrderRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            dataDictRepositoryProvider.get(),
            defectRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            contextProvider.get(),
            checkInUtilsProvider.get(),
            sysUserProvider.get()));
  }

  /**
   * Takes the same parameters as the constructor, in the same order, and adds no logic; any change
   * to the presenter's constructor must be mirrored here, in the constructor and in get().
   */
  public static Factory<DefectBuilderOrderPresenter> create(
      MembersInjector<DefectBuilderOrderPresenter> defectBuilderOrderPresenterMembersInjector,
      Provider<DefectBuilderContainer> beanProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    return new DefectBuilderOrderPresenter_Factory(
        defectBuilderOrderPresenterMembersInjector,
        beanProvider,
        workOrderRepositoryProvider,
        qiniuServiceProvider,
        dataDictRepositoryProvider,
        defectRepositoryProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        contextProvider,
        checkInUtilsProvider,
        sysUserProvider);
  }
}
