/*
 * Dagger factory that reads the measurement id from the line chart module on every get and returns
 * it boxed as a Long for injection.
 */
package com.jalnolin.application.chart.historylinechart;

import dagger.internal.Factory;

public final class HistoryLineChartModule_ProvideIDFactory implements Factory<Long> {
  private final HistoryLineChartModule module;

  public HistoryLineChartModule_ProvideIDFactory(HistoryLineChartModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    return module.provideID();
  }

  public static Factory<Long> create(HistoryLineChartModule module) {
    return new HistoryLineChartModule_ProvideIDFactory(module);
  }
}
