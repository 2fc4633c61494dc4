/*
 * Dagger provider of the team id: each get reads the long the module was built with.
 */
package com.jalnolin.schedule.temporary.addmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddEditScheduleModeModule_ProvideTeamIdFactory implements Factory<Long> {
  private final AddEditScheduleModeModule module;

  public AddEditScheduleModeModule_ProvideTeamIdFactory(AddEditScheduleModeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    // The primitive long is boxed into a Long, so this null check cannot fail.
    return Preconditions.checkNotNull(
        module.provideTeamId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(AddEditScheduleModeModule module) {
    return new AddEditScheduleModeModule_ProvideTeamIdFactory(module);
  }
}
