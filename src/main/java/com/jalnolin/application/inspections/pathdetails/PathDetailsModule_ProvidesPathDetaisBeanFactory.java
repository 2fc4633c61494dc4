/*
 * Wraps PathDetailsModule.providesPathDetaisBean for the graph. Each get() asks the module for a
 * new bean and throws NullPointerException with the message below if it returns null, so the
 * presenter never receives a null bean.
 */
package com.jalnolin.application.inspections.pathdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PathDetailsModule_ProvidesPathDetaisBeanFactory implements Factory<PathDetaisBean> {
  private final PathDetailsModule module;

  public PathDetailsModule_ProvidesPathDetaisBeanFactory(PathDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PathDetaisBean get() {
    return Preconditions.checkNotNull(
        module.providesPathDetaisBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PathDetaisBean> create(PathDetailsModule module) {
    return new PathDetailsModule_ProvidesPathDetaisBeanFactory(module);
  }
}
