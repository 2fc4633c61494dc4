/*
 * Exposes McuInfoModule's station id as a Factory<Long>. Each get() calls the module again and
 * boxes the returned long.
 */
package com.jalnolin.application.mcu.v2;

import dagger.internal.Factory;

public final class McuInfoModule_ProvidesStationIdFactory implements Factory<Long> {
  private final McuInfoModule module;

  public McuInfoModule_ProvidesStationIdFactory(McuInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.providesStationId();
  }

  public static Factory<Long> create(McuInfoModule module) {
    return new McuInfoModule_ProvidesStationIdFactory(module);
  }
}
