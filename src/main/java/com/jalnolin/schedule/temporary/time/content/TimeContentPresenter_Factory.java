/*
 * Factory that builds a new TimeContentPresenter on each get() and runs the members injector on it
 * before returning it; create() only wraps the injector.
 */
package com.jalnolin.schedule.temporary.time.content;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TimeContentPresenter_Factory implements Factory<TimeContentPresenter> {
  private final MembersInjector<TimeContentPresenter> timeContentPresenterMembersInjector;

  public TimeContentPresenter_Factory(
      MembersInjector<TimeContentPresenter> timeContentPresenterMembersInjector) {
    // Checked only when assertions are enabled, so without them a null injector is stored and the
    // failure shows up later in get().
    assert timeContentPresenterMembersInjector != null;
    this.timeContentPresenterMembersInjector = timeContentPresenterMembersInjector;
  }

  @Override
  public TimeContentPresenter get() {
    // No instance is cached, so each call yields a distinct presenter.
    return MembersInjectors.injectMembers(timeContentPresenterMembersInjector, new TimeContentPresenter());
  }

  public static Factory<TimeContentPresenter> create(
      MembersInjector<TimeContentPresenter> timeContentPresenterMembersInjector) {
    return new TimeContentPresenter_Factory(timeContentPresenterMembersInjector);
  }
}
