/*
 * Dagger factory that calls providesContainer() on every get(), so each request yields a new
 * Container. Preconditions.checkNotNull turns a null result into a NullPointerException carrying
 * the given message, and the module assert runs only with assertions enabled.
 */
package com.jalnolin.application.electricaltest.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectricalTestDetailsModule_ProvidesContainerFactory implements Factory<Container> {
  private final ElectricalTestDetailsModule module;

  public ElectricalTestDetailsModule_ProvidesContainerFactory(ElectricalTestDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(ElectricalTestDetailsModule module) {
    return new ElectricalTestDetailsModule_ProvidesContainerFactory(module);
  }
}
