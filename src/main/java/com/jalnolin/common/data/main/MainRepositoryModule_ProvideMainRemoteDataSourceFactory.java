/*
 * Dagger factory for the Remote MainDataSource binding. Each get() asks the provider for a
 * MainRemoteDataSource, passes it through the module's provide method and returns the result.
 */
package com.jalnolin.common.data.main;

import com.jalnolin.common.data.main.remote.MainRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainRepositoryModule_ProvideMainRemoteDataSourceFactory implements Factory<MainDataSource> {
  private final MainRepositoryModule module;

  private final Provider<MainRemoteDataSource> dataSourceProvider;

  public MainRepositoryModule_ProvideMainRemoteDataSourceFactory(
      MainRepositoryModule module,
      Provider<MainRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MainDataSource get() {
    // A null from the module method throws NullPointerException with this message instead of being
    // handed on, because the method is not marked Nullable.
    return Preconditions.checkNotNull(
        module.provideMainRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainDataSource> create(
      MainRepositoryModule module,
      Provider<MainRemoteDataSource> dataSourceProvider) {
    return new MainRepositoryModule_ProvideMainRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
