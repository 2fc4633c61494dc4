/*
 * Enum singleton factory: create() always returns INSTANCE, and every get() returns a new
 * EventStatBean.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.internal.Factory;

public enum EventStatBean_Factory implements Factory<EventStatBean> {
  INSTANCE;

  @Override
  public EventStatBean get() {
    return new EventStatBean();
  }

  public static Factory<EventStatBean> create() {
    return INSTANCE;
  }
}
