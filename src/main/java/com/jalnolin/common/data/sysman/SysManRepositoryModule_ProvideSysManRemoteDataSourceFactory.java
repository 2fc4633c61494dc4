/*
 * Dagger factory behind the Remote SysManRemoteDataSource binding: get asks the unqualified
 * provider for an instance, passes it through the module's provide method and returns it. Build it
 * through create or the constructor with a non-null module and provider; it caches nothing itself.
 */
package com.jalnolin.common.data.sysman;

import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory implements Factory<SysManRemoteDataSource> {
  private final SysManRepositoryModule module;

  private final Provider<SysManRemoteDataSource> dataSourceProvider;

  public SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory(
      SysManRepositoryModule module,
      Provider<SysManRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SysManRemoteDataSource get() {
    // A null from the provide method becomes a NullPointerException with this message, since the
    // binding is not declared Nullable.
    return Preconditions.checkNotNull(
        module.provideSysManRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SysManRemoteDataSource> create(
      SysManRepositoryModule module,
      Provider<SysManRemoteDataSource> dataSourceProvider) {
    return new SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
