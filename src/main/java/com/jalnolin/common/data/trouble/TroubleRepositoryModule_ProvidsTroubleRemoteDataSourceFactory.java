/*
 * Wraps the module's providsTroubleRemoteDataSource method as a Dagger Factory. Each get fetches
 * the injected TroubleRemoteDataSource from the held provider and sends it through the module
 * method, yielding the @Remote binding.
 */
package com.jalnolin.common.data.trouble;

import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory implements Factory<TroubleRemoteDataSource> {
  private final TroubleRepositoryModule module;

  private final Provider<TroubleRemoteDataSource> dataSourceProvider;

  public TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory(
      TroubleRepositoryModule module,
      Provider<TroubleRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TroubleRemoteDataSource get() {
    // The provider's instance goes through the module method first; checkNotNull then rejects a
    // null result with a NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        module.providsTroubleRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TroubleRemoteDataSource> create(
      TroubleRepositoryModule module,
      Provider<TroubleRemoteDataSource> dataSourceProvider) {
    return new TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
