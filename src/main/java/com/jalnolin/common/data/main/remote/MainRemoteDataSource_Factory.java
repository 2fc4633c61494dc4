/*
 * Dagger factory for MainRemoteDataSource. It keeps three providers, and on each get() it takes a
 * Retrofit, an Integer and a Logger from them, in that order, to build a new instance.
 */
package com.jalnolin.common.data.main.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class MainRemoteDataSource_Factory implements Factory<MainRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Supplies the app id that is given to the data source; it is typed Integer because a Provider
   * holds only reference types.
   */
  private final Provider<Integer> appIdProvider;

  private final Provider<Logger> loggerProvider;

  public MainRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appIdProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MainRemoteDataSource get() {
    return new MainRemoteDataSource(retrofitProvider.get(), appIdProvider.get(), loggerProvider.get());
  }

  public static Factory<MainRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appIdProvider,
      Provider<Logger> loggerProvider) {
    return new MainRemoteDataSource_Factory(retrofitProvider, appIdProvider, loggerProvider);
  }
}
