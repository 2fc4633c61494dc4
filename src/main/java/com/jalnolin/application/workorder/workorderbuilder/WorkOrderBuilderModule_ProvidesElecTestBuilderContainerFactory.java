/*
 * Factory that yields the electrical test builder's container by calling
 * WorkOrderBuilderModule.providesElecTestBuilderContainer on each get().
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesElecTestBuilderContainerFactory implements Factory<ElecTestBuilderContainer> {
  private final WorkOrderBuilderModule module;

  public WorkOrderBuilderModule_ProvidesElecTestBuilderContainerFactory(WorkOrderBuilderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ElecTestBuilderContainer get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.providesElecTestBuilderContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; nothing is built until get().
   */
  public static Factory<ElecTestBuilderContainer> create(WorkOrderBuilderModule module) {
    return new WorkOrderBuilderModule_ProvidesElecTestBuilderContainerFactory(module);
  }
}
