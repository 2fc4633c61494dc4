/*
 * Dagger Factory that hands out the Container made by PathMapListModule, with a new object on each
 * get call.
 */
package com.jalnolin.application.inspections.pathmaplist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PathMapListModule_ProvidesContainerFactory implements Factory<Container> {
  private final PathMapListModule module;

  public PathMapListModule_ProvidesContainerFactory(PathMapListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // The module method builds a new Container and so never returns null; a null here would throw
    // with the message given.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(PathMapListModule module) {
    return new PathMapListModule_ProvidesContainerFactory(module);
  }
}
