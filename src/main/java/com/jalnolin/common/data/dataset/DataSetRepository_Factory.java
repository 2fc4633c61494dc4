/*
 * Dagger factory for DataSetRepository. Each get call constructs a new repository from the
 * Retrofit instance that the injected provider supplies.
 */
package com.jalnolin.common.data.dataset;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataSetRepository_Factory implements Factory<DataSetRepository> {
  private final Provider<Retrofit> retrofitProvider;

  public DataSetRepository_Factory(Provider<Retrofit> retrofitProvider) {
    // This check runs only when JVM assertions are enabled; otherwise a null provider would fail
    // later, in get.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataSetRepository get() {
    return new DataSetRepository(retrofitProvider.get());
  }

  public static Factory<DataSetRepository> create(Provider<Retrofit> retrofitProvider) {
    return new DataSetRepository_Factory(retrofitProvider);
  }
}
