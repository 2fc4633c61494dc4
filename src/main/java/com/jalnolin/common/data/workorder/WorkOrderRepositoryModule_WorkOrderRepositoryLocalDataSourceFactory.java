/*
 * Dagger Factory for the @Local WorkOrderDataSource. It keeps the module and a provider of the
 * concrete WorkOrderLocalDataSource, and each get passes the provider's instance through
 * workOrderRepositoryLocalDataSource, which returns it typed as the interface.
 */
package com.jalnolin.common.data.workorder;

import com.jalnolin.common.data.workorder.local.WorkOrderLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory implements Factory<WorkOrderDataSource> {
  private final WorkOrderRepositoryModule module;

  private final Provider<WorkOrderLocalDataSource> dataSourceProvider;

  public WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory(
      WorkOrderRepositoryModule module,
      Provider<WorkOrderLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WorkOrderDataSource get() {
    // checkNotNull throws NullPointerException with this message if the module method yields null,
    // so no null local source is handed on.
    return Preconditions.checkNotNull(
        module.workOrderRepositoryLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkOrderDataSource> create(
      WorkOrderRepositoryModule module,
      Provider<WorkOrderLocalDataSource> dataSourceProvider) {
    return new WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory(module, dataSourceProvider);
  }
}
