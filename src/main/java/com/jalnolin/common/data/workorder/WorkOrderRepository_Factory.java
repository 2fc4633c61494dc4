/*
 * Constructs WorkOrderRepository objects for Dagger from two providers of WorkOrderDataSource.
 * Each get asks the local provider first and the remote one second, and passes their values in
 * that order to the constructor.
 */
package com.jalnolin.common.data.workorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderRepository_Factory implements Factory<WorkOrderRepository> {
  private final Provider<WorkOrderDataSource> localDataSourceProvider;

  private final Provider<WorkOrderDataSource> remoteDataSourceProvider;

  public WorkOrderRepository_Factory(
      Provider<WorkOrderDataSource> localDataSourceProvider,
      Provider<WorkOrderDataSource> remoteDataSourceProvider) {
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public WorkOrderRepository get() {
    // Both arguments share one type, so a swapped pair would still compile; the order here must
    // stay in step with the constructor's parameters.
    return new WorkOrderRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<WorkOrderRepository> create(
      Provider<WorkOrderDataSource> localDataSourceProvider,
      Provider<WorkOrderDataSource> remoteDataSourceProvider) {
    return new WorkOrderRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
