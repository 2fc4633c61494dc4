/*
 * Supplies StationContentPresenter instances. get() builds a presenter with the repository drawn
 * from its provider, then runs the members injector on it; create is a static form of the
 * constructor.
 */
package com.jalnolin.schedule.temporary.station.content;

import com.jalnolin.common.data.schedule.ScheduleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationContentPresenter_Factory implements Factory<StationContentPresenter> {
  private final MembersInjector<StationContentPresenter> stationContentPresenterMembersInjector;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public StationContentPresenter_Factory(
      MembersInjector<StationContentPresenter> stationContentPresenterMembersInjector,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null injector or
    // provider is stored and fails later, in get().
    assert stationContentPresenterMembersInjector != null;
    this.stationContentPresenterMembersInjector = stationContentPresenterMembersInjector;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public StationContentPresenter get() {
    // Each call makes a new presenter; whether the repository is shared between presenters depends
    // on its provider.
    return MembersInjectors.injectMembers(stationContentPresenterMembersInjector, new StationContentPresenter(scheduleRepositoryProvider.get()));
  }

  public static Factory<StationContentPresenter> create(
      MembersInjector<StationContentPresenter> stationContentPresenterMembersInjector,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new StationContentPresenter_Factory(stationContentPresenterMembersInjector, scheduleRepositoryProvider);
  }
}
