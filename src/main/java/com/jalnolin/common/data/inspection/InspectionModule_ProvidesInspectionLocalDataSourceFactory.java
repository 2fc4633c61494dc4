/*
 * Dagger factory for the @Local InspectionLocalDataSource binding. get() draws the unqualified
 * instance from dataSourceProvider, passes it through the module's
 * providesInspectionLocalDataSource, which returns it unchanged, and rejects a null result with
 * Preconditions.checkNotNull.
 */
package com.jalnolin.common.data.inspection;

import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InspectionModule_ProvidesInspectionLocalDataSourceFactory implements Factory<InspectionLocalDataSource> {
  private final InspectionModule module;

  private final Provider<InspectionLocalDataSource> dataSourceProvider;

  public InspectionModule_ProvidesInspectionLocalDataSourceFactory(
      InspectionModule module,
      Provider<InspectionLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InspectionLocalDataSource get() {
    // The provider is read on every call and nothing here caches, so any per-user sharing has to
    // come from outside this factory.
    return Preconditions.checkNotNull(
        module.providesInspectionLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionLocalDataSource> create(
      InspectionModule module,
      Provider<InspectionLocalDataSource> dataSourceProvider) {
    return new InspectionModule_ProvidesInspectionLocalDataSourceFactory(module, dataSourceProvider);
  }
}
