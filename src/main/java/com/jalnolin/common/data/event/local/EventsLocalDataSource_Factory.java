/*
 * Creates a new EventsLocalDataSource on each get from the app database helper, the user database
 * helper and the logger, drawn from their providers in the constructor's order.
 */
package com.jalnolin.common.data.event.local;

import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class EventsLocalDataSource_Factory implements Factory<EventsLocalDataSource> {
  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<Logger> loggerProvider;

  public EventsLocalDataSource_Factory(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Logger> loggerProvider) {
    // These checks guard only when assertions are enabled; otherwise a null provider is kept and
    // fails with a NullPointerException at the first get.
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventsLocalDataSource get() {
    // Each get builds a separate instance; one shared instance per user comes from the @PerUser
    // binding in EventsRepositoryModule, not from this factory.
    return new EventsLocalDataSource(appDatabaseHelperProvider.get(), userDatabaseHelperProvider.get(), loggerProvider.get());
  }

  public static Factory<EventsLocalDataSource> create(
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Logger> loggerProvider) {
    return new EventsLocalDataSource_Factory(appDatabaseHelperProvider, userDatabaseHelperProvider, loggerProvider);
  }
}
