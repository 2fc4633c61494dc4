/*
 * Fills an AddCompanyActivity's injected fields: the user manager is set through the base
 * activity's injector, and the API URI string is then taken from its provider and stored in
 * mApiUri.
 */
package com.jalnolin.application.company.addcompany;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCompanyActivity_MembersInjector implements MembersInjector<AddCompanyActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public AddCompanyActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<AddCompanyActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new AddCompanyActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(AddCompanyActivity instance) {
    // A null activity is rejected before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is injected first, and the provider's get is then called once for each
    // injection.
    BaseUserActivity_MembersInjector.<AddCompanyActivity>injectUserManager(
        instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
