/*
 * Lets Dagger build a DefectRepository: get() takes one source from each provider and calls the
 * constructor with the remote source first and the local source second, matching the constructor's
 * parameter order.
 */
package com.jalnolin.common.data.defect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefectRepository_Factory implements Factory<DefectRepository> {
  private final Provider<DefectDataSource> remoteDataSourceProvider;

  private final Provider<DefectDataSource> localDataSourceProvider;

  public DefectRepository_Factory(
      Provider<DefectDataSource> remoteDataSourceProvider,
      Provider<DefectDataSource> localDataSourceProvider) {
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DefectRepository get() {
    // Nothing is cached here, so each get() constructs a new repository. Whether the two sources
    // are shared depends on their providers, which the module scopes @PerApp.
    return new DefectRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static Factory<DefectRepository> create(
      Provider<DefectDataSource> remoteDataSourceProvider,
      Provider<DefectDataSource> localDataSourceProvider) {
    return new DefectRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
