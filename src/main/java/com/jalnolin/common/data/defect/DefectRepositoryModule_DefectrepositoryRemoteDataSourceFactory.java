/*
 * Supplies the @Remote defect data source to Dagger: get() asks the provider for a
 * DefectRemoteDataSource, runs it through the module's provides method and returns it typed as
 * DefectDataSource.
 */
package com.jalnolin.common.data.defect;

import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory implements Factory<DefectDataSource> {
  private final DefectRepositoryModule module;

  private final Provider<DefectRemoteDataSource> dataSourceProvider;

  public DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory(
      DefectRepositoryModule module,
      Provider<DefectRemoteDataSource> dataSourceProvider) {
    // The asserts are active only with assertions enabled; without them, a null module or provider
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DefectDataSource get() {
    // A null from the provides method becomes a NullPointerException carrying this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.defectrepositoryRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and provider in a new factory on each call.
   */
  public static Factory<DefectDataSource> create(
      DefectRepositoryModule module,
      Provider<DefectRemoteDataSource> dataSourceProvider) {
    return new DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
