/*
 * Builds a new AuthRepository on each get(), taking the remote and local sources from their
 * providers in that order. That order must match the constructor's parameter order.
 */
package com.jalnolin.common.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthDataSource> remoteDataSourceProvider;

  private final Provider<AuthDataSource> localDataSourceProvider;

  public AuthRepository_Factory(
      Provider<AuthDataSource> remoteDataSourceProvider,
      Provider<AuthDataSource> localDataSourceProvider) {
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public AuthRepository get() {
    // Swapping these two would still compile, since both are AuthDataSource, but the local source
    // would then fill the remote slot.
    return new AuthRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static Factory<AuthRepository> create(
      Provider<AuthDataSource> remoteDataSourceProvider,
      Provider<AuthDataSource> localDataSourceProvider) {
    return new AuthRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }
}
