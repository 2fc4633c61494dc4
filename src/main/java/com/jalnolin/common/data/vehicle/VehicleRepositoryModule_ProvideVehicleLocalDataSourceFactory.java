/*
 * Dagger Factory for the @Local VehicleDataSource. It holds only the module, because the module
 * method takes no arguments, and each get calls that method and rejects a null result.
 */
package com.jalnolin.common.data.vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory implements Factory<VehicleDataSource> {
  private final VehicleRepositoryModule module;

  public VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory(
      VehicleRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VehicleDataSource get() {
    // checkNotNull throws NullPointerException with the given text when the method returns null.
    return Preconditions.checkNotNull(
        module.provideVehicleLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleDataSource> create(
      VehicleRepositoryModule module) {
    return new VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory(module);
  }
}
