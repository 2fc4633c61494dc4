/*
 * Supplies the @Remote EventsDataSource: get asks its provider for an EventsRemoteDataSource and
 * passes it through EventsRepositoryModule.provideEventsRemoteDataSource.
 */
package com.jalnolin.common.data.event;

import com.jalnolin.common.data.event.remote.EventsRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory implements Factory<EventsDataSource> {
  private final EventsRepositoryModule module;

  private final Provider<EventsRemoteDataSource> dataSourceProvider;

  public EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory(
      EventsRepositoryModule module,
      Provider<EventsRemoteDataSource> dataSourceProvider) {
    // These checks only run when assertions are enabled; without them a null argument is kept and
    // fails once get is called.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventsDataSource get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so no consumer ever receives a null source.
    return Preconditions.checkNotNull(
        module.provideEventsRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsDataSource> create(
      EventsRepositoryModule module,
      Provider<EventsRemoteDataSource> dataSourceProvider) {
    return new EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
