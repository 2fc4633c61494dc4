/*
 * Wraps EventManagerModule's providesEventContainer as a Factory. Each get call asks the module
 * again and turns a null result into a NullPointerException with the message shown.
 */
package com.jalnolin.application.main.v2.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventManagerModule_ProvidesEventContainerFactory implements Factory<EventContainer> {
  private final EventManagerModule module;

  public EventManagerModule_ProvidesEventContainerFactory(EventManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventContainer get() {
    return Preconditions.checkNotNull(
        module.providesEventContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventContainer> create(EventManagerModule module) {
    return new EventManagerModule_ProvidesEventContainerFactory(module);
  }
}
