/*
 * Supplies the Remote ScheduleDataSource. get() resolves a ScheduleRemoteDataSource from
 * dataSourceProvider and routes it through the module's provideScheduleRemoteDataSource, which
 * returns it as is. The outcome is null-checked before it is returned.
 */
package com.jalnolin.common.data.schedule;

import com.jalnolin.common.data.schedule.remote.ScheduleRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory implements Factory<ScheduleDataSource> {
  private final ScheduleRepositoryModule module;

  /**
   * Yields the concrete remote source, which the module exposes as the interface type.
   */
  private final Provider<ScheduleRemoteDataSource> dataSourceProvider;

  public ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory(
      ScheduleRepositoryModule module,
      Provider<ScheduleRemoteDataSource> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ScheduleDataSource get() {
    // The provider is read before the module method runs, so a failure in building the remote
    // source surfaces here first.
    return Preconditions.checkNotNull(
        module.provideScheduleRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleDataSource> create(
      ScheduleRepositoryModule module,
      Provider<ScheduleRemoteDataSource> dataSourceProvider) {
    return new ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
