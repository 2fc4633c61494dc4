/*
 * Dagger factory that calls EventSelectModule.providesEventSelectBean on every get(), so each call
 * yields whatever new bean that module method returns.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSelectModule_ProvidesEventSelectBeanFactory implements Factory<EventSelectBean> {
  private final EventSelectModule module;

  public EventSelectModule_ProvidesEventSelectBeanFactory(EventSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventSelectBean get() {
    // Because the provider method is not marked nullable, a null result is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesEventSelectBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventSelectBean> create(EventSelectModule module) {
    return new EventSelectModule_ProvidesEventSelectBeanFactory(module);
  }
}
