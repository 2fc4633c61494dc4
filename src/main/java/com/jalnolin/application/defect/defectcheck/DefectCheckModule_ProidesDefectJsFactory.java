/*
 * Adapts proidesDefectJs to a Factory: each get() asks the module, and checkNotNull throws a
 * NullPointerException with the shown message if it returned null, as when the opening intent
 * carried no "defectbean" extra.
 */
package com.jalnolin.application.defect.defectcheck;

import com.jalnolin.common.model.DefectBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectCheckModule_ProidesDefectJsFactory implements Factory<DefectBean> {
  private final DefectCheckModule module;

  public DefectCheckModule_ProidesDefectJsFactory(DefectCheckModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DefectBean get() {
    return Preconditions.checkNotNull(
        module.proidesDefectJs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DefectBean> create(DefectCheckModule module) {
    return new DefectCheckModule_ProidesDefectJsFactory(module);
  }
}
