/*
 * Dagger factory for the hub presenter: each get call creates a new TourCheckInPresenter and then
 * runs the members injector over it.
 */
package com.jalnolin.application.tourchekin.v2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TourCheckInPresenter_Factory implements Factory<TourCheckInPresenter> {
  private final MembersInjector<TourCheckInPresenter> tourCheckInPresenterMembersInjector;

  public TourCheckInPresenter_Factory(
      MembersInjector<TourCheckInPresenter> tourCheckInPresenterMembersInjector) {
    // This assert only runs when the JVM has assertions enabled.
    assert tourCheckInPresenterMembersInjector != null;
    this.tourCheckInPresenterMembersInjector = tourCheckInPresenterMembersInjector;
  }

  @Override
  public TourCheckInPresenter get() {
    // The constructor runs first, then field and method injection, so injected members are set
    // before the presenter is returned.
    return MembersInjectors.injectMembers(tourCheckInPresenterMembersInjector, new TourCheckInPresenter());
  }

  public static Factory<TourCheckInPresenter> create(
      MembersInjector<TourCheckInPresenter> tourCheckInPresenterMembersInjector) {
    return new TourCheckInPresenter_Factory(tourCheckInPresenterMembersInjector);
  }
}
