/*
 * Supplies MainContainer by calling MainModule.providesMainContainer on every get(); this class
 * caches nothing. A null result throws NullPointerException with the message shown.
 */
package com.jalnolin.application.main.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMainContainerFactory implements Factory<MainContainer> {
  private final MainModule module;

  public MainModule_ProvidesMainContainerFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContainer get() {
    return Preconditions.checkNotNull(
        module.providesMainContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContainer> create(MainModule module) {
    return new MainModule_ProvidesMainContainerFactory(module);
  }
}
