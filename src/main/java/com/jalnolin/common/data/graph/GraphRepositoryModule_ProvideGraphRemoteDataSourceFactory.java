/*
 * Dagger factory for the @Remote GraphDataSource. get() first takes a GraphRemoteDataSource from
 * dataSourceProvider, then hands it to the module's provideGraphRemoteDataSource, which returns it
 * unchanged, and finally null-checks the result with Preconditions.checkNotNull.
 */
package com.jalnolin.common.data.graph;

import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory implements Factory<GraphDataSource> {
  private final GraphRepositoryModule module;

  private final Provider<GraphRemoteDataSource> dataSourceProvider;

  public GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory(
      GraphRepositoryModule module,
      Provider<GraphRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GraphDataSource get() {
    // The provider is read before the module method runs, so an exception while obtaining the
    // GraphRemoteDataSource surfaces here and not inside the module.
    return Preconditions.checkNotNull(
        module.provideGraphRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GraphDataSource> create(
      GraphRepositoryModule module,
      Provider<GraphRemoteDataSource> dataSourceProvider) {
    return new GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
