/*
 * Builds a DefectRemoteDataSource for Dagger from a Retrofit instance and a Logger, fetched from
 * their providers on each get(). Each get() therefore also creates a new service proxy inside the
 * constructor.
 */
package com.jalnolin.common.data.defect.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class DefectRemoteDataSource_Factory implements Factory<DefectRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public DefectRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefectRemoteDataSource get() {
    // Retrofit comes first and Logger second, as the @Inject constructor declares.
    return new DefectRemoteDataSource(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<DefectRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new DefectRemoteDataSource_Factory(retrofitProvider, loggerProvider);
  }
}
