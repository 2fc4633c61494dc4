/*
 * Dagger factory for StationDaHuaVideoPresenter. Each get() builds a new presenter with its
 * package-private constructor, then passes it through the stored members injector and returns the
 * result. The factory keeps no other state, so any reuse of a single presenter has to come from
 * outside it.
 */
package com.jalnolin.application.station.v2.video.dahua;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StationDaHuaVideoPresenter_Factory implements Factory<StationDaHuaVideoPresenter> {
  private final MembersInjector<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterMembersInjector;

  public StationDaHuaVideoPresenter_Factory(
      MembersInjector<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterMembersInjector) {
    // The assert runs only when assertions are enabled; with them off, a null injector is stored
    // as is.
    assert stationDaHuaVideoPresenterMembersInjector != null;
    this.stationDaHuaVideoPresenterMembersInjector = stationDaHuaVideoPresenterMembersInjector;
  }

  @Override
  public StationDaHuaVideoPresenter get() {
    return MembersInjectors.injectMembers(
        stationDaHuaVideoPresenterMembersInjector, new StationDaHuaVideoPresenter());
  }

  /**
   * Static shortcut for the constructor with the same single argument.
   */
  public static Factory<StationDaHuaVideoPresenter> create(
      MembersInjector<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterMembersInjector) {
    return new StationDaHuaVideoPresenter_Factory(stationDaHuaVideoPresenterMembersInjector);
  }
}
