/*
 * Fills the injected fields of OwnerTeamActivity: the user manager goes through the base
 * activity's injector and the API address string comes straight from its provider.
 */
package com.jalnolin.application.company.ownerTeam;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OwnerTeamActivity_MembersInjector implements MembersInjector<OwnerTeamActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public OwnerTeamActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same two providers.
   */
  public static MembersInjector<OwnerTeamActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new OwnerTeamActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(OwnerTeamActivity instance) {
    // A null activity is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // The provider is queried on every injection rather than once at construction.
    instance.mApiUri = mApiUriProvider.get();
  }
}
