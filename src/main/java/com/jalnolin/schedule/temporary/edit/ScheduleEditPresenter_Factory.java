/*
 * Builds a ScheduleEditPresenter each time Dagger asks for one. The constructor only stores one
 * Provider per presenter constructor argument, plus a MembersInjector. Each get() call reads every
 * provider again, passes the values to the presenter's constructor, then runs member injection on
 * the new instance. create() forwards the same six arguments to the constructor. Because providers
 * are read at get() time, each provider's scope decides whether repositories are shared between
 * presenters.
 */
package com.jalnolin.schedule.temporary.edit;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleEditPresenter_Factory implements Factory<ScheduleEditPresenter> {
  /**
   * Runs any field or method injection on the presenter after construction; get() applies it as
   * the last step.
   */
  private final MembersInjector<ScheduleEditPresenter> scheduleEditPresenterMembersInjector;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public ScheduleEditPresenter_Factory(
      MembersInjector<ScheduleEditPresenter> scheduleEditPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // provider first fails inside get().
    assert scheduleEditPresenterMembersInjector != null;
    this.scheduleEditPresenterMembersInjector = scheduleEditPresenterMembersInjector;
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
  public ScheduleEditPresenter get() {
    // Every call makes a new presenter, so a caller that needs one instance must keep it.
    return MembersInjectors.injectMembers(scheduleEditPresenterMembersInjector, new ScheduleEditPresenter(sysManRepositoryProvider.get(), stationsRepositoryProvider.get(), scheduleRepositoryProvider.get(), userCompanyManagerProvider.get(), permissionsControllerProvider.get()));
  }

  /**
   * Plain static entry point: no caching, it just returns a new factory over the given providers.
   */
  public static Factory<ScheduleEditPresenter> create(
      MembersInjector<ScheduleEditPresenter> scheduleEditPresenterMembersInjector,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new ScheduleEditPresenter_Factory(scheduleEditPresenterMembersInjector, sysManRepositoryProvider, stationsRepositoryProvider, scheduleRepositoryProvider, userCompanyManagerProvider, permissionsControllerProvider);
  }
}
