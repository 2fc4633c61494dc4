/*
 * Lets Dagger construct a DevicesRepository from two DevicesDataSource providers, building a new
 * repository on each get() with no caching.
 */
package com.jalnolin.common.data.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicesRepository_Factory implements Factory<DevicesRepository> {
  private final Provider<DevicesDataSource> devicesLocalDataSourceProvider;

  private final Provider<DevicesDataSource> devicesRemoteDataSourceProvider;

  public DevicesRepository_Factory(
      Provider<DevicesDataSource> devicesLocalDataSourceProvider,
      Provider<DevicesDataSource> devicesRemoteDataSourceProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and fails at
    // the first get().
    assert devicesLocalDataSourceProvider != null;
    this.devicesLocalDataSourceProvider = devicesLocalDataSourceProvider;
    assert devicesRemoteDataSourceProvider != null;
    this.devicesRemoteDataSourceProvider = devicesRemoteDataSourceProvider;
  }

  @Override
  public DevicesRepository get() {
    // Both providers have the same type, so only the argument position tells the local source from
    // the remote one. Here the local source comes first and the remote second, the reverse of
    // DefectRepository_Factory.
    return new DevicesRepository(devicesLocalDataSourceProvider.get(), devicesRemoteDataSourceProvider.get());
  }

  public static Factory<DevicesRepository> create(
      Provider<DevicesDataSource> devicesLocalDataSourceProvider,
      Provider<DevicesDataSource> devicesRemoteDataSourceProvider) {
    return new DevicesRepository_Factory(devicesLocalDataSourceProvider, devicesRemoteDataSourceProvider);
  }
}
