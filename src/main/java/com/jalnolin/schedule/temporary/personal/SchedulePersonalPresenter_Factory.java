/*
 * Builds a SchedulePersonalPresenter for Dagger. The constructor stores the signed-in user id
 * provider, four repository or manager providers, the permissions provider and a MembersInjector.
 * Each get() call reads every provider again, constructs a new presenter in the constructor's
 * parameter order, then applies member injection. create() forwards the same seven arguments to
 * the constructor. Because providers are read only at get() time, their scopes decide what
 * presenters share.
 */
package com.jalnolin.schedule.temporary.personal;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchedulePersonalPresenter_Factory implements Factory<SchedulePersonalPresenter> {
  /**
   * Applied to each new presenter after construction, as the last step of get().
   */
  private final MembersInjector<SchedulePersonalPresenter> schedulePersonalPresenterMembersInjector;

  /**
   * Supplies a boxed Long that get() unboxes into the presenter's long parameter; a null value
   * would throw NullPointerException there.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public SchedulePersonalPresenter_Factory(
      MembersInjector<SchedulePersonalPresenter> schedulePersonalPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // provider first fails inside get().
    assert schedulePersonalPresenterMembersInjector != null;
    this.schedulePersonalPresenterMembersInjector = schedulePersonalPresenterMembersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public SchedulePersonalPresenter get() {
    // Arguments follow the presenter's constructor: user id, sysman, stations, schedule,
    // user-company and permissions. Every call yields a new presenter.
    return MembersInjectors.injectMembers(schedulePersonalPresenterMembersInjector, new SchedulePersonalPresenter(userIdProvider.get(), sysManRepositoryProvider.get(), stationsRepositoryProvider.get(), scheduleRepositoryProvider.get(), userCompanyManagerProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor; it adds no caching.
   */
  public static Factory<SchedulePersonalPresenter> create(
      MembersInjector<SchedulePersonalPresenter> schedulePersonalPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new SchedulePersonalPresenter_Factory(schedulePersonalPresenterMembersInjector, userIdProvider, sysManRepositoryProvider, stationsRepositoryProvider, scheduleRepositoryProvider, userCompanyManagerProvider, permissionsControllerProvider);
  }
}
