/*
 * Builds an EditContentPresenter for Dagger. get() reads the ScheduleRepository provider,
 * constructs a new presenter and applies member injection to it. create() only forwards its
 * arguments to the constructor.
 */
package com.jalnolin.schedule.temporary.edit.content;

import com.jalnolin.common.data.schedule.ScheduleRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditContentPresenter_Factory implements Factory<EditContentPresenter> {
  private final MembersInjector<EditContentPresenter> editContentPresenterMembersInjector;

  /**
   * Read on each get(), so the provider's scope decides whether presenters share one repository.
   */
  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  public EditContentPresenter_Factory(
      MembersInjector<EditContentPresenter> editContentPresenterMembersInjector,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // These checks are Java asserts and run only when assertions are enabled.
    assert editContentPresenterMembersInjector != null;
    this.editContentPresenterMembersInjector = editContentPresenterMembersInjector;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public EditContentPresenter get() {
    // Each call returns a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(editContentPresenterMembersInjector, new EditContentPresenter(scheduleRepositoryProvider.get()));
  }

  public static Factory<EditContentPresenter> create(
      MembersInjector<EditContentPresenter> editContentPresenterMembersInjector,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    return new EditContentPresenter_Factory(editContentPresenterMembersInjector, scheduleRepositoryProvider);
  }
}
