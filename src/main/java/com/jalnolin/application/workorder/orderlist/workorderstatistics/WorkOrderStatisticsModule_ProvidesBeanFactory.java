/*
 * Hands out the module's bean for injection, calling providesBean anew on each get().
 */
package com.jalnolin.application.workorder.orderlist.workorderstatistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderStatisticsModule_ProvidesBeanFactory implements Factory<WorkOrderStatisticsBean> {
  private final WorkOrderStatisticsModule module;

  public WorkOrderStatisticsModule_ProvidesBeanFactory(WorkOrderStatisticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WorkOrderStatisticsBean get() {
    // A null from providesBean throws here with the given message, instead of injecting null.
    return Preconditions.checkNotNull(
        module.providesBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkOrderStatisticsBean> create(WorkOrderStatisticsModule module) {
    return new WorkOrderStatisticsModule_ProvidesBeanFactory(module);
  }
}
