/*
 * Dagger factory for the type name. Unlike the numeric factories, it passes the result through
 * Preconditions.checkNotNull, so a null type name, such as one from a missing intent extra, throws
 * NullPointerException with the given message instead of reaching the presenter.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceMaintenanceAddModule_ProvidesTypeNameFactory implements Factory<String> {
  private final DeviceMaintenanceAddModule module;

  public DeviceMaintenanceAddModule_ProvidesTypeNameFactory(DeviceMaintenanceAddModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providesTypeName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(DeviceMaintenanceAddModule module) {
    return new DeviceMaintenanceAddModule_ProvidesTypeNameFactory(module);
  }
}
