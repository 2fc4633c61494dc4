/*
 * Injects a FeedbackActivity's dependencies. The user manager is set through the base activity's
 * injector, then the API URI string is read from its provider into the activity's field;
 * injectMembers rejects a null activity before either step.
 */
package com.jalnolin.application.feedback.add;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public FeedbackActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers calls it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new FeedbackActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // The provider is read once per injection, so the activity keeps the value it returned at that
    // moment.
    instance.mApiUri = mApiUriProvider.get();
  }
}
