/*
 * Dagger Factory that calls the GdbResponse constructor on every get() with a Retrofit freshly
 * taken from its provider, and holds no cached instance. The constructor's assert checks the
 * provider only when assertions are enabled.
 */
package com.jalnolin.common.data.gdb;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GdbResponse_Factory implements Factory<GdbResponse> {
  private final Provider<Retrofit> retrofitProvider;

  public GdbResponse_Factory(Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GdbResponse get() {
    return new GdbResponse(retrofitProvider.get());
  }

  public static Factory<GdbResponse> create(Provider<Retrofit> retrofitProvider) {
    return new GdbResponse_Factory(retrofitProvider);
  }
}
