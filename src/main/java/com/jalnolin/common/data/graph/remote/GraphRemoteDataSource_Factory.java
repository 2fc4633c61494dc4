/*
 * Builds GraphRemoteDataSource instances for Dagger from two providers. Both providers are queried
 * only when get() runs, not at construction. create is a static shortcut for the constructor.
 */
package com.jalnolin.common.data.graph.remote;

import com.jalnolin.common.app.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GraphRemoteDataSource_Factory implements Factory<GraphRemoteDataSource> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<Retrofit> retrofitProvider;

  public GraphRemoteDataSource_Factory(
      Provider<AppConfig> appConfigProvider, Provider<Retrofit> retrofitProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later inside get().
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GraphRemoteDataSource get() {
    // No caching: each call fetches fresh dependencies and constructs a new data source, which
    // creates a new Retrofit proxy.
    return new GraphRemoteDataSource(appConfigProvider.get(), retrofitProvider.get());
  }

  public static Factory<GraphRemoteDataSource> create(
      Provider<AppConfig> appConfigProvider, Provider<Retrofit> retrofitProvider) {
    return new GraphRemoteDataSource_Factory(appConfigProvider, retrofitProvider);
  }
}
