/*
 * Dagger factory for MaintenanceHelper that uses constructor injection only. There is no members
 * injector, so get just builds the helper from four provider values. Each get makes a new instance
 * unless the component scopes it.
 */
package com.jalnolin.application.maintenance;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenanceHelper_Factory implements Factory<MaintenanceHelper> {
  private final Provider<DataDictRepository> mDictRepositoryProvider;

  private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<PermissionsController> mPermissionsControllerProvider;

  public MaintenanceHelper_Factory(
      Provider<DataDictRepository> mDictRepositoryProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider) {
    // Asserts run only with Java assertions enabled; with them off, a null provider surfaces at
    // the first get.
    assert mDictRepositoryProvider != null;
    this.mDictRepositoryProvider = mDictRepositoryProvider;
    assert mWorkOrderRepositoryProvider != null;
    this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
  }

  @Override
  public MaintenanceHelper get() {
    // Arguments follow the constructor's parameter order, and each provider is read again on every
    // call.
    return new MaintenanceHelper(
        mDictRepositoryProvider.get(),
        mWorkOrderRepositoryProvider.get(),
        mUserCompanyManagerProvider.get(),
        mPermissionsControllerProvider.get());
  }

  public static Factory<MaintenanceHelper> create(
      Provider<DataDictRepository> mDictRepositoryProvider,
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<PermissionsController> mPermissionsControllerProvider) {
    // The static create only wraps the providers; nothing is resolved until get.
    return new MaintenanceHelper_Factory(
        mDictRepositoryProvider,
        mWorkOrderRepositoryProvider,
        mUserCompanyManagerProvider,
        mPermissionsControllerProvider);
  }
}
