/*
 * Supplies PhyNodeRepository instances to Dagger. The constructor keeps the Retrofit and Logger
 * providers, and every get() draws one of each and builds a fresh repository from them, in that
 * argument order.
 */
package com.jalnolin.common.data.phynode;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import retrofit2.Retrofit;

public final class PhyNodeRepository_Factory implements Factory<PhyNodeRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Logger> loggerProvider;

  public PhyNodeRepository_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PhyNodeRepository get() {
    // Nothing is cached here, so two get() calls yield two separate repositories.
    return new PhyNodeRepository(retrofitProvider.get(), loggerProvider.get());
  }

  public static Factory<PhyNodeRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<Logger> loggerProvider) {
    return new PhyNodeRepository_Factory(retrofitProvider, loggerProvider);
  }
}
