/*
 * Supplies the @Local EventsDataSource: get asks its provider for an EventsLocalDataSource and
 * passes it through EventsRepositoryModule.provideEventsLocalDataSource.
 */
package com.jalnolin.common.data.event;

import com.jalnolin.common.data.event.local.EventsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsRepositoryModule_ProvideEventsLocalDataSourceFactory implements Factory<EventsDataSource> {
  private final EventsRepositoryModule module;

  private final Provider<EventsLocalDataSource> dataSourceProvider;

  public EventsRepositoryModule_ProvideEventsLocalDataSourceFactory(
      EventsRepositoryModule module,
      Provider<EventsLocalDataSource> dataSourceProvider) {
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
        module.provideEventsLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventsDataSource> create(
      EventsRepositoryModule module,
      Provider<EventsLocalDataSource> dataSourceProvider) {
    return new EventsRepositoryModule_ProvideEventsLocalDataSourceFactory(module, dataSourceProvider);
  }
}
