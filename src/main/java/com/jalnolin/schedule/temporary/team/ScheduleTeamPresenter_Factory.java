/*
 * Supplies ScheduleTeamPresenter instances. get() draws a value from each of the six providers,
 * calls the constructor with them in its parameter order, and runs the members injector on the
 * result before returning it. create is a static form of the constructor with the same arguments.
 */
package com.jalnolin.schedule.temporary.team;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleTeamPresenter_Factory implements Factory<ScheduleTeamPresenter> {
  /**
   * Runs on every presenter after construction; injectMembers returns the instance it was given.
   */
  private final MembersInjector<ScheduleTeamPresenter> scheduleTeamPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  /**
   * The user id arrives as a boxed Long. Passing it to the constructor's long parameter unboxes
   * it, so a provider that returns null throws NullPointerException in get().
   */
  private final Provider<Long> userIdProvider;

  public ScheduleTeamPresenter_Factory(
      MembersInjector<ScheduleTeamPresenter> scheduleTeamPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    // These checks run only when Java assertions are enabled. Without them a null argument is
    // stored and fails later, when get() calls it.
    assert scheduleTeamPresenterMembersInjector != null;
    this.scheduleTeamPresenterMembersInjector = scheduleTeamPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ScheduleTeamPresenter get() {
    // Argument order follows the constructor: stations, permissions, schedules, sysMan,
    // user-company, user id. The types all differ, so a swap would not compile, but the order must
    // move with the constructor.
    return MembersInjectors.injectMembers(scheduleTeamPresenterMembersInjector, new ScheduleTeamPresenter(stationsRepositoryProvider.get(), permissionsControllerProvider.get(), scheduleRepositoryProvider.get(), sysManRepositoryProvider.get(), userCompanyManagerProvider.get(), userIdProvider.get()));
  }

  public static Factory<ScheduleTeamPresenter> create(
      MembersInjector<ScheduleTeamPresenter> scheduleTeamPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider) {
    return new ScheduleTeamPresenter_Factory(scheduleTeamPresenterMembersInjector, stationsRepositoryProvider, permissionsControllerProvider, scheduleRepositoryProvider, sysManRepositoryProvider, userCompanyManagerProvider, userIdProvider);
  }
}
