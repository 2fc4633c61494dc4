/*
 * Builds InspectionRemoteDataSource objects for Dagger. The two providers are stored at
 * construction, and each get() takes a Retrofit and a Logger from them and passes both to a new
 * data source.
 */
package com.jalnolin.common.data.inspection.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class InspectionRemoteDataSource_Factory implements Factory<InspectionRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public InspectionRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and fails later in get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InspectionRemoteDataSource get() {
    return new InspectionRemoteDataSource(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<InspectionRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new InspectionRemoteDataSource_Factory(retrofitProvider, loggerProvider);
  }
}
