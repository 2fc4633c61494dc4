/*
 * Gives Dagger a DemandRepository: on every get() it takes a Retrofit and a Logger from their
 * providers and calls the injected constructor, so each result has its own service proxy.
 */
package com.jalnolin.common.data.demand;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class DemandRepository_Factory implements Factory<DemandRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public DemandRepository_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DemandRepository get() {
    // Nothing is cached, so each get() returns a new repository.
    return new DemandRepository(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<DemandRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new DemandRepository_Factory(retrofitProvider, loggerProvider);
  }
}
