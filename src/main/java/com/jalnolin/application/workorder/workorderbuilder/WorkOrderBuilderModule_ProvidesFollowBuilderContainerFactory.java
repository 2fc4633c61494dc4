/*
 * Supplies the follow-up work order container to the dependency graph. create wraps the module,
 * and each get call asks the module's provides method again and rejects a null result.
 */
package com.jalnolin.application.workorder.workorderbuilder;

import com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderContainer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderBuilderModule_ProvidesFollowBuilderContainerFactory implements Factory<FollowBuilderContainer> {
  private final WorkOrderBuilderModule module;

  /**
   * The assert runs only when Java assertions are enabled. Otherwise a null module passes here and
   * fails later, in get.
   */
  public WorkOrderBuilderModule_ProvidesFollowBuilderContainerFactory(WorkOrderBuilderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FollowBuilderContainer get() {
    // A null from the module throws a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providesFollowBuilderContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowBuilderContainer> create(WorkOrderBuilderModule module) {
    return new WorkOrderBuilderModule_ProvidesFollowBuilderContainerFactory(module);
  }
}
