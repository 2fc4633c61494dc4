/*
 * Adapts DeviceMaintenanceModule.getDevID to Dagger's Factory, boxing the stored device id as a
 * Long on every get().
 */
package com.jalnolin.application.device.v2.business.maintenance;

import dagger.internal.Factory;

public final class DeviceMaintenanceModule_GetDevIDFactory implements Factory<Long> {
  private final DeviceMaintenanceModule module;

  public DeviceMaintenanceModule_GetDevIDFactory(DeviceMaintenanceModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.getDevID();
  }

  public static Factory<Long> create(DeviceMaintenanceModule module) {
    return new DeviceMaintenanceModule_GetDevIDFactory(module);
  }
}
