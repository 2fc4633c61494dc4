/*
 * Dagger Factory for the @Remote VehicleDataSource binding. Each get takes the injected
 * VehicleRemoteDataSource from the held provider, hands it to the module method, which returns it
 * typed as the interface, and checks the result for null.
 */
package com.jalnolin.common.data.vehicle;

import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory implements Factory<VehicleDataSource> {
  private final VehicleRepositoryModule module;

  private final Provider<VehicleRemoteDataSource> dataSourceProvider;

  public VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory(
      VehicleRepositoryModule module,
      Provider<VehicleRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VehicleDataSource get() {
    // A null return throws NullPointerException with this message instead of being handed on.
    return Preconditions.checkNotNull(
        module.provideVehicleRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VehicleDataSource> create(
      VehicleRepositoryModule module,
      Provider<VehicleRemoteDataSource> dataSourceProvider) {
    return new VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
