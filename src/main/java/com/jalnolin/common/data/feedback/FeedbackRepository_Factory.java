/*
 * Dagger factory that builds a FeedbackRepository from two providers of one type,
 * FeedbackDataSource, with local first and remote second. Because both have the same type, only
 * their position tells them apart, and a swapped pair still compiles. Each get() reads both
 * providers and constructs a new repository.
 */
package com.jalnolin.common.data.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackRepository_Factory implements Factory<FeedbackRepository> {
  private final Provider<FeedbackDataSource> feedbackLocalDataSourceProvider;

  private final Provider<FeedbackDataSource> feedbackRemoteDataSourceProvider;

  public FeedbackRepository_Factory(
      Provider<FeedbackDataSource> feedbackLocalDataSourceProvider,
      Provider<FeedbackDataSource> feedbackRemoteDataSourceProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails at
    // get().
    assert feedbackLocalDataSourceProvider != null;
    this.feedbackLocalDataSourceProvider = feedbackLocalDataSourceProvider;
    assert feedbackRemoteDataSourceProvider != null;
    this.feedbackRemoteDataSourceProvider = feedbackRemoteDataSourceProvider;
  }

  @Override
  public FeedbackRepository get() {
    return new FeedbackRepository(feedbackLocalDataSourceProvider.get(), feedbackRemoteDataSourceProvider.get());
  }

  public static Factory<FeedbackRepository> create(
      Provider<FeedbackDataSource> feedbackLocalDataSourceProvider,
      Provider<FeedbackDataSource> feedbackRemoteDataSourceProvider) {
    return new FeedbackRepository_Factory(feedbackLocalDataSourceProvider, feedbackRemoteDataSourceProvider);
  }
}
