/*
 * Dagger-style factory that builds StatisticRepository from two providers, fetching a Retrofit and
 * a Logger from them at each get() and constructing a new repository every time.
 */
package com.jalnolin.common.data.statistic;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

public final class StatisticRepository_Factory implements Factory<StatisticRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public StatisticRepository_Factory(
      Provider<Retrofit> retrofitProvider, Provider<Logger> loggerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later inside get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StatisticRepository get() {
    return new StatisticRepository(retrofitProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them; nothing is built until
   * get() is called.
   */
  public static Factory<StatisticRepository> create(
      Provider<Retrofit> retrofitProvider, Provider<Logger> loggerProvider) {
    return new StatisticRepository_Factory(retrofitProvider, loggerProvider);
  }
}
