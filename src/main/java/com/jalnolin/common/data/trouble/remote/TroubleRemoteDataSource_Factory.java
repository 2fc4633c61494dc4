/*
 * Builds TroubleRemoteDataSource objects for Dagger: each get takes a Retrofit from the held
 * provider and constructs a new source, which creates its TroubleService from that Retrofit.
 */
package com.jalnolin.common.data.trouble.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TroubleRemoteDataSource_Factory implements Factory<TroubleRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public TroubleRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TroubleRemoteDataSource get() {
    // Two get calls give two sources, each with its own service proxy.
    return new TroubleRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<TroubleRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new TroubleRemoteDataSource_Factory(retrofitProvider);
  }
}
