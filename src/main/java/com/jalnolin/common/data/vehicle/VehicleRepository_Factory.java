/*
 * Constructs VehicleRepository objects for Dagger from two providers of the same interface type.
 * Each get asks the remote provider, then the local one, and passes them in that order, matching
 * the constructor's remote-first parameters.
 */
package com.jalnolin.common.data.vehicle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRepository_Factory implements Factory<VehicleRepository> {
  private final Provider<VehicleDataSource> remoteDataSourceProvider;

  private final Provider<VehicleDataSource> localDataSourceProvider;

  public VehicleRepository_Factory(
      Provider<VehicleDataSource> remoteDataSourceProvider,
      Provider<VehicleDataSource> localDataSourceProvider) {
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public VehicleRepository get() {
    // Both providers yield VehicleDataSource, so the compiler cannot catch a swapped pair; the
    // order here must track the constructor.
    return new VehicleRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static Factory<VehicleRepository> create(
      Provider<VehicleDataSource> remoteDataSourceProvider,
      Provider<VehicleDataSource> localDataSourceProvider) {
    return new VehicleRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
