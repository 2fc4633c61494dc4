/*
 * Wraps PlanModule.providesPlanBean for the graph. Each get() calls the module again for a new
 * PlanBean. If the module returns null, it throws NullPointerException with the message below.
 */
package com.jalnolin.application.inspections.inspectionsplan.plan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanModule_ProvidesPlanBeanFactory implements Factory<PlanBean> {
  private final PlanModule module;

  public PlanModule_ProvidesPlanBeanFactory(PlanModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlanBean get() {
    return Preconditions.checkNotNull(
        module.providesPlanBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanBean> create(PlanModule module) {
    return new PlanModule_ProvidesPlanBeanFactory(module);
  }
}
