/*
 * Hands Dagger a new RealDataRepository on each get(), built from the Retrofit and Logger that the
 * two stored providers yield at that moment; create() is a static shorthand for the constructor.
 */
package com.jalnolin.common.data.realdata;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class RealDataRepository_Factory implements Factory<RealDataRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public RealDataRepository_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RealDataRepository get() {
    // The Retrofit goes first and the Logger second, matching the repository constructor.
    return new RealDataRepository(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<RealDataRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new RealDataRepository_Factory(retrofitProvider, loggerProvider);
  }
}
