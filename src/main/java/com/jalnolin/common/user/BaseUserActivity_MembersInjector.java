/*
 * Fills a BaseUserActivity's userManager and mApiUri fields by reading one value from each
 * Provider on every injectMembers call. Instances are made through create, and injectUserManager
 * sets the user manager alone.
 */
package com.jalnolin.common.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseUserActivity_MembersInjector implements MembersInjector<BaseUserActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;

  public BaseUserActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null provider is accepted
    // and fails later, when get is called.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<BaseUserActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
      return new BaseUserActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(BaseUserActivity instance) {  
    // A null target is rejected before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userManager = userManagerProvider.get();
    instance.mApiUri = mApiUriProvider.get();
  }

  /**
   * Sets only userManager and leaves mApiUri untouched.
   */
  public static void injectUserManager(BaseUserActivity instance, Provider<UserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
