/*
 * Supplies the defect list's station id as a Long by asking DefectListModule on every get() call;
 * a null from the module becomes a NullPointerException carrying the message below.
 */
package com.jalnolin.application.defect.defectlist;

import java.lang.Long;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectListModule_ProvideStaionFactory implements Factory<Long> {
  private final DefectListModule module;

  public DefectListModule_ProvideStaionFactory(DefectListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return Preconditions.checkNotNull(
        module.provideStaion(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(DefectListModule module) {
    return new DefectListModule_ProvideStaionFactory(module);
  }
}
