/*
 * Factory that yields the defect order builder's container by calling
 * WorkOrderBuilderModule.providesDefectBuildContainer on each get().
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesDefectBuildContainerFactory implements Factory<DefectBuilderContainer> {
  private final WorkOrderBuilderModule module;

  public WorkOrderBuilderModule_ProvidesDefectBuildContainerFactory(WorkOrderBuilderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefectBuilderContainer get() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // handed on.
    return Preconditions.checkNotNull(
        module.providesDefectBuildContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; nothing is built until get().
   */
  public static Factory<DefectBuilderContainer> create(WorkOrderBuilderModule module) {
    return new WorkOrderBuilderModule_ProvidesDefectBuildContainerFactory(module);
  }
}
