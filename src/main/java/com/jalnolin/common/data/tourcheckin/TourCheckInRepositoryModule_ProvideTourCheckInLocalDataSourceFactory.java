/*
 * Dagger factory behind the Local TourCheckInLocalDataSource binding: get takes an instance from
 * the unqualified provider, passes it through the module's provide method and returns it. The
 * module and provider come from create or the constructor, and nothing is cached here.
 */
package com.jalnolin.common.data.tourcheckin;

import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory implements Factory<TourCheckInLocalDataSource> {
  private final TourCheckInRepositoryModule module;

  private final Provider<TourCheckInLocalDataSource> dataSourceProvider;

  public TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory(
      TourCheckInRepositoryModule module,
      Provider<TourCheckInLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TourCheckInLocalDataSource get() {
    // Throws NullPointerException with this message if the provide method returns null, because
    // the binding is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideTourCheckInLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourCheckInLocalDataSource> create(
      TourCheckInRepositoryModule module,
      Provider<TourCheckInLocalDataSource> dataSourceProvider) {
    return new TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory(module, dataSourceProvider);
  }
}
