/*
 * Creates a new EventsRepository on each get, drawing the local source first and then the remote
 * source from the providers given to create.
 */
package com.jalnolin.common.data.event;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsRepository_Factory implements Factory<EventsRepository> {
  private final Provider<EventsDataSource> localDataSourceProvider;

  private final Provider<EventsDataSource> remoteDataSourceProvider;

  public EventsRepository_Factory(
      Provider<EventsDataSource> localDataSourceProvider,
      Provider<EventsDataSource> remoteDataSourceProvider) {
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public EventsRepository get() {
    // Both providers have the same EventsDataSource type, so only this argument order keeps the
    // database source in the local slot. Swapping them would still compile and would quietly send
    // local reads to the server.
    return new EventsRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static Factory<EventsRepository> create(
      Provider<EventsDataSource> localDataSourceProvider,
      Provider<EventsDataSource> remoteDataSourceProvider) {
    return new EventsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
