/*
 * Supplies Dagger with a DevicesRemoteDataSource built from the Retrofit its provider returns.
 * Unlike the defect and demand remote factories, it passes no Logger, and each get() constructs a
 * new instance.
 */
package com.jalnolin.common.data.device.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DevicesRemoteDataSource_Factory implements Factory<DevicesRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public DevicesRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesRemoteDataSource get() {
    return new DevicesRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<DevicesRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new DevicesRemoteDataSource_Factory(retrofitProvider);
  }
}
