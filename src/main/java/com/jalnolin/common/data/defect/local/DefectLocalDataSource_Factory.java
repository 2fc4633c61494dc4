/*
 * The single enum constant acts as Dagger's factory; each get() creates a new, argument-free
 * DefectLocalDataSource.
 */
package com.jalnolin.common.data.defect.local;

import dagger.internal.Factory;

public enum DefectLocalDataSource_Factory implements Factory<DefectLocalDataSource> {
  INSTANCE;

  @Override
  public DefectLocalDataSource get() {
    return new DefectLocalDataSource();
  }

  public static Factory<DefectLocalDataSource> create() {
    return INSTANCE;
  }
}
