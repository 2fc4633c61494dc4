/*
 * Dagger Factory for the @Remote WorkOrderDataSource. It keeps the module and a provider of the
 * concrete WorkOrderRemoteDataSource, and each get sends the provider's instance through
 * workOrderRepositoryRemoteDataSource to expose it as the interface.
 */
package com.jalnolin.common.data.workorder;

import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory implements Factory<WorkOrderDataSource> {
  private final WorkOrderRepositoryModule module;

  private final Provider<WorkOrderRemoteDataSource> dataSourceProvider;

  public WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory(
      WorkOrderRepositoryModule module,
      Provider<WorkOrderRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public WorkOrderDataSource get() {
    // The provider supplies the remote source first; a null from the module method then fails with
    // a NullPointerException carrying this message rather than being handed on.
    return Preconditions.checkNotNull(
        module.workOrderRepositoryRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkOrderDataSource> create(
      WorkOrderRepositoryModule module,
      Provider<WorkOrderRemoteDataSource> dataSourceProvider) {
    return new WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
