/*
 * Dagger factory for the details Container binding. get calls providesContainer on the module it
 * holds and throws a NullPointerException with the given message if the result is null. The assert
 * checks the module only when assertions are enabled. create does the same as the constructor.
 */
package com.jalnolin.application.trouble.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleDetailsModule_ProvidesContainerFactory implements Factory<Container> {
  private final TroubleDetailsModule module;

  public TroubleDetailsModule_ProvidesContainerFactory(TroubleDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TroubleDetailsModule module) {
    return new TroubleDetailsModule_ProvidesContainerFactory(module);
  }
}
