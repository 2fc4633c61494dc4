/*
 * Dagger factory whose get forwards to providesAcc on the given bar chart module every time;
 * create is a static shortcut to the constructor.
 */
package com.jalnolin.application.chart.historybarcharts;

import dagger.internal.Factory;

public final class HistoryBarChartModule_ProvidesAccFactory implements Factory<Integer> {
  private final HistoryBarChartModule module;

  public HistoryBarChartModule_ProvidesAccFactory(HistoryBarChartModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    return module.providesAcc();
  }

  public static Factory<Integer> create(HistoryBarChartModule module) {
    return new HistoryBarChartModule_ProvidesAccFactory(module);
  }
}
