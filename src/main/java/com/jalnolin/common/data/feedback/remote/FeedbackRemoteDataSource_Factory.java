/*
 * Dagger factory for FeedbackRemoteDataSource, which is built from a Retrofit instance and a log4j
 * Logger. The providers are stored at construction and read on every get(), so each call yields a
 * new data source over whatever Retrofit and Logger the providers return at that moment.
 */
package com.jalnolin.common.data.feedback.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class FeedbackRemoteDataSource_Factory implements Factory<FeedbackRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public FeedbackRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FeedbackRemoteDataSource get() {
    return new FeedbackRemoteDataSource(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<FeedbackRemoteDataSource> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new FeedbackRemoteDataSource_Factory(retrofitProvider, loggerProvider);
  }
}
