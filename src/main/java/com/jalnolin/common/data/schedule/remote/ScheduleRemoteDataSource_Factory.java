/*
 * Creates a ScheduleRemoteDataSource for Dagger from the Retrofit the provider yields, a new one
 * on each get(); that constructor builds its ScheduleService from this Retrofit.
 */
package com.jalnolin.common.data.schedule.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ScheduleRemoteDataSource_Factory implements Factory<ScheduleRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ScheduleRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScheduleRemoteDataSource get() {
    return new ScheduleRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<ScheduleRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new ScheduleRemoteDataSource_Factory(retrofitProvider);
  }
}
