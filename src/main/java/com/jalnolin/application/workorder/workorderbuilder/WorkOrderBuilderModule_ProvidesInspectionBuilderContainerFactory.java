/*
 * Supplies the inspection work order container to the dependency graph. create wraps the module,
 * and every get call goes back to the module's provides method and refuses a null result.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesInspectionBuilderContainerFactory implements Factory<InspectionBuilderContainer> {
  private final WorkOrderBuilderModule module;

  /**
   * The assert is checked only when Java assertions are enabled; without them a null module gets
   * past this point and fails in get.
   */
  public WorkOrderBuilderModule_ProvidesInspectionBuilderContainerFactory(WorkOrderBuilderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InspectionBuilderContainer get() {
    // The container itself is never cached here, so whether callers share one depends on the
    // module method.
    return Preconditions.checkNotNull(
        module.providesInspectionBuilderContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionBuilderContainer> create(WorkOrderBuilderModule module) {
    return new WorkOrderBuilderModule_ProvidesInspectionBuilderContainerFactory(module);
  }
}
