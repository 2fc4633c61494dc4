/*
 * Supplies the @Local defect data source to Dagger: get() takes a DefectLocalDataSource from the
 * provider, passes it through the module's provides method and returns it as the interface type.
 */
package com.jalnolin.common.data.defect;

import com.jalnolin.common.data.defect.local.DefectLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory implements Factory<DefectDataSource> {
  private final DefectRepositoryModule module;

  private final Provider<DefectLocalDataSource> dataSourceProvider;

  public DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory(
      DefectRepositoryModule module,
      Provider<DefectLocalDataSource> dataSourceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DefectDataSource get() {
    return Preconditions.checkNotNull(
        module.defectrepositoryLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory around the given module and provider.
   */
  public static Factory<DefectDataSource> create(
      DefectRepositoryModule module,
      Provider<DefectLocalDataSource> dataSourceProvider) {
    return new DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory(module, dataSourceProvider);
  }
}
