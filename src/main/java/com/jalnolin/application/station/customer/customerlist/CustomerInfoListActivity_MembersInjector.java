/*
 * Supplies a CustomerInfoListActivity with its dependencies. The user manager goes through the
 * shared base-activity injector, and the API URI string is then read from its provider and written
 * straight into the activity's field.
 */
package com.jalnolin.application.station.customer.customerlist;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerInfoListActivity_MembersInjector implements MembersInjector<CustomerInfoListActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public CustomerInfoListActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // Java assert statements run only when assertions are enabled. Without them a null provider is
    // accepted here and fails later, when injectMembers calls it.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CustomerInfoListActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new CustomerInfoListActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CustomerInfoListActivity instance) {
    // A null instance is rejected up front, so the error names the cause instead of surfacing
    // inside a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
