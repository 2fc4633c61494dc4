/*
 * Adapts DeviceMaintenanceModule.getDevType to Dagger's Factory, boxing the stored int device type
 * as an Integer on every get().
 */
package com.jalnolin.application.device.v2.business.maintenance;

import dagger.internal.Factory;

public final class DeviceMaintenanceModule_GetDevTypeFactory implements Factory<Integer> {
  private final DeviceMaintenanceModule module;

  public DeviceMaintenanceModule_GetDevTypeFactory(DeviceMaintenanceModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.getDevType();
  }

  public static Factory<Integer> create(DeviceMaintenanceModule module) {
    return new DeviceMaintenanceModule_GetDevTypeFactory(module);
  }
}
