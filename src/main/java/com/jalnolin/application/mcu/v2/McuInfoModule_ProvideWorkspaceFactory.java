/*
 * Exposes McuInfoModule's workspace as a Factory<Integer>. Each get() calls the module again and
 * boxes the returned int.
 */
package com.jalnolin.application.mcu.v2;

import dagger.internal.Factory;

public final class McuInfoModule_ProvideWorkspaceFactory implements Factory<Integer> {
  private final McuInfoModule module;

  public McuInfoModule_ProvideWorkspaceFactory(McuInfoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideWorkspace();
  }

  public static Factory<Integer> create(McuInfoModule module) {
    return new McuInfoModule_ProvideWorkspaceFactory(module);
  }
}
