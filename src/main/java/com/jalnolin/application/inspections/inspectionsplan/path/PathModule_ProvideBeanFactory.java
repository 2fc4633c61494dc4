/*
 * Wraps PathModule.provideBean for the graph. Each get() calls the module again, so each request
 * gets a new PathBean. A null return becomes a NullPointerException carrying the message below.
 */
package com.jalnolin.application.inspections.inspectionsplan.path;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PathModule_ProvideBeanFactory implements Factory<PathBean> {
  private final PathModule module;

  public PathModule_ProvideBeanFactory(PathModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PathBean get() {
    return Preconditions.checkNotNull(
        module.provideBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PathBean> create(PathModule module) {
    return new PathModule_ProvideBeanFactory(module);
  }
}
