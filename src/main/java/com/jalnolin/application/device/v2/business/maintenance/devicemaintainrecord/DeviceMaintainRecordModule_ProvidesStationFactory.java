/*
 * Adapts DeviceMaintainRecordModule.providesStation to Dagger's Factory, boxing the stored station
 * into a Long each time get() is called.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord;

import dagger.internal.Factory;

public final class DeviceMaintainRecordModule_ProvidesStationFactory implements Factory<Long> {
  private final DeviceMaintainRecordModule module;

  public DeviceMaintainRecordModule_ProvidesStationFactory(DeviceMaintainRecordModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.providesStation();
  }

  public static Factory<Long> create(DeviceMaintainRecordModule module) {
    return new DeviceMaintainRecordModule_ProvidesStationFactory(module);
  }
}
