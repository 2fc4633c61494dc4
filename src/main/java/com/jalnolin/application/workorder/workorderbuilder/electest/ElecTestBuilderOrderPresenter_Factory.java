/*
 * Builds ElecTestBuilderOrderPresenter for dependency injection. It keeps one Provider for each of
 * the ten constructor arguments plus a members injector. get asks every provider for a value in
 * constructor order, constructs a new presenter and runs members injection on it before returning
 * it. Whether the arguments are shared instances depends on the providers handed to create, not on
 * this class. The static create method only forwards to the constructor.
 */
package com.jalnolin.application.workorder.workorderbuilder.electest;

import android.app.Application;

import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ElecTestBuilderOrderPresenter_Factory implements Factory<ElecTestBuilderOrderPresenter> {
  /**
   * Applied after construction, so any injectable fields or methods on the presenter or its
   * superclasses are filled once the constructor has run.
   */
  private final MembersInjector<ElecTestBuilderOrderPresenter>
      elecTestBuilderOrderPresenterMembersInjector;

  private final Provider<ElecTestBuilderContainer> mContainerProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Its value is passed to the presenter constructor along with the other nine.
   */
  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<Application> contextProvider;

  private final Provider<CheckInUtils> checkInUtilsProvider;

  private final Provider<SysUser> sysUserProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public ElecTestBuilderOrderPresenter_Factory(
      MembersInjector<ElecTestBuilderOrderPresenter> elecTestBuilderOrderPresenterMembersInjector,
      Provider<ElecTestBuilderContainer> mContainerProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until get calls it.
    assert elecTestBuilderOrderPresenterMembersInjector != null;
    this.elecTestBuilderOrderPresenterMembersInjector =
        elecTestBuilderOrderPresenterMembersInjector;
    assert mContainerProvider != null;
    this.mContainerProvider = mContainerProvider;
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
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert checkInUtilsProvider != null;
    this.checkInUtilsProvider = checkInUtilsProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
  }

  @Override
  public ElecTestBuilderOrderPresenter get() {
    // Each call builds a new presenter; injectMembers returns that same instance after injecting
    // it.
    return MembersInjectors.injectMembers(
        elecTestBuilderOrderPresenterMembersInjector,
        new ElecTestBuilderOrderPresenter(
            mContainerProvider.get(),
            workOrderRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            dataDictRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            vehicleRepositoryProvider.get(),
            contextProvider.get(),
            checkInUtilsProvider.get(),
            sysUserProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor, returning the new factory
   * typed as Factory.
   */
  public static Factory<ElecTestBuilderOrderPresenter> create(
      MembersInjector<ElecTestBuilderOrderPresenter> elecTestBuilderOrderPresenterMembersInjector,
      Provider<ElecTestBuilderContainer> mContainerProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<Application> contextProvider,
      Provider<CheckInUtils> checkInUtilsProvider,
      Provider<SysUser> sysUserProvider) {
    return new ElecTestBuilderOrderPresenter_Factory(
        elecTestBuilderOrderPresenterMembersInjector,
        mContainerProvider,
        workOrderRepositoryProvider,
        qiniuServiceProvider,
        dataDictRepositoryProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        vehicleRepositoryProvider,
        contextProvider,
        checkInUtilsProvider,
        sysUserProvider);
  }
}
