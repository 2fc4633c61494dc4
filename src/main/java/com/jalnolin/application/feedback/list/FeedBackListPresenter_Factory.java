/*
 * Supplies FeedBackListPresenter instances for dependency injection. Each get() builds a new
 * presenter from the current values of the repository and company-manager providers. It then runs
 * the members injector on that presenter and returns the result. create is a static shortcut that
 * returns the same kind of factory as the constructor.
 */
package com.jalnolin.application.feedback.list;

import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackListPresenter_Factory implements Factory<FeedBackListPresenter> {
  private final MembersInjector<FeedBackListPresenter> feedBackListPresenterMembersInjector;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public FeedBackListPresenter_Factory(
      MembersInjector<FeedBackListPresenter> feedBackListPresenterMembersInjector,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert feedBackListPresenterMembersInjector != null;
    this.feedBackListPresenterMembersInjector = feedBackListPresenterMembersInjector;
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public FeedBackListPresenter get() {
    // A new presenter is built on every call; this factory does no caching.
    return MembersInjectors.injectMembers(
        feedBackListPresenterMembersInjector,
        new FeedBackListPresenter(
            feedbackRepositoryProvider.get(), userCompanyManagerProvider.get()));
  }

  public static Factory<FeedBackListPresenter> create(
      MembersInjector<FeedBackListPresenter> feedBackListPresenterMembersInjector,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new FeedBackListPresenter_Factory(
        feedBackListPresenterMembersInjector, feedbackRepositoryProvider, userCompanyManagerProvider);
  }
}
