/*
 * Builds ScheduleStationPresenter instances for dependency injection. Each get() draws a value
 * from every provider, passes them to the constructor in its parameter order, and runs the members
 * injector on the new presenter before returning it. create is a static shortcut to the
 * constructor, and the factory keeps the providers it is given for its whole life.
 */
package com.jalnolin.schedule.temporary.station;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleStationPresenter_Factory implements Factory<ScheduleStationPresenter> {
  /**
   * Runs on every presenter after construction; MembersInjectors.injectMembers returns the same
   * instance it was given.
   */
  private final MembersInjector<ScheduleStationPresenter> scheduleStationPresenterMembersInjector;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public ScheduleStationPresenter_Factory(
      MembersInjector<ScheduleStationPresenter> scheduleStationPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These checks run only when Java assertions are enabled. Without them a null provider is
    // stored, and get() throws a NullPointerException when it calls it.
    assert scheduleStationPresenterMembersInjector != null;
    this.scheduleStationPresenterMembersInjector = scheduleStationPresenterMembersInjector;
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
  public ScheduleStationPresenter get() {
    // Argument order follows the presenter constructor: sysMan, stations, schedules, user-company,
    // permissions. The types all differ, so a swap would not compile, but the order has to move
    // with the constructor. Providers are called on every get(), so whether presenters share
    // dependencies depends on the providers.
    return MembersInjectors.injectMembers(scheduleStationPresenterMembersInjector, new ScheduleStationPresenter(sysManRepositoryProvider.get(), stationsRepositoryProvider.get(), scheduleRepositoryProvider.get(), userCompanyManagerProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Equivalent to the constructor; it takes the same arguments in the same order.
   */
  public static Factory<ScheduleStationPresenter> create(
      MembersInjector<ScheduleStationPresenter> scheduleStationPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new ScheduleStationPresenter_Factory(scheduleStationPresenterMembersInjector, sysManRepositoryProvider, stationsRepositoryProvider, scheduleRepositoryProvider, userCompanyManagerProvider, permissionsControllerProvider);
  }
}
