/*
 * Adapts DeviceInfoModule.providesStationId to Dagger's Factory, boxing the station id as a Long
 * on every get().
 */
package com.jalnolin.application.device.v2;

import dagger.internal.Factory;

public final class DeviceInfoModule_ProvidesStationIdFactory implements Factory<Long> {
  private final DeviceInfoModule module;

  public DeviceInfoModule_ProvidesStationIdFactory(DeviceInfoModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.providesStationId();
  }

  public static Factory<Long> create(DeviceInfoModule module) {
    return new DeviceInfoModule_ProvidesStationIdFactory(module);
  }
}
