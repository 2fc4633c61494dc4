/*
 * Supplies ScheduleTimePresenter instances. get() draws a value from each of the five providers,
 * calls the constructor with them in its parameter order, and runs the members injector on the new
 * presenter before returning it. create is a static form of the constructor with the same
 * arguments.
 */
package com.jalnolin.schedule.temporary.time;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleTimePresenter_Factory implements Factory<ScheduleTimePresenter> {
  /**
   * Runs on every presenter after construction; injectMembers returns the instance it was given.
   */
  private final MembersInjector<ScheduleTimePresenter> scheduleTimePresenterMembersInjector;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  public ScheduleTimePresenter_Factory(
      MembersInjector<ScheduleTimePresenter> scheduleTimePresenterMembersInjector,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    // These checks run only when Java assertions are enabled. Without them a null argument is
    // stored and fails later, when get() calls it.
    assert scheduleTimePresenterMembersInjector != null;
    this.scheduleTimePresenterMembersInjector = scheduleTimePresenterMembersInjector;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
  }

  @Override
  public ScheduleTimePresenter get() {
    // Argument order follows the constructor: permissions, user-company, stations, schedules,
    // sysMan. The types all differ, so a swap would not compile, but the order must move with the
    // constructor. Providers are called on every get(), so whether presenters share dependencies
    // depends on the providers.
    return MembersInjectors.injectMembers(scheduleTimePresenterMembersInjector, new ScheduleTimePresenter(permissionsControllerProvider.get(), userCompanyManagerProvider.get(), stationsRepositoryProvider.get(), scheduleRepositoryProvider.get(), sysManRepositoryProvider.get()));
  }

  public static Factory<ScheduleTimePresenter> create(
      MembersInjector<ScheduleTimePresenter> scheduleTimePresenterMembersInjector,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider) {
    return new ScheduleTimePresenter_Factory(scheduleTimePresenterMembersInjector, permissionsControllerProvider, userCompanyManagerProvider, stationsRepositoryProvider, scheduleRepositoryProvider, sysManRepositoryProvider);
  }
}
