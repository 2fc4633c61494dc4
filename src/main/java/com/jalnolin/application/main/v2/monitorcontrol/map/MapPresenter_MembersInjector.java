/*
 * Member-injection step for MapPresenter that holds no providers, so each instance from create
 * works the same. A null target throws before any method injection runs.
 */
package com.jalnolin.application.main.v2.monitorcontrol.map;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener.
 */
public final class MapPresenter_MembersInjector
    implements MembersInjector<MapPresenter> {
  public MapPresenter_MembersInjector() {}

  public static MembersInjector<MapPresenter> create() {
    return new MapPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListener();
  }
}
