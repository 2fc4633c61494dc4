/*
 * Adapts DeviceInfoModule.provideDevType to Dagger's Factory, boxing the int device type as an
 * Integer on every get().
 */
package com.jalnolin.application.device.v2;

import dagger.internal.Factory;

public final class DeviceInfoModule_ProvideDevTypeFactory implements Factory<Integer> {
  private final DeviceInfoModule module;

  public DeviceInfoModule_ProvideDevTypeFactory(DeviceInfoModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideDevType();
  }

  public static Factory<Integer> create(DeviceInfoModule module) {
    return new DeviceInfoModule_ProvideDevTypeFactory(module);
  }
}
