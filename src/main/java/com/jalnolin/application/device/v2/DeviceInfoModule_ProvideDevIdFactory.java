/*
 * Adapts DeviceInfoModule.provideDevId to Dagger's Factory, boxing the stored device id as a Long
 * on every get().
 */
package com.jalnolin.application.device.v2;

import dagger.internal.Factory;

public final class DeviceInfoModule_ProvideDevIdFactory implements Factory<Long> {
  private final DeviceInfoModule module;

  public DeviceInfoModule_ProvideDevIdFactory(DeviceInfoModule module) {
    // Enforced only when Java assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.provideDevId();
  }

  public static Factory<Long> create(DeviceInfoModule module) {
    return new DeviceInfoModule_ProvideDevIdFactory(module);
  }
}
