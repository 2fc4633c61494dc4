/*
 * Supplies the trouble work order container to the dependency graph. create wraps the module, and
 * each get call asks the module's provides method again and refuses a null result.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesTroubleBuilderContainerFactory implements Factory<TroubleBuilderContainer> {
  private final WorkOrderBuilderModule module;

  /**
   * The assert runs only with Java assertions enabled; otherwise a null module is stored and fails
   * at the first get.
   */
  public WorkOrderBuilderModule_ProvidesTroubleBuilderContainerFactory(WorkOrderBuilderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TroubleBuilderContainer get() {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // container.
    return Preconditions.checkNotNull(
        module.providesTroubleBuilderContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TroubleBuilderContainer> create(WorkOrderBuilderModule module) {
    return new WorkOrderBuilderModule_ProvidesTroubleBuilderContainerFactory(module);
  }
}
