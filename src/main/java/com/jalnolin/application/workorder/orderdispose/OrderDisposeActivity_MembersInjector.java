/*
 * Fills an OrderDisposeActivity's injected members in two steps. The base class's user manager
 * goes through the base injector, and then the API URI string is read from its provider on every
 * injection.
 */
package com.jalnolin.application.workorder.orderdispose;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDisposeActivity_MembersInjector implements MembersInjector<OrderDisposeActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;

  public OrderDisposeActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
    // These asserts check the providers only when assertions are enabled. Otherwise a null
    // provider surfaces later as an exception inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<OrderDisposeActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
      return new OrderDisposeActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(OrderDisposeActivity instance) {  
    // A null instance fails fast here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri  = mApiUriProvider.get();
  }
}
