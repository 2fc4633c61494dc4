/*
 * Supplies the Remote StationsDataSource to Dagger. Each get() pulls a StationsRemoteDataSource
 * from dataSourceProvider, lets the module's provideRemoteStationsDataSource return it under the
 * interface type, and null-checks it.
 */
package com.jalnolin.common.data.station;

import com.jalnolin.common.data.station.remote.StationsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory implements Factory<StationsDataSource> {
  private final StationsRepositoryModule module;

  /**
   * Consulted afresh on every get(); the factory stores nothing it has produced.
   */
  private final Provider<StationsRemoteDataSource> dataSourceProvider;

  public StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory(
      StationsRepositoryModule module,
      Provider<StationsRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StationsDataSource get() {
    // A null from the module stops here with a NullPointerException carrying this message, rather
    // than surfacing later inside the repository.
    return Preconditions.checkNotNull(
        module.provideRemoteStationsDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StationsDataSource> create(
      StationsRepositoryModule module,
      Provider<StationsRemoteDataSource> dataSourceProvider) {
    return new StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory(module, dataSourceProvider);
  }
}
