/*
 * Dagger factory for TourCheckInRepository: every get builds a new repository from the remote and
 * local data source providers, asked in constructor argument order. Any single shared instance at
 * app scope has to come from outside this class, since it caches nothing.
 */
package com.jalnolin.common.data.tourcheckin;

import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TourCheckInRepository_Factory implements Factory<TourCheckInRepository> {
  private final Provider<TourCheckInRemoteDataSource> remoteDataSourceProvider;

  private final Provider<TourCheckInLocalDataSource> localDataSourceProvider;

  public TourCheckInRepository_Factory(
      Provider<TourCheckInRemoteDataSource> remoteDataSourceProvider,
      Provider<TourCheckInLocalDataSource> localDataSourceProvider) {
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public TourCheckInRepository get() {
    // Each provider's get runs on every call, so providers without scoping also yield fresh data
    // sources per repository.
    return new TourCheckInRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static Factory<TourCheckInRepository> create(
      Provider<TourCheckInRemoteDataSource> remoteDataSourceProvider,
      Provider<TourCheckInLocalDataSource> localDataSourceProvider) {
    return new TourCheckInRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
