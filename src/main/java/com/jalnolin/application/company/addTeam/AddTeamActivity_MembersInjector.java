/*
 * Fills an AddTeamActivity's injected fields from two providers: the user manager is set through
 * the base activity's injector, and the API URI string is then read from its own provider into
 * mApiUri.
 */
package com.jalnolin.application.company.addTeam;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTeamActivity_MembersInjector implements MembersInjector<AddTeamActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public AddTeamActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<AddTeamActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new AddTeamActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(AddTeamActivity instance) {
    // A null activity is rejected before any provider is touched, so no provider is called for an
    // invalid target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.<AddTeamActivity>injectUserManager(
        instance, userManagerProvider);
    // The provider's get is called once for each injectMembers call, after the inherited user
    // manager has been set.
    instance.mApiUri = mApiUriProvider.get();
  }
}
