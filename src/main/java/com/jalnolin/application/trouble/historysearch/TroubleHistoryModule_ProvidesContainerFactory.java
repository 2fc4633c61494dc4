/*
 * Dagger factory for the history Container binding. get calls providesContainer on the held module
 * and throws a NullPointerException with the given message if the result is null. The assert
 * checks the module only when assertions are enabled. create does the same job as the constructor.
 */
package com.jalnolin.application.trouble.historysearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleHistoryModule_ProvidesContainerFactory implements Factory<Container> {
  private final TroubleHistoryModule module;

  public TroubleHistoryModule_ProvidesContainerFactory(TroubleHistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TroubleHistoryModule module) {
    return new TroubleHistoryModule_ProvidesContainerFactory(module);
  }
}
