/*
 * Supplies the Local ScheduleDataSource by calling the module's provideScheduleLocalDataSource on
 * every get(), which creates a new ScheduleLocalDataSource each time.
 */
package com.jalnolin.common.data.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory implements Factory<ScheduleDataSource> {
  /**
   * The module instance whose method builds the source; this factory has no other dependency.
   */
  private final ScheduleRepositoryModule module;

  public ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory(
      ScheduleRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleDataSource get() {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideScheduleLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleDataSource> create(
      ScheduleRepositoryModule module) {
    return new ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory(module);
  }
}
