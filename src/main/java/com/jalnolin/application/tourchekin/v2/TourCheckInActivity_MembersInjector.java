/*
 * Injects a TourCheckInActivity. The user manager is set through BaseUserActivity_MembersInjector,
 * and the API URI is read from its provider into the activity's mApiUri field.
 */
package com.jalnolin.application.tourchekin.v2;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourCheckInActivity_MembersInjector implements MembersInjector<TourCheckInActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public TourCheckInActivity_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider) {
    // The asserts guard against null providers only when JVM assertions are enabled; otherwise a
    // null provider is stored and fails later, inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<TourCheckInActivity> create(Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider) {
    return new TourCheckInActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(TourCheckInActivity instance) {
    // A null activity is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
