/*
 * Dagger factory that calls the module's provides method on every get().
 */
package com.jalnolin.application.inspections.plandetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory implements Factory<InspectionPlanDetailsBean> {
  private final InspectionPlanDetailsModule module;

  public InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory(InspectionPlanDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InspectionPlanDetailsBean get() {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the presenter.
    return Preconditions.checkNotNull(
        module.providesInspectionPlanBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionPlanDetailsBean> create(InspectionPlanDetailsModule module) {
    return new InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory(module);
  }
}
