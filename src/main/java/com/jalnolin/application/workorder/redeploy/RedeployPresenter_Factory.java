/*
 * Builds a RedeployPresenter each time get() is called, pulling a system-management repository,
 * the user-company manager, a user id and the work-order repository from the four providers it
 * holds since construction; create() is the static entry that just wraps those providers.
 */
package com.jalnolin.application.workorder.redeploy;

import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.user.UserCompanyManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RedeployPresenter_Factory implements Factory<RedeployPresenter> {
  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<WorkOrderRepository> workOrderRepositoryProvider;

  public RedeployPresenter_Factory(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    // These asserts only check when the JVM runs with assertions enabled; otherwise a null
    // provider is stored as is and only surfaces as a NullPointerException in get().
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert workOrderRepositoryProvider != null;
    this.workOrderRepositoryProvider = workOrderRepositoryProvider;
  }

  @Override
  public RedeployPresenter get() {
    // Every call asks each provider anew, in constructor order, so the presenter is always new
    // while sharing of the repositories or id depends on how those providers are scoped.
    return new RedeployPresenter(sysManRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get(), workOrderRepositoryProvider.get());
  }

  public static Factory<RedeployPresenter> create(
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<WorkOrderRepository> workOrderRepositoryProvider) {
    // Providers are kept, not resolved, until get().
    return new RedeployPresenter_Factory(sysManRepositoryProvider, userCompanyManagerProvider, userIdProvider, workOrderRepositoryProvider);
  }
}
