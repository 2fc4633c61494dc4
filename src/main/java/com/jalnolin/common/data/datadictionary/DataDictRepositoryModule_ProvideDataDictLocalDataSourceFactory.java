/*
 * Dagger factory for the @Local DataDictDataSource: get() takes a DataDictLocalDataSource from its
 * provider, passes it through the module's provide method and rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package com.jalnolin.common.data.datadictionary;

import com.jalnolin.common.data.datadictionary.local.DataDictLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataDictRepositoryModule_ProvideDataDictLocalDataSourceFactory implements Factory<DataDictDataSource> {
  private final DataDictRepositoryModule module;

  private final Provider<DataDictLocalDataSource> dataSourceProvider;

  public DataDictRepositoryModule_ProvideDataDictLocalDataSourceFactory(
      DataDictRepositoryModule module,
      Provider<DataDictLocalDataSource> dataSourceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument first shows up
    // as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DataDictDataSource get() {
    return Preconditions.checkNotNull(
        module.provideDataDictLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataDictDataSource> create(
      DataDictRepositoryModule module,
      Provider<DataDictLocalDataSource> dataSourceProvider) {
    return new DataDictRepositoryModule_ProvideDataDictLocalDataSourceFactory(module, dataSourceProvider);
  }
}
