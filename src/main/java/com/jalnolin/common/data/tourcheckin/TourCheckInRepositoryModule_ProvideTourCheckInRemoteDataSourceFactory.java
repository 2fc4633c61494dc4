/*
 * Dagger factory behind the Remote TourCheckInRemoteDataSource binding: each get draws a data
 * source from the unqualified provider and routes it through the module's provide method, with no
 * caching of its own. create is the static form of the constructor.
 */
package com.jalnolin.common.data.tourcheckin;

import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory implements Factory<TourCheckInRemoteDataSource> {
  private final TourCheckInRepositoryModule module;

  private final Provider<TourCheckInRemoteDataSource> dataSourceProvider;

  public TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory(
      TourCheckInRepositoryModule module,
      Provider<TourCheckInRemoteDataSource> dataSourceProvider) {
    // These asserts only run when assertions are enabled; without them a null module or provider
    // first fails with NullPointerException in get.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TourCheckInRemoteDataSource get() {
    return Preconditions.checkNotNull(
        module.provideTourCheckInRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourCheckInRemoteDataSource> create(
      TourCheckInRepositoryModule module,
      Provider<TourCheckInRemoteDataSource> dataSourceProvider) {
    return new TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
