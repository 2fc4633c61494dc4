/*
 * Dagger factory that answers each get by calling provideDasfId on the bar chart module it was
 * given, and keeps no cached value of its own.
 */
package com.jalnolin.application.chart.historybarcharts;

import dagger.internal.Factory;

public final class HistoryBarChartModule_ProvideDasfIdFactory implements Factory<Long> {
  private final HistoryBarChartModule module;

  public HistoryBarChartModule_ProvideDasfIdFactory(HistoryBarChartModule module) {
    // This assert runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.provideDasfId();
  }

  public static Factory<Long> create(HistoryBarChartModule module) {
    return new HistoryBarChartModule_ProvideDasfIdFactory(module);
  }
}
