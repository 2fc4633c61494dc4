/*
 * Dagger factory for DatCheckResponse. Each get call constructs a new instance from the Retrofit
 * instance that the provider supplies.
 */
package com.jalnolin.common.data.datcheck;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DatCheckResponse_Factory implements Factory<DatCheckResponse> {
  private final Provider<Retrofit> retrofitProvider;

  public DatCheckResponse_Factory(Provider<Retrofit> retrofitProvider) {
    // The assertion is checked only when JVM assertions are enabled; otherwise a null provider
    // fails only when get is called.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DatCheckResponse get() {
    return new DatCheckResponse(retrofitProvider.get());
  }

  public static Factory<DatCheckResponse> create(Provider<Retrofit> retrofitProvider) {
    return new DatCheckResponse_Factory(retrofitProvider);
  }
}
