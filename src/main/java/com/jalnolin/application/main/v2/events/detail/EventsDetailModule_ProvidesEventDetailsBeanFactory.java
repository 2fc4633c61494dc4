/*
 * Wraps EventsDetailModule's providesEventDetailsBean as a Factory. Each get asks the module anew
 * and turns a null result into a NullPointerException.
 */
package com.jalnolin.application.main.v2.events.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventsDetailModule_ProvidesEventDetailsBeanFactory implements Factory<EventDetailsBean> {
  private final EventsDetailModule module;

  public EventsDetailModule_ProvidesEventDetailsBeanFactory(EventsDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventDetailsBean get() {
    return Preconditions.checkNotNull(
        module.providesEventDetailsBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventDetailsBean> create(EventsDetailModule module) {
    return new EventsDetailModule_ProvidesEventDetailsBeanFactory(module);
  }
}
