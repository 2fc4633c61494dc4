/*
 * Dagger factory that constructs a new PluginRepository on every get(), taking the Retrofit
 * instance, the app type and the api server URL from their providers.
 */
package com.jalnolin.common.data.plugin;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PluginRepository_Factory implements Factory<PluginRepository> {
  private final Provider<Retrofit> retrofitProvider;
  private final Provider<Integer> appTypeProvider;
  private final Provider<String> serverUrlProvider;

  public PluginRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider, Provider<String> serverUrlProvider) {
    // These assertions catch null providers only when the JVM has assertions enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert serverUrlProvider != null;
    this.serverUrlProvider = serverUrlProvider;
  }

  @Override
  public PluginRepository get() {
    // intValue() unboxes the app type, so a provider that yields null fails here with
    // NullPointerException.
    return new PluginRepository(
        retrofitProvider.get(), appTypeProvider.get().intValue(), serverUrlProvider.get());
  }

  public static Factory<PluginRepository> create(Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider, Provider<String> serverUrlProvider) {
    return new PluginRepository_Factory(retrofitProvider, appTypeProvider, serverUrlProvider);
  }
}
