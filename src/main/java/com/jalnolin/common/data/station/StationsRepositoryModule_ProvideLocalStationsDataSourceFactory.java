/*
 * Supplies the Local StationsDataSource. get() resolves a StationsLocalDataSource through
 * dataSourceProvider, passes it through the module's provideLocalStationsDataSource, and rejects a
 * null result.
 */
package com.jalnolin.common.data.station;

import com.jalnolin.common.data.station.local.StationsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationsRepositoryModule_ProvideLocalStationsDataSourceFactory implements Factory<StationsDataSource> {
  private final StationsRepositoryModule module;

  /**
   * Read on every get(); this class keeps no instance of its own.
   */
  private final Provider<StationsLocalDataSource> dataSourceProvider;

  public StationsRepositoryModule_ProvideLocalStationsDataSourceFactory(
      StationsRepositoryModule module,
      Provider<StationsLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StationsDataSource get() {
    // Preconditions.checkNotNull throws NullPointerException carrying this message when the module
    // returns null; otherwise the value is returned typed as the interface.
    return Preconditions.checkNotNull(
        module.provideLocalStationsDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StationsDataSource> create(
      StationsRepositoryModule module,
      Provider<StationsLocalDataSource> dataSourceProvider) {
    return new StationsRepositoryModule_ProvideLocalStationsDataSourceFactory(module, dataSourceProvider);
  }
}
