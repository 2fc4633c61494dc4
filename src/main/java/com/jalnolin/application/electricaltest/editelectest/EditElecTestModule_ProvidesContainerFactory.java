/*
 * Supplies Containers to Dagger by calling the module's provider method.
 */
package com.jalnolin.application.electricaltest.editelectest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditElecTestModule_ProvidesContainerFactory implements Factory<Container> {
  private final EditElecTestModule module;

  public EditElecTestModule_ProvidesContainerFactory(EditElecTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // Each call returns whatever the module builds. A null from the module throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(EditElecTestModule module) {
    return new EditElecTestModule_ProvidesContainerFactory(module);
  }
}
