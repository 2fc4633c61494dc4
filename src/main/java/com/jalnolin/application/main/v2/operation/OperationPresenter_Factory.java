package com.jalnolin.application.main.v2.operation;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.plugin.ILoadPlugin;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds OperationPresenter instances for Dagger from fourteen dependency providers and one
 * members injector, all handed in at construction. Each get() call asks every provider for a
 * value, passes the values to the OperationPresenter constructor, runs the members injector over
 * the new object and returns it. Every call therefore yields a separate presenter, and whether the
 * dependencies are shared is left to the providers. create is a static alternative to calling the
 * constructor.
 */
public final class OperationPresenter_Factory implements Factory<OperationPresenter> {
  /**
   * Applied after construction to add field and method injection, so the presenter's constructor
   * cannot rely on anything this injector sets.
   */
  private final MembersInjector<OperationPresenter> operationPresenterMembersInjector;
  private final Provider<QiniuService> qiniuServiceProvider;
  private final Provider<SysManRepository> sysManRepositoryProvider;
  private final Provider<PermissionsController> permissionsControllerProvider;
  private final Provider<ILoadPlugin> iLoadPluginProvider;
  private final Provider<StationsRepository> stationsRepositoryProvider;
  private final Provider<DataSetRepository> dataSetRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  /**
   * Every provider here has a distinct type, so a call to create or to this constructor with two
   * of them swapped does not compile.
   */
  private final Provider<Long> userIdProvider;
  private final Provider<DevicesRepository> mDevicesRepositoryProvider;
  private final Provider<MainRepository> mainRepositoryProvider;
  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;
  private final Provider<LocationRepository> mLocationRepositoryProvider;
  private final Provider<InspectionRepository> inspectionRepositoryProvider;
  private final Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  public OperationPresenter_Factory(MembersInjector<OperationPresenter> operationPresenterMembersInjector, Provider<QiniuService> qiniuServiceProvider, Provider<SysManRepository> sysManRepositoryProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ILoadPlugin> iLoadPluginProvider, Provider<StationsRepository> stationsRepositoryProvider, Provider<DataSetRepository> dataSetRepositoryProvider, Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider, Provider<DevicesRepository> mDevicesRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<BadgeNumberManager> badgeNumberManagerProvider, Provider<LocationRepository> mLocationRepositoryProvider, Provider<InspectionRepository> inspectionRepositoryProvider, Provider<PhyNodeRepository> phyNodeRepositoryProvider) {  
    // Each assert guards one argument, but only when Java assertions are enabled; with them off, a
    // null provider is kept and shows up as a NullPointerException on the first get().
    assert operationPresenterMembersInjector != null;
    this.operationPresenterMembersInjector = operationPresenterMembersInjector;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert iLoadPluginProvider != null;
    this.iLoadPluginProvider = iLoadPluginProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataSetRepositoryProvider != null;
    this.dataSetRepositoryProvider = dataSetRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert mDevicesRepositoryProvider != null;
    this.mDevicesRepositoryProvider = mDevicesRepositoryProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert phyNodeRepositoryProvider != null;
    this.phyNodeRepositoryProvider = phyNodeRepositoryProvider;
  }

  /**
   * Nothing is cached: two get() calls produce two presenters, each with its own members injection
   * pass.
   */
  @Override
  public OperationPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called from
    // qiniuServiceProvider through phyNodeRepositoryProvider in this order; if one throws, no
    // presenter is created and the providers before it have already been called. The order must
    // follow the OperationPresenter constructor's parameter list.
    return MembersInjectors.injectMembers(operationPresenterMembersInjector, new OperationPresenter(qiniuServiceProvider.get(), sysManRepositoryProvider.get(), permissionsControllerProvider.get(), iLoadPluginProvider.get(), stationsRepositoryProvider.get(), dataSetRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get(), mDevicesRepositoryProvider.get(), mainRepositoryProvider.get(), badgeNumberManagerProvider.get(), mLocationRepositoryProvider.get(), inspectionRepositoryProvider.get(), phyNodeRepositoryProvider.get()));
  }

  /**
   * Takes the same fifteen arguments in the same order as the constructor and only forwards them.
   */
  public static Factory<OperationPresenter> create(MembersInjector<OperationPresenter> operationPresenterMembersInjector, Provider<QiniuService> qiniuServiceProvider, Provider<SysManRepository> sysManRepositoryProvider, Provider<PermissionsController> permissionsControllerProvider, Provider<ILoadPlugin> iLoadPluginProvider, Provider<StationsRepository> stationsRepositoryProvider, Provider<DataSetRepository> dataSetRepositoryProvider, Provider<UserCompanyManager> userCompanyManagerProvider, Provider<Long> userIdProvider, Provider<DevicesRepository> mDevicesRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<BadgeNumberManager> badgeNumberManagerProvider, Provider<LocationRepository> mLocationRepositoryProvider, Provider<InspectionRepository> inspectionRepositoryProvider, Provider<PhyNodeRepository> phyNodeRepositoryProvider) {  
    return new OperationPresenter_Factory(operationPresenterMembersInjector, qiniuServiceProvider, sysManRepositoryProvider, permissionsControllerProvider, iLoadPluginProvider, stationsRepositoryProvider, dataSetRepositoryProvider, userCompanyManagerProvider, userIdProvider, mDevicesRepositoryProvider, mainRepositoryProvider, badgeNumberManagerProvider, mLocationRepositoryProvider, inspectionRepositoryProvider, phyNodeRepositoryProvider);
  }
}
