/*
 * Dagger factory for SysManRepository: every get constructs a new repository around whatever the
 * remote data source provider returns at that moment, and nothing is cached here.
 */
package com.jalnolin.common.data.sysman;

import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SysManRepository_Factory implements Factory<SysManRepository> {
  private final Provider<SysManRemoteDataSource> remoteDataSourceProvider;

  public SysManRepository_Factory(
      Provider<SysManRemoteDataSource> remoteDataSourceProvider) {
    // The assert only runs with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SysManRepository get() {
    return new SysManRepository(remoteDataSourceProvider.get());
  }

  public static Factory<SysManRepository> create(
      Provider<SysManRemoteDataSource> remoteDataSourceProvider) {
    return new SysManRepository_Factory(remoteDataSourceProvider);
  }
}
