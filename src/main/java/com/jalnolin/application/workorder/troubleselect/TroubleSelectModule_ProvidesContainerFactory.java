/*
 * Factory that turns TroubleSelectModule.providesContainer into a Container provider, calling the
 * module once per get().
 */
package com.jalnolin.application.workorder.troubleselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleSelectModule_ProvidesContainerFactory implements Factory<Container> {
  private final TroubleSelectModule module;

  public TroubleSelectModule_ProvidesContainerFactory(TroubleSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // A null from the module throws a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing runs until get().
   */
  public static Factory<Container> create(TroubleSelectModule module) {
    return new TroubleSelectModule_ProvidesContainerFactory(module);
  }
}
