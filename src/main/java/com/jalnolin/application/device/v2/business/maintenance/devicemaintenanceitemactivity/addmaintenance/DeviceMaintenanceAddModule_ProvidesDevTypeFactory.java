/*
 * Dagger factory that returns the module's device type as a boxed Integer on every get(); the
 * module reference is asserted non-null, a check that runs only with assertions enabled.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import dagger.internal.Factory;

public final class DeviceMaintenanceAddModule_ProvidesDevTypeFactory implements Factory<Integer> {
  private final DeviceMaintenanceAddModule module;

  public DeviceMaintenanceAddModule_ProvidesDevTypeFactory(DeviceMaintenanceAddModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.providesDevType();
  }

  public static Factory<Integer> create(DeviceMaintenanceAddModule module) {
    return new DeviceMaintenanceAddModule_ProvidesDevTypeFactory(module);
  }
}
