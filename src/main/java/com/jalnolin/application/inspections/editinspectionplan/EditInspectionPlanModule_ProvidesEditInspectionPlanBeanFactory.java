/*
 * Adapts EditInspectionPlanModule.providesEditInspectionPlanBean to the Factory interface: each
 * get() calls the module again, so every call yields a new bean, and a null result is rejected.
 */
package com.jalnolin.application.inspections.editinspectionplan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory implements Factory<EditInspectionPlanBean> {
  private final EditInspectionPlanModule module;

  public EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory(EditInspectionPlanModule module) {
    // Checked only with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public EditInspectionPlanBean get() {
    return Preconditions.checkNotNull(
        module.providesEditInspectionPlanBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditInspectionPlanBean> create(EditInspectionPlanModule module) {
    return new EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory(module);
  }
}
