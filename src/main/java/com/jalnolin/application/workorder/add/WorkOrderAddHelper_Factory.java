/*
 * Builds WorkOrderAddHelper instances on demand, passing the constructor the repository supplied
 * by a WorkOrderRepository provider.
 */
package com.jalnolin.application.workorder.add;

import com.jalnolin.common.data.workorder.WorkOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkOrderAddHelper_Factory implements Factory<WorkOrderAddHelper> {
  private final Provider<WorkOrderRepository> mWorkOrderRepositoryProvider;

  public WorkOrderAddHelper_Factory(
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    assert mWorkOrderRepositoryProvider != null;
    this.mWorkOrderRepositoryProvider = mWorkOrderRepositoryProvider;
  }

  @Override
  public WorkOrderAddHelper get() {
    // A new helper is built on each get() call. The repository comes fresh from the provider each
    // time, so helpers share a repository only if that provider returns the same one.
    return new WorkOrderAddHelper(mWorkOrderRepositoryProvider.get());
  }

  public static Factory<WorkOrderAddHelper> create(
      Provider<WorkOrderRepository> mWorkOrderRepositoryProvider) {
    return new WorkOrderAddHelper_Factory(mWorkOrderRepositoryProvider);
  }
}
