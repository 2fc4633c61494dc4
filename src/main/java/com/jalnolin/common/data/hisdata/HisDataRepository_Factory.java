/*
 * Dagger factory for HisDataRepository, which is built directly on Retrofit and a log4j Logger
 * rather than on separate local and remote data sources. Every get() reads both providers and
 * constructs a new repository.
 */
package com.jalnolin.common.data.hisdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class HisDataRepository_Factory implements Factory<HisDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public HisDataRepository_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    // Without assertions enabled these checks do nothing, so a null provider is stored as it is.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HisDataRepository get() {
    return new HisDataRepository(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<HisDataRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new HisDataRepository_Factory(retrofitProvider, loggerProvider);
  }
}
