/*
 * Constructs TroubleRepository objects for Dagger from two providers, one per data source. Each
 * get asks both providers for an instance, local first and remote second, and passes them in that
 * order to the repository constructor. The two providers have different types, so swapped
 * arguments would not compile.
 */
package com.jalnolin.common.data.trouble;

import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TroubleRepository_Factory implements Factory<TroubleRepository> {
  private final Provider<TroubleLocalDataSource> localDataSourceProvider;

  private final Provider<TroubleRemoteDataSource> remoteDataSourceProvider;

  public TroubleRepository_Factory(
      Provider<TroubleLocalDataSource> localDataSourceProvider,
      Provider<TroubleRemoteDataSource> remoteDataSourceProvider) {
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TroubleRepository get() {
    // Each call builds a new repository; whether the sources inside are shared depends on how the
    // providers passed in were created.
    return new TroubleRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<TroubleRepository> create(
      Provider<TroubleLocalDataSource> localDataSourceProvider,
      Provider<TroubleRemoteDataSource> remoteDataSourceProvider) {
    return new TroubleRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
