/*
 * Dagger factory for the @Local AuthDataSource: get() takes an AuthLocalDataSource from its
 * provider, passes it through the module's provide method and rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package com.jalnolin.common.data.auth;

import com.jalnolin.common.data.auth.local.AuthLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory implements Factory<AuthDataSource> {
  private final AuthRepositoryModule module;

  private final Provider<AuthLocalDataSource> dataSourceProvider;

  public AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory(
      AuthRepositoryModule module,
      Provider<AuthLocalDataSource> dataSourceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument first shows up
    // as a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AuthDataSource get() {
    return Preconditions.checkNotNull(
        module.provideDevicesLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthDataSource> create(
      AuthRepositoryModule module,
      Provider<AuthLocalDataSource> dataSourceProvider) {
    return new AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory(module, dataSourceProvider);
  }
}
