/*
 * Stateless Dagger factory held as a single enum constant. create() always returns INSTANCE, and
 * each get() builds a new ObjectModeLocalDataSource with no arguments.
 */
package com.jalnolin.common.data.objectmodel.local;

import dagger.internal.Factory;

public enum ObjectModeLocalDataSource_Factory implements Factory<ObjectModeLocalDataSource> {
  INSTANCE;

  @Override
  public ObjectModeLocalDataSource get() {
    return new ObjectModeLocalDataSource();
  }

  public static Factory<ObjectModeLocalDataSource> create() {
    return INSTANCE;
  }
}
