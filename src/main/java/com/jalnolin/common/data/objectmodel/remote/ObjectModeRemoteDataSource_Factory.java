/*
 * Dagger factory that builds a new ObjectModeRemoteDataSource on every get() from the Retrofit its
 * provider returns; create() is a static shortcut for the constructor.
 */
package com.jalnolin.common.data.objectmodel.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ObjectModeRemoteDataSource_Factory implements Factory<ObjectModeRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ObjectModeRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    // This is checked only when assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ObjectModeRemoteDataSource get() {
    return new ObjectModeRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<ObjectModeRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new ObjectModeRemoteDataSource_Factory(retrofitProvider);
  }
}
