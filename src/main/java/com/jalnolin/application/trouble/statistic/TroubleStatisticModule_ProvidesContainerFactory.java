/*
 * Dagger factory over TroubleStatisticModule.providesContainer(). Each get() calls the module
 * again, so every injection gets its own Container. A null from the module becomes a
 * NullPointerException with the message below instead of a null dependency.
 */
package com.jalnolin.application.trouble.statistic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleStatisticModule_ProvidesContainerFactory implements Factory<Container> {
  private final TroubleStatisticModule module;

  public TroubleStatisticModule_ProvidesContainerFactory(TroubleStatisticModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TroubleStatisticModule module) {
    return new TroubleStatisticModule_ProvidesContainerFactory(module);
  }
}
