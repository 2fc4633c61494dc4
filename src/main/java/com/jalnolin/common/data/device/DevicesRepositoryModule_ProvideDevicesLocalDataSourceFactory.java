/*
 * Hands Dagger the @Local devices data source: get() takes a DevicesLocalDataSource from the
 * provider, runs it through the module's provides method and returns it typed as
 * DevicesDataSource.
 */
package com.jalnolin.common.data.device;

import com.jalnolin.common.data.device.local.DevicesLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory implements Factory<DevicesDataSource> {
  private final DevicesRepositoryModule module;

  private final Provider<DevicesLocalDataSource> dataSourceProvider;

  public DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory(
      DevicesRepositoryModule module,
      Provider<DevicesLocalDataSource> dataSourceProvider) {
    // These asserts run only with assertions enabled; otherwise a null module or provider is
    // stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DevicesDataSource get() {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideDevicesLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call creates a new factory around the given module and provider.
   */
  public static Factory<DevicesDataSource> create(
      DevicesRepositoryModule module,
      Provider<DevicesLocalDataSource> dataSourceProvider) {
    return new DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory(module, dataSourceProvider);
  }
}
