/*
 * Creates a new EventsRemoteDataSource on each get, drawing the user database helper, Retrofit,
 * the from-app string, the app type and the logger from their providers in the constructor's
 * order.
 */
package com.jalnolin.common.data.event.remote;

import com.jalnolin.common.db.UserDatabaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class EventsRemoteDataSource_Factory implements Factory<EventsRemoteDataSource> {
  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> fromAppProvider;

  private final Provider<Integer> appTypeProvider;

  private final Provider<Logger> loggerProvider;

  public EventsRemoteDataSource_Factory(
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<String> fromAppProvider,
      Provider<Integer> appTypeProvider,
      Provider<Logger> loggerProvider) {
    // These checks act only when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert fromAppProvider != null;
    this.fromAppProvider = fromAppProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventsRemoteDataSource get() {
    // appTypeProvider stands for the @AppType value and fromAppProvider for the
    // @StringValue("from-app") string. The Integer from appTypeProvider is unboxed into the int
    // parameter, so a null there throws a NullPointerException. Each get also makes a new Retrofit
    // service proxy; one shared instance comes from the @PerUser @Remote binding.
    return new EventsRemoteDataSource(userDatabaseHelperProvider.get(), retrofitProvider.get(), fromAppProvider.get(), appTypeProvider.get(), loggerProvider.get());
  }

  public static Factory<EventsRemoteDataSource> create(
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<String> fromAppProvider,
      Provider<Integer> appTypeProvider,
      Provider<Logger> loggerProvider) {
    return new EventsRemoteDataSource_Factory(userDatabaseHelperProvider, retrofitProvider, fromAppProvider, appTypeProvider, loggerProvider);
  }
}
