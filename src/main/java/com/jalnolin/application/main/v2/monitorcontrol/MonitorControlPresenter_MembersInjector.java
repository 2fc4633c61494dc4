/*
 * Applies MonitorControlPresenter's method injection once the presenter exists, failing fast with
 * a NullPointerException on a null instance.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import dagger.MembersInjector;

/**
 * Calls the presenter's @Inject method setupListener.
 */
public final class MonitorControlPresenter_MembersInjector
    implements MembersInjector<MonitorControlPresenter> {
  public MonitorControlPresenter_MembersInjector() {}

  public static MembersInjector<MonitorControlPresenter> create() {
    return new MonitorControlPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(MonitorControlPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs after the constructor, so fields set there are already in place when setupListener
    // runs.
    instance.setupListener();
  }
}
