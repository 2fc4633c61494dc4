/*
 * Provides the extras Bundle held by a DefectListModule.
 */
package com.jalnolin.application.defect.defectlist;

import android.os.Bundle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefectListModule_ProvideBeanFactory implements Factory<Bundle> {
  private final DefectListModule module;

  public DefectListModule_ProvideBeanFactory(DefectListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bundle get() {
    // checkNotNull throws a NullPointerException with this message when provideBean returns null,
    // which is why the list activity never passes a null Bundle.
    return Preconditions.checkNotNull(
        module.provideBean(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Bundle> create(DefectListModule module) {
    return new DefectListModule_ProvideBeanFactory(module);
  }
}
