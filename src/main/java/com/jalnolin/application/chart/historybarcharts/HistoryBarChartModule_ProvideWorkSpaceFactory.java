/*
 * Dagger factory whose get calls provideWorkSpace on the given bar chart module every time and
 * returns the result as an Integer for injection.
 */
package com.jalnolin.application.chart.historybarcharts;

import dagger.internal.Factory;

public final class HistoryBarChartModule_ProvideWorkSpaceFactory implements Factory<Integer> {
  private final HistoryBarChartModule module;

  public HistoryBarChartModule_ProvideWorkSpaceFactory(HistoryBarChartModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.provideWorkSpace();
  }

  public static Factory<Integer> create(HistoryBarChartModule module) {
    return new HistoryBarChartModule_ProvideWorkSpaceFactory(module);
  }
}
