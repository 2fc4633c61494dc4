/*
 * Adapts providesDefectChectBean to a Factory; because the module builds a new bean on each call,
 * each get() returns a separate bean, and the null check never fires for that module code.
 */
package com.jalnolin.application.defect.defectcheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectCheckModule_ProvidesDefectChectBeanFactory implements Factory<DefectCheckBean> {
  private final DefectCheckModule module;

  public DefectCheckModule_ProvidesDefectChectBeanFactory(DefectCheckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefectCheckBean get() {
    return Preconditions.checkNotNull(
        module.providesDefectChectBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefectCheckBean> create(DefectCheckModule module) {
    return new DefectCheckModule_ProvidesDefectChectBeanFactory(module);
  }
}
