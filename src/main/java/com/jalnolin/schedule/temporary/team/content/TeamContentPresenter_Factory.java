/*
 * Supplies TeamContentPresenter instances. get() makes a new presenter, which needs no
 * dependencies, and runs the members injector on it; create is a static form of the constructor.
 */
package com.jalnolin.schedule.temporary.team.content;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TeamContentPresenter_Factory implements Factory<TeamContentPresenter> {
  private final MembersInjector<TeamContentPresenter> teamContentPresenterMembersInjector;

  public TeamContentPresenter_Factory(
      MembersInjector<TeamContentPresenter> teamContentPresenterMembersInjector) {
    // This check runs only when Java assertions are enabled. Otherwise a null injector is stored
    // and fails later, in get().
    assert teamContentPresenterMembersInjector != null;
    this.teamContentPresenterMembersInjector = teamContentPresenterMembersInjector;
  }

  @Override
  public TeamContentPresenter get() {
    return MembersInjectors.injectMembers(teamContentPresenterMembersInjector, new TeamContentPresenter());
  }

  public static Factory<TeamContentPresenter> create(
      MembersInjector<TeamContentPresenter> teamContentPresenterMembersInjector) {
    return new TeamContentPresenter_Factory(teamContentPresenterMembersInjector);
  }
}
