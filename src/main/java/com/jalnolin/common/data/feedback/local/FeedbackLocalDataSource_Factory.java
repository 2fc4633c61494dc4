/*
 * Dependency-free Dagger factory held as a one-constant enum; create() always returns INSTANCE,
 * while each get() constructs a new FeedbackLocalDataSource.
 */
package com.jalnolin.common.data.feedback.local;

import dagger.internal.Factory;

public enum FeedbackLocalDataSource_Factory implements Factory<FeedbackLocalDataSource> {
  INSTANCE;

  @Override
  public FeedbackLocalDataSource get() {
    return new FeedbackLocalDataSource();
  }

  public static Factory<FeedbackLocalDataSource> create() {
    return INSTANCE;
  }
}
