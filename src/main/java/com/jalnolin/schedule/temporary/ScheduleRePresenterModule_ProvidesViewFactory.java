/*
 * Dagger provider for the roster view: each get asks the module again, so it always returns the
 * view the module was built with.
 */
package com.jalnolin.schedule.temporary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleRePresenterModule_ProvidesViewFactory implements Factory<ScheduleReContract.View> {
  private final ScheduleRePresenterModule module;

  public ScheduleRePresenterModule_ProvidesViewFactory(ScheduleRePresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleReContract.View get() {
    // A null view fails here with a NullPointerException, because the provider method is not
    // marked nullable.
    return Preconditions.checkNotNull(
        module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleReContract.View> create(ScheduleRePresenterModule module) {
    return new ScheduleRePresenterModule_ProvidesViewFactory(module);
  }
}
