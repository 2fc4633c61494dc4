/*
 * Builds ScheduleRepository for Dagger from two ScheduleDataSource providers, which are told apart
 * only by the field they sit in. get() pulls both and constructs a new repository each time.
 */
package com.jalnolin.common.data.schedule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRepository_Factory implements Factory<ScheduleRepository> {
  private final Provider<ScheduleDataSource> remoteDataSourceProvider;

  private final Provider<ScheduleDataSource> localDataSourceProvider;

  public ScheduleRepository_Factory(
      Provider<ScheduleDataSource> remoteDataSourceProvider,
      Provider<ScheduleDataSource> localDataSourceProvider) {
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ScheduleRepository get() {
    // Order matters here: both arguments share a type, so swapping them would still compile yet
    // make the repository forward every call to the local source.
    return new ScheduleRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static Factory<ScheduleRepository> create(
      Provider<ScheduleDataSource> remoteDataSourceProvider,
      Provider<ScheduleDataSource> localDataSourceProvider) {
    return new ScheduleRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
