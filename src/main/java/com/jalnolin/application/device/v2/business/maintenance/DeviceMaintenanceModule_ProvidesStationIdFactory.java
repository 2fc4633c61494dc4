/*
 * Adapts DeviceMaintenanceModule.providesStationId to Dagger's Factory, boxing the stored station
 * id as a Long on every get().
 */
package com.jalnolin.application.device.v2.business.maintenance;

import dagger.internal.Factory;

public final class DeviceMaintenanceModule_ProvidesStationIdFactory implements Factory<Long> {
  private final DeviceMaintenanceModule module;

  public DeviceMaintenanceModule_ProvidesStationIdFactory(DeviceMaintenanceModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.providesStationId();
  }

  public static Factory<Long> create(DeviceMaintenanceModule module) {
    return new DeviceMaintenanceModule_ProvidesStationIdFactory(module);
  }
}
