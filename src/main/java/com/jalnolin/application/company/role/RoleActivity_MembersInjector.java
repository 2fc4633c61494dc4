/*
 * Supplies a RoleActivity, after it is constructed, with its user manager and its API URI string,
 * each pulled from the Provider given when the injector is created.
 */
package com.jalnolin.application.company.role;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleActivity_MembersInjector
    implements MembersInjector<RoleActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public RoleActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<RoleActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new RoleActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(RoleActivity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user manager goes in through the base-activity injector, so RoleActivity gets the same
    // wiring as its superclass; the URI is then read from its provider anew on each call.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
