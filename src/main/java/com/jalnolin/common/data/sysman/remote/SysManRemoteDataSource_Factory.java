/*
 * Dagger factory for SysManRemoteDataSource: each get constructs a new data source, and with it a
 * new service proxy, from the current Retrofit and app type providers.
 */
package com.jalnolin.common.data.sysman.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SysManRemoteDataSource_Factory implements Factory<SysManRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Integer> appTypeProvider;

  public SysManRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public SysManRemoteDataSource get() {
    // The Integer from appTypeProvider is unboxed for the int parameter, so a null there throws
    // NullPointerException.
    return new SysManRemoteDataSource(retrofitProvider.get(), appTypeProvider.get());
  }

  public static Factory<SysManRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Integer> appTypeProvider) {
    return new SysManRemoteDataSource_Factory(retrofitProvider, appTypeProvider);
  }
}
