/*
 * Dagger factory for the duty-mode presenter. Each get builds a new presenter from the current
 * team id and repository, then runs it through the members injector before returning it.
 */
package com.jalnolin.schedule.temporary.addmode;

import com.jalnolin.common.data.schedule.ScheduleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddEditScheduleModePresenter_Factory implements Factory<AddEditScheduleModePresenter> {
  private final MembersInjector<AddEditScheduleModePresenter> addEditScheduleModePresenterMembersInjector;

  /**
   * The boxed team id is unboxed into the constructor's long, so a null Long would throw
   * NullPointerException in get.
   */
  private final Provider<Long> teamIdProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public AddEditScheduleModePresenter_Factory(
      MembersInjector<AddEditScheduleModePresenter> addEditScheduleModePresenterMembersInjector,
      Provider<Long> teamIdProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // These checks run only when Java assertions are enabled.
    assert addEditScheduleModePresenterMembersInjector != null;
    this.addEditScheduleModePresenterMembersInjector = addEditScheduleModePresenterMembersInjector;
    assert teamIdProvider != null;
    this.teamIdProvider = teamIdProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public AddEditScheduleModePresenter get() {
    // The constructor arguments are applied first; injectMembers then fills any injectable fields
    // and methods of the new instance.
    return MembersInjectors.injectMembers(addEditScheduleModePresenterMembersInjector, new AddEditScheduleModePresenter(teamIdProvider.get(), scheduleRepositoryProvider.get()));
  }

  public static Factory<AddEditScheduleModePresenter> create(
      MembersInjector<AddEditScheduleModePresenter> addEditScheduleModePresenterMembersInjector,
      Provider<Long> teamIdProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new AddEditScheduleModePresenter_Factory(addEditScheduleModePresenterMembersInjector, teamIdProvider, scheduleRepositoryProvider);
  }
}
