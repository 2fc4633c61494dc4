/*
 * Builds a PersonalContentPresenter for Dagger. It stores providers for the signed-in user id,
 * stations repository, permissions controller and schedule repository, plus a MembersInjector.
 * Each get() call reads the four providers again, constructs a new presenter in that parameter
 * order, then applies member injection. create() forwards the same arguments to the constructor.
 */
package com.jalnolin.schedule.temporary.personal.content;

import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalContentPresenter_Factory implements Factory<PersonalContentPresenter> {
  /**
   * Applied to each new presenter after construction, as the last step of get().
   */
  private final MembersInjector<PersonalContentPresenter> personalContentPresenterMembersInjector;

  /**
   * Supplies a boxed Long that get() unboxes for the presenter; a null value would throw
   * NullPointerException there.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public PersonalContentPresenter_Factory(
      MembersInjector<PersonalContentPresenter> personalContentPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // These are Java asserts, so they run only when assertions are enabled; otherwise a null
    // provider first fails in get().
    assert personalContentPresenterMembersInjector != null;
    this.personalContentPresenterMembersInjector = personalContentPresenterMembersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public PersonalContentPresenter get() {
    // Argument order is user id, stations, permissions, schedule, matching the presenter's
    // constructor; each call yields a new instance.
    return MembersInjectors.injectMembers(personalContentPresenterMembersInjector, new PersonalContentPresenter(userIdProvider.get(), stationsRepositoryProvider.get(), permissionsControllerProvider.get(), scheduleRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the constructor and adds no caching.
   */
  public static Factory<PersonalContentPresenter> create(
      MembersInjector<PersonalContentPresenter> personalContentPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new PersonalContentPresenter_Factory(personalContentPresenterMembersInjector, userIdProvider, stationsRepositoryProvider, permissionsControllerProvider, scheduleRepositoryProvider);
  }
}
