/*
 * Dagger factory that reads the device id from DeviceMaintenanceAddModule on every get() and boxes
 * the long; the non-null module assert runs only when assertions are enabled.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import dagger.internal.Factory;

public final class DeviceMaintenanceAddModule_ProvidesDevIDFactory implements Factory<Long> {
  private final DeviceMaintenanceAddModule module;

  public DeviceMaintenanceAddModule_ProvidesDevIDFactory(DeviceMaintenanceAddModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.providesDevID();
  }

  public static Factory<Long> create(DeviceMaintenanceAddModule module) {
    return new DeviceMaintenanceAddModule_ProvidesDevIDFactory(module);
  }
}
