/*
 * Dagger factory whose get returns the line chart module's workspace, which was fixed when the
 * module was built, boxed as an Integer.
 */
package com.jalnolin.application.chart.historylinechart;

import dagger.internal.Factory;

public final class HistoryLineChartModule_ProvideWorkSpaceFactory implements Factory<Integer> {
  private final HistoryLineChartModule module;

  public HistoryLineChartModule_ProvideWorkSpaceFactory(HistoryLineChartModule module) {
    // The assert only fires when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideWorkSpace();
  }

  public static Factory<Integer> create(HistoryLineChartModule module) {
    return new HistoryLineChartModule_ProvideWorkSpaceFactory(module);
  }
}
