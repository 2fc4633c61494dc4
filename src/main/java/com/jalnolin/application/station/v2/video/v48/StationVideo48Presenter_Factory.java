/*
 * Dagger factory that builds a new StationVideo48Presenter on each get call. It runs the supplied
 * members injector on that instance and returns the injected object, so no instance is shared
 * between callers.
 */
package com.jalnolin.application.station.v2.video.v48;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StationVideo48Presenter_Factory
implements Factory<StationVideo48Presenter> {
  private final MembersInjector<StationVideo48Presenter> stationVideo48PresenterMembersInjector;

  public StationVideo48Presenter_Factory(MembersInjector<StationVideo48Presenter> stationVideo48PresenterMembersInjector) {  
    // This check runs only when the JVM has assertions enabled.
    assert stationVideo48PresenterMembersInjector != null;
    this.stationVideo48PresenterMembersInjector = stationVideo48PresenterMembersInjector;
  }

  @Override
  public StationVideo48Presenter get() {  
    return MembersInjectors.injectMembers(stationVideo48PresenterMembersInjector, new StationVideo48Presenter());
  }

  public static Factory<StationVideo48Presenter> create(MembersInjector<StationVideo48Presenter> stationVideo48PresenterMembersInjector) {  
    return new StationVideo48Presenter_Factory(stationVideo48PresenterMembersInjector);
  }
}
