/*
 * Adapts AddPathModule.providesAddPathBean to the Factory interface: each get() calls the module
 * again and rejects a null result.
 */
package com.jalnolin.application.inspections.addpath;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddPathModule_ProvidesAddPathBeanFactory implements Factory<AddPathBean> {
  private final AddPathModule module;

  public AddPathModule_ProvidesAddPathBeanFactory(AddPathModule module) {
    // Runs only with assertions enabled; otherwise a null module is stored and fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AddPathBean get() {
    return Preconditions.checkNotNull(
        module.providesAddPathBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddPathBean> create(AddPathModule module) {
    return new AddPathModule_ProvidesAddPathBeanFactory(module);
  }
}
