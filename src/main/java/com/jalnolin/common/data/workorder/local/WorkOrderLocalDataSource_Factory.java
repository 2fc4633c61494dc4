/*
 * Builds WorkOrderLocalDataSource objects for Dagger, giving each one a log4j Logger from the held
 * provider; every get constructs a fresh source and asks the provider for a logger again.
 */
package com.jalnolin.common.data.workorder.local;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class WorkOrderLocalDataSource_Factory implements Factory<WorkOrderLocalDataSource> {
  private final Provider<Logger> loggerProvider;

  public WorkOrderLocalDataSource_Factory(
      Provider<Logger> loggerProvider) {
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WorkOrderLocalDataSource get() {
    return new WorkOrderLocalDataSource(loggerProvider.get());
  }

  public static Factory<WorkOrderLocalDataSource> create(
      Provider<Logger> loggerProvider) {
    return new WorkOrderLocalDataSource_Factory(loggerProvider);
  }
}
