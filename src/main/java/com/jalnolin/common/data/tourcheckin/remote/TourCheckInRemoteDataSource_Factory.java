/*
 * Builds TourCheckInRemoteDataSource objects for Dagger from a Retrofit provider held since
 * construction; each get call asks that provider for a Retrofit and constructs a fresh data source
 * around it.
 */
package com.jalnolin.common.data.tourcheckin.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TourCheckInRemoteDataSource_Factory implements Factory<TourCheckInRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public TourCheckInRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is kept
    // and the first get throws NullPointerException.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TourCheckInRemoteDataSource get() {
    return new TourCheckInRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<TourCheckInRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new TourCheckInRemoteDataSource_Factory(retrofitProvider);
  }
}
