/*
 * Member-injection step for StationListPresenter that holds no providers, so each instance from
 * create works the same. A null target throws a NullPointerException before setupListener can run.
 */
package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener.
 */
public final class StationListPresenter_MembersInjector
    implements MembersInjector<StationListPresenter> {
  public StationListPresenter_MembersInjector() {}

  public static MembersInjector<StationListPresenter> create() {
    return new StationListPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(StationListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }
}
