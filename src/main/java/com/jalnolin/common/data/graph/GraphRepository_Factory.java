/*
 * Dagger factory for GraphRepository, which takes a local and a remote GraphDataSource in that
 * order. Both providers have the same type, so the constructor arguments are matched only by
 * position.
 */
package com.jalnolin.common.data.graph;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphRepository_Factory implements Factory<GraphRepository> {
  private final Provider<GraphDataSource> mGraphLocalDataSourceProvider;

  private final Provider<GraphDataSource> mGraphRemoteDataSourceProvider;

  public GraphRepository_Factory(
      Provider<GraphDataSource> mGraphLocalDataSourceProvider,
      Provider<GraphDataSource> mGraphRemoteDataSourceProvider) {
    assert mGraphLocalDataSourceProvider != null;
    this.mGraphLocalDataSourceProvider = mGraphLocalDataSourceProvider;
    assert mGraphRemoteDataSourceProvider != null;
    this.mGraphRemoteDataSourceProvider = mGraphRemoteDataSourceProvider;
  }

  @Override
  public GraphRepository get() {
    // Each call asks both providers again; whether repositories share their data sources depends
    // on how those providers are scoped.
    return new GraphRepository(mGraphLocalDataSourceProvider.get(), mGraphRemoteDataSourceProvider.get());
  }

  public static Factory<GraphRepository> create(
      Provider<GraphDataSource> mGraphLocalDataSourceProvider,
      Provider<GraphDataSource> mGraphRemoteDataSourceProvider) {
    return new GraphRepository_Factory(mGraphLocalDataSourceProvider, mGraphRemoteDataSourceProvider);
  }
}
