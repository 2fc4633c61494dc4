/*
 * Dagger factory for the @Remote AuthDataSource: get() takes an AuthRemoteDataSource from its
 * provider, passes it through the module's provide method and rejects a null result with a
 * NullPointerException carrying the message shown.
 */
package com.jalnolin.common.data.auth;

import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory implements Factory<AuthDataSource> {
  private final AuthRepositoryModule module;

  private final Provider<AuthRemoteDataSource> dataSourceProvider;

  public AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory(
      AuthRepositoryModule module,
      Provider<AuthRemoteDataSource> dataSourceProvider) {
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
        module.provideDevicesRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthDataSource> create(
      AuthRepositoryModule module,
      Provider<AuthRemoteDataSource> dataSourceProvider) {
    return new AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
