/*
 * Dagger factory over DefectSelectModule.providesDefectSelectBean(). Every get() asks the module
 * again for a bean, and a null answer becomes a NullPointerException with the message below rather
 * than being passed on.
 */
package com.jalnolin.application.workorder.defectselect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectSelectModule_ProvidesDefectSelectBeanFactory implements Factory<DefectSelectBean> {
  private final DefectSelectModule module;

  public DefectSelectModule_ProvidesDefectSelectBeanFactory(DefectSelectModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefectSelectBean get() {
    return Preconditions.checkNotNull(
        module.providesDefectSelectBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefectSelectBean> create(DefectSelectModule module) {
    return new DefectSelectModule_ProvidesDefectSelectBeanFactory(module);
  }
}
