/*
 * Fills a MyCheckActivity's injected fields from two providers: the user manager through the base
 * activity's injector, then mApiUri from a string provider. create only wraps the constructor. The
 * asserts check for null providers only when Java assertions are enabled.
 */
package com.jalnolin.application.tourchekin.v2.mine;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCheckActivity_MembersInjector implements MembersInjector<MyCheckActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;

  public MyCheckActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;  
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<MyCheckActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new MyCheckActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(MyCheckActivity instance) {
    // A null target fails at once with an explicit message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }

}
