/*
 * Wraps DefectManagerModule.provideDefectChartBean as a Factory and calls the module method on
 * every get().
 */
package com.jalnolin.application.defect;

import com.jalnolin.application.defect.defectchart.DefectChartBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectManagerModule_ProvideDefectChartBeanFactory implements Factory<DefectChartBean> {
  private final DefectManagerModule module;

  public DefectManagerModule_ProvideDefectChartBeanFactory(DefectManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefectChartBean get() {
    // A null return from the module becomes a NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideDefectChartBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefectChartBean> create(DefectManagerModule module) {
    return new DefectManagerModule_ProvideDefectChartBeanFactory(module);
  }
}
