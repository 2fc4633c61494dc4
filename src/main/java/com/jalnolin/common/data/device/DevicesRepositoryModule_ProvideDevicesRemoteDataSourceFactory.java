/*
 * Hands Dagger the @Remote devices data source: get() takes a DevicesRemoteDataSource from the
 * provider, runs it through the module's provides method and returns it as the interface.
 */
package com.jalnolin.common.data.device;

import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory implements Factory<DevicesDataSource> {
  private final DevicesRepositoryModule module;

  private final Provider<DevicesRemoteDataSource> dataSourceProvider;

  public DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory(
      DevicesRepositoryModule module,
      Provider<DevicesRemoteDataSource> dataSourceProvider) {
    // The assertions check the arguments only when the JVM enables them; otherwise a null is kept
    // until get() dereferences it.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DevicesDataSource get() {
    // A null from the provides method ends here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideDevicesRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that returns a new factory for the given module and provider.
   */
  public static Factory<DevicesDataSource> create(
      DevicesRepositoryModule module,
      Provider<DevicesRemoteDataSource> dataSourceProvider) {
    return new DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
