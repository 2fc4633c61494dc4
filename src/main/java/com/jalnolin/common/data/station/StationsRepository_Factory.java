/*
 * Builds StationsRepository for Dagger from two StationsDataSource providers, remote and local,
 * constructing a new repository on every get().
 */
package com.jalnolin.common.data.station;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationsRepository_Factory implements Factory<StationsRepository> {
  /**
   * Stored once and never replaced; each get() reads both.
   */
  private final Provider<StationsDataSource> stationsRemoteDataSourceProvider;

  private final Provider<StationsDataSource> stationsLocalDataSourceProvider;

  public StationsRepository_Factory(
      Provider<StationsDataSource> stationsRemoteDataSourceProvider,
      Provider<StationsDataSource> stationsLocalDataSourceProvider) {
    assert stationsRemoteDataSourceProvider != null;
    this.stationsRemoteDataSourceProvider = stationsRemoteDataSourceProvider;
    assert stationsLocalDataSourceProvider != null;
    this.stationsLocalDataSourceProvider = stationsLocalDataSourceProvider;
  }

  @Override
  public StationsRepository get() {
    // Both providers share the type StationsDataSource, so only this argument order keeps remote
    // first and local second as the constructor expects; a swap would compile unnoticed.
    return new StationsRepository(stationsRemoteDataSourceProvider.get(), stationsLocalDataSourceProvider.get());
  }

  public static Factory<StationsRepository> create(
      Provider<StationsDataSource> stationsRemoteDataSourceProvider,
      Provider<StationsDataSource> stationsLocalDataSourceProvider) {
    return new StationsRepository_Factory(stationsRemoteDataSourceProvider, stationsLocalDataSourceProvider);
  }
}
