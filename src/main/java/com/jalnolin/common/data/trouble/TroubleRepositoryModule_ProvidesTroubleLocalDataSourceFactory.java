/*
 * Wraps TroubleRepositoryModule's local-source method as a Dagger Factory. It holds the module and
 * a provider of the plain TroubleLocalDataSource, and each get passes the provider's instance
 * through the module method to obtain the @Local binding.
 */
package com.jalnolin.common.data.trouble;

import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory implements Factory<TroubleLocalDataSource> {
  private final TroubleRepositoryModule module;

  private final Provider<TroubleLocalDataSource> dataSourceProvider;

  public TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory(
      TroubleRepositoryModule module,
      Provider<TroubleLocalDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public TroubleLocalDataSource get() {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null, so a null is never handed on from this factory.
    return Preconditions.checkNotNull(
        module.providesTroubleLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TroubleLocalDataSource> create(
      TroubleRepositoryModule module,
      Provider<TroubleLocalDataSource> dataSourceProvider) {
    return new TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory(module, dataSourceProvider);
  }
}
