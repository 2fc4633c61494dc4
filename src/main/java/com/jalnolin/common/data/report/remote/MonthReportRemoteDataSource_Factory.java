/*
 * Creates MonthReportRemoteDataSource for Dagger, handing each new instance the Retrofit that
 * retrofitProvider yields at the time of get().
 */
package com.jalnolin.common.data.report.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MonthReportRemoteDataSource_Factory implements Factory<MonthReportRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public MonthReportRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MonthReportRemoteDataSource get() {
    // Each call constructs a separate data source around the Retrofit obtained for it.
    return new MonthReportRemoteDataSource(retrofitProvider.get());
  }

  public static Factory<MonthReportRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider) {
    return new MonthReportRemoteDataSource_Factory(retrofitProvider);
  }
}
