/*
 * Supplies the @Remote FeedbackDataSource: get asks its provider for a FeedbackRemoteDataSource
 * and passes it through FeedbackRepositoryModule.provideFeedbackRemoteDataSource.
 */
package com.jalnolin.common.data.feedback;

import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory implements Factory<FeedbackDataSource> {
  private final FeedbackRepositoryModule module;

  private final Provider<FeedbackRemoteDataSource> dataSourceProvider;

  public FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory(
      FeedbackRepositoryModule module,
      Provider<FeedbackRemoteDataSource> dataSourceProvider) {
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
        module.provideFeedbackRemoteDataSource(dataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackDataSource> create(
      FeedbackRepositoryModule module,
      Provider<FeedbackRemoteDataSource> dataSourceProvider) {
    return new FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory(module, dataSourceProvider);
  }
}
