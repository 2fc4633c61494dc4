/*
 * Builds WorkOrderRemoteDataSource objects for Dagger from a Retrofit provider and a log4j Logger
 * provider; each get asks both, Retrofit first, and passes them to a new source.
 */
package com.jalnolin.common.data.workorder.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class WorkOrderRemoteDataSource_Factory implements Factory<WorkOrderRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public WorkOrderRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WorkOrderRemoteDataSource get() {
    // Retrofit and Logger are distinct types, so the compiler holds this argument order to the
    // constructor's.
    return new WorkOrderRemoteDataSource(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<WorkOrderRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new WorkOrderRemoteDataSource_Factory(retrofitProvider, loggerProvider);
  }
}
