/*
 * Supplies a CustomerInfosActivity with its dependencies. The user manager goes through the
 * base-activity injector, and the API URI string is then taken from its provider into the
 * activity's field.
 */
package com.jalnolin.application.station.customer.customers;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfosActivity_MembersInjector implements MembersInjector<CustomerInfosActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public CustomerInfosActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // Assertions run only when they are enabled. Without them a null provider is accepted here and
    // fails later, when injectMembers calls it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CustomerInfosActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new CustomerInfosActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CustomerInfosActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
