/*
 * Builds the roster presenter from six providers, one for each constructor argument. The factory
 * only stores the providers. Each get call asks all six for a value and passes them in declaration
 * order to a new presenter, so the argument order here must match that constructor.
 */
package com.jalnolin.schedule.temporary;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRePresenter_Factory implements Factory<ScheduleRePresenter> {
  private final Provider<ScheduleReContract.View> viewProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<Long> userIdProvider;

  public ScheduleRePresenter_Factory(
      Provider<ScheduleReContract.View> viewProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Long> userIdProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException on the first get.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ScheduleRePresenter get() {
    // Each call makes a new presenter; whether its dependencies are shared with earlier presenters
    // depends only on what each provider returns.
    return new ScheduleRePresenter(viewProvider.get(), sysManRepositoryProvider.get(), userCompanyManagerProvider.get(), scheduleRepositoryProvider.get(), permissionsControllerProvider.get(), userIdProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<ScheduleRePresenter> create(
      Provider<ScheduleReContract.View> viewProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Long> userIdProvider) {
    return new ScheduleRePresenter_Factory(viewProvider, sysManRepositoryProvider, userCompanyManagerProvider, scheduleRepositoryProvider, permissionsControllerProvider, userIdProvider);
  }
}
