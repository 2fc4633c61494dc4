/*
 * Creates a new AuthRemoteDataSource on every get() from the Retrofit its provider returns, so
 * each instance builds its own AuthService; create() supplies the factory to a component.
 */
package com.jalnolin.common.data.auth.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthRemoteDataSource_Factory implements Factory<AuthRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public AuthRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthRemoteDataSource get() {
    return new AuthRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<AuthRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new AuthRemoteDataSource_Factory(retrofitProvider);
  }
}
