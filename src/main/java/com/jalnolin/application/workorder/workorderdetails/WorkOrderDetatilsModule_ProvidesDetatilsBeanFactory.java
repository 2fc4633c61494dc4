/*
 * Yields the module's DetatilsBean. Each get() calls providesDetatilsBean, and a null result
 * raises NullPointerException with the message shown.
 */
package com.jalnolin.application.workorder.workorderdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkOrderDetatilsModule_ProvidesDetatilsBeanFactory implements Factory<DetatilsBean> {
  private final WorkOrderDetatilsModule module;

  public WorkOrderDetatilsModule_ProvidesDetatilsBeanFactory(WorkOrderDetatilsModule module) {
    // A Java assert, which only checks when assertions are enabled. Otherwise a null module fails
    // at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public DetatilsBean get() {
    return Preconditions.checkNotNull(
        module.providesDetatilsBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetatilsBean> create(WorkOrderDetatilsModule module) {
    return new WorkOrderDetatilsModule_ProvidesDetatilsBeanFactory(module);
  }
}
