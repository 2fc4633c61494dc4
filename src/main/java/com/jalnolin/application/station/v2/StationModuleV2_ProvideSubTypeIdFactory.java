/*
 * Supplies the subtype binding by calling the module's provideSubTypeId on each get() and boxing
 * the int result.
 */
package com.jalnolin.application.station.v2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StationModuleV2_ProvideSubTypeIdFactory implements Factory<Integer> {
  private final StationModuleV2 module;

  public StationModuleV2_ProvideSubTypeIdFactory(StationModuleV2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int is boxed, so it can never be null and this check always passes.
    return Preconditions.checkNotNull(
        module.provideSubTypeId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(StationModuleV2 module) {
    return new StationModuleV2_ProvideSubTypeIdFactory(module);
  }
}
