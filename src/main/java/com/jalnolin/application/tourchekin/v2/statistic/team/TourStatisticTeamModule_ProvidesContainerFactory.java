/*
 * Dagger factory around the module's providesContainer method. Each get() calls the method again,
 * so every request yields a new Container.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourStatisticTeamModule_ProvidesContainerFactory implements Factory<Container> {
  private final TourStatisticTeamModule module;

  public TourStatisticTeamModule_ProvidesContainerFactory(TourStatisticTeamModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // A null from the module fails here with this message, instead of wherever the Container is
    // first used.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TourStatisticTeamModule module) {
    return new TourStatisticTeamModule_ProvidesContainerFactory(module);
  }
}
