/*
 * Builds a FeedbackPresenter for Dagger. get takes one value from each of five providers and
 * passes them in the constructor's order. It then runs the members injector on the new presenter
 * and returns it. create only wraps the constructor.
 */
package com.jalnolin.application.feedback.add;

import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  /**
   * Run on each new presenter after construction to fill any members marked for injection.
   */
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  /**
   * Supplies the user id bound under the UserId qualifier; get unboxes it into the constructor's
   * long parameter.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<FeedbackRepository> feedbackRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider fails at the first get.
   */
  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert feedbackRepositoryProvider != null;
    this.feedbackRepositoryProvider = feedbackRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  /**
   * Builds a new presenter on every call, asking each provider once in argument order.
   */
  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(
            userIdProvider.get(),
            qiniuServiceProvider.get(),
            feedbackRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get()));
  }

  /**
   * Static entry point with the same argument order as the constructor.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Long> userIdProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<FeedbackRepository> feedbackRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector,
        userIdProvider,
        qiniuServiceProvider,
        feedbackRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider);
  }
}
