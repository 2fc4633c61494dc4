/*
 * Dagger factory around the module's providesContainer method; each get() calls it again, so every
 * request yields a new Container.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourStatisticStationModule_ProvidesContainerFactory implements Factory<Container> {
  private final TourStatisticStationModule module;

  public TourStatisticStationModule_ProvidesContainerFactory(TourStatisticStationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Container get() {
    // A null from the module fails here with this message, instead of later wherever the Container
    // is used.
    return Preconditions.checkNotNull(
        module.providesContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Container> create(TourStatisticStationModule module) {
    return new TourStatisticStationModule_ProvidesContainerFactory(module);
  }
}
