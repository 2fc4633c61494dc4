/*
 * Returns the station list from MonitorControlModule on each get(), delegating to provideStations
 * and rejecting a null result.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import com.jalnolin.common.model.Station;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MonitorControlModule_ProvideStationsFactory implements Factory<List<Station>> {
  private final MonitorControlModule module;

  public MonitorControlModule_ProvideStationsFactory(MonitorControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public List<Station> get() {
    // A null from the module throws NullPointerException with this message; provideStations builds
    // a new list on every call, so sharing one list depends on how the component scopes this
    // factory.
    return Preconditions.checkNotNull(
        module.provideStations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Station>> create(MonitorControlModule module) {
    return new MonitorControlModule_ProvideStationsFactory(module);
  }
}
