/*
 * Exposes McuInfoModule's MCU id as a Factory<Long>. Each get() calls the module again and boxes
 * the long it returns.
 */
package com.jalnolin.application.mcu.v2;

import dagger.internal.Factory;

public final class McuInfoModule_ProvideMcuInfoIdFactory implements Factory<Long> {
  private final McuInfoModule module;

  public McuInfoModule_ProvideMcuInfoIdFactory(McuInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.provideMcuInfoId();
  }

  public static Factory<Long> create(McuInfoModule module) {
    return new McuInfoModule_ProvideMcuInfoIdFactory(module);
  }
}
