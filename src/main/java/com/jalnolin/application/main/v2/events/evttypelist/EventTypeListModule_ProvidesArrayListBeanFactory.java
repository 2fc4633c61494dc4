/*
 * Dagger factory that returns the module's event list binding, calling the module each time get
 * runs.
 */
package com.jalnolin.application.main.v2.events.evttypelist;

import com.jalnolin.common.model.msg.Event;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class EventTypeListModule_ProvidesArrayListBeanFactory implements Factory<ArrayList<Event>> {
  private final EventTypeListModule module;

  public EventTypeListModule_ProvidesArrayListBeanFactory(EventTypeListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArrayList<Event> get() {
    // A null from the module throws a NullPointerException with this message, so every caller gets
    // a non-null list.
    return Preconditions.checkNotNull(
        module.providesArrayListBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArrayList<Event>> create(EventTypeListModule module) {
    return new EventTypeListModule_ProvidesArrayListBeanFactory(module);
  }
}
