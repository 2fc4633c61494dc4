/*
 * Dagger factory that makes a new MeasRepository on each get(). It passes the Retrofit from its
 * stored provider, and the repository uses it to create its service.
 */
package com.jalnolin.common.data.meas;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeasRepository_Factory implements Factory<MeasRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public MeasRepository_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeasRepository get() {
    return new MeasRepository(retrofitProvider.get());
  }

  public static Factory<MeasRepository> create(
      Provider<Retrofit> retrofitProvider) {
    return new MeasRepository_Factory(retrofitProvider);
  }
}
