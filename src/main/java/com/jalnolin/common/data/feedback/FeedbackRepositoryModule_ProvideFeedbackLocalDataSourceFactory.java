/*
 * Supplies the @Local FeedbackDataSource: get asks its provider for a FeedbackLocalDataSource and
 * passes it through FeedbackRepositoryModule.provideFeedbackLocalDataSource.
 */
package com.jalnolin.common.data.feedback;

import com.jalnolin.common.data.feedback.local.FeedbackLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory implements Factory<FeedbackDataSource> {
  private final FeedbackRepositoryModule module;

  private final Provider<FeedbackLocalDataSource> dataSourceProvider;

  public FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory(
      FeedbackRepositoryModule module,
      Provider<FeedbackLocalDataSource> dataSourceProvider) {
    // These checks only run when assertions are enabled; without them a null argument is kept and
    // fails once get is called.
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FeedbackDataSource get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so no consumer ever receives a null source.
    return Preconditions.checkNotNull(
        module.provideFeedbackLocalDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackDataSource> create(
      FeedbackRepositoryModule module,
      Provider<FeedbackLocalDataSource> dataSourceProvider) {
    return new FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory(module, dataSourceProvider);
  }
}
