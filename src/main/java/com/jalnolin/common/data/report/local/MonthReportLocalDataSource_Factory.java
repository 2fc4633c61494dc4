/*
 * A dependency-free factory held as a single enum constant; each get() still returns a new
 * MonthReportLocalDataSource.
 */
package com.jalnolin.common.data.report.local;

import dagger.internal.Factory;

public enum MonthReportLocalDataSource_Factory implements Factory<MonthReportLocalDataSource> {
  INSTANCE;

  @Override
  public MonthReportLocalDataSource get() {
    return new MonthReportLocalDataSource();
  }

  public static Factory<MonthReportLocalDataSource> create() {
    return INSTANCE;
  }
}
