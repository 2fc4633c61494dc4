/*
 * Supplies a RoleCreateActivity, once it exists, with a user manager and an API URI string, taking
 * both from the providers handed to the constructor or to create.
 */
package com.jalnolin.application.company.role.createRole;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleCreateActivity_MembersInjector
    implements MembersInjector<RoleCreateActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public RoleCreateActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<RoleCreateActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new RoleCreateActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(RoleCreateActivity instance) {
    // Throws for a null activity before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity injector sets the user manager the same way it does for other user
    // activities; the URI string is fetched from its provider each time members are injected.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
