/*
 * Builds a new DataDictRepository on each get(), taking the local and then the remote source from
 * their providers. That order must match the constructor's parameter order.
 */
package com.jalnolin.common.data.datadictionary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataDictRepository_Factory implements Factory<DataDictRepository> {
  private final Provider<DataDictDataSource> localDataSourceProvider;

  private final Provider<DataDictDataSource> remoteDataSourceProvider;

  public DataDictRepository_Factory(
      Provider<DataDictDataSource> localDataSourceProvider,
      Provider<DataDictDataSource> remoteDataSourceProvider) {
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataDictRepository get() {
    // Both providers yield DataDictDataSource, so swapping them would still compile but would
    // route local calls to the server source.
    return new DataDictRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<DataDictRepository> create(
      Provider<DataDictDataSource> localDataSourceProvider,
      Provider<DataDictDataSource> remoteDataSourceProvider) {
    return new DataDictRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
