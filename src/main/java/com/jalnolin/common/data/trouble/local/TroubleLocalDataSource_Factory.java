/*
 * Singleton enum factory for TroubleLocalDataSource, which needs no dependencies; create always
 * returns INSTANCE, while get constructs a new source on each call.
 */
package com.jalnolin.common.data.trouble.local;

import dagger.internal.Factory;

public enum TroubleLocalDataSource_Factory implements Factory<TroubleLocalDataSource> {
  INSTANCE;

  @Override
  public TroubleLocalDataSource get() {
    return new TroubleLocalDataSource();
  }

  public static Factory<TroubleLocalDataSource> create() {
    return INSTANCE;
  }
}
