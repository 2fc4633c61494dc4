/*
 * Fills an OperTicketActivity's injected members from two providers: the user manager goes through
 * the base activity's injector, and the API URI string is written directly to mApiUri.
 */
package com.jalnolin.application.operticket;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperTicketActivity_MembersInjector
    implements MembersInjector<OperTicketActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;

  public OperTicketActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted and fails at the first injectMembers call.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<OperTicketActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new OperTicketActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(OperTicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // The provider is queried on every injection, so each activity instance receives whatever
    // value the provider returns at that moment.
    instance.mApiUri = mApiUriProvider.get();
  }
}
