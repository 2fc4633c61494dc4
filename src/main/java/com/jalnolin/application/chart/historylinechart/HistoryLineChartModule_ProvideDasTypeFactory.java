/*
 * Dagger factory that returns the line chart module's data type on each get by calling
 * provideDasType on the module held since construction.
 */
package com.jalnolin.application.chart.historylinechart;

import dagger.internal.Factory;

public final class HistoryLineChartModule_ProvideDasTypeFactory implements Factory<Integer> {
  private final HistoryLineChartModule module;

  public HistoryLineChartModule_ProvideDasTypeFactory(HistoryLineChartModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideDasType();
  }

  public static Factory<Integer> create(HistoryLineChartModule module) {
    return new HistoryLineChartModule_ProvideDasTypeFactory(module);
  }
}
