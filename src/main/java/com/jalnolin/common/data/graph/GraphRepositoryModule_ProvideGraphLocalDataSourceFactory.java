/*
 * Dagger factory for the @Local GraphDataSource. Each get() calls provideGraphLocalDataSource on
 * the held module, so every call makes a new GraphLocalDataSource, and Preconditions.checkNotNull
 * turns a null result into a NullPointerException with the given message.
 */
package com.jalnolin.common.data.graph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GraphRepositoryModule_ProvideGraphLocalDataSourceFactory implements Factory<GraphDataSource> {
  private final GraphRepositoryModule module;

  public GraphRepositoryModule_ProvideGraphLocalDataSourceFactory(
      GraphRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GraphDataSource get() {
    return Preconditions.checkNotNull(
        module.provideGraphLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GraphDataSource> create(
      GraphRepositoryModule module) {
    return new GraphRepositoryModule_ProvideGraphLocalDataSourceFactory(module);
  }
}
