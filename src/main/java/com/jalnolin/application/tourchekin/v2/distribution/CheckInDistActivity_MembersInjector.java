/*
 * Dagger members injector for CheckInDistActivity. It holds two providers, and each injectMembers
 * call fills the activity's user manager through the base activity's injector, then sets mApiUri
 * from a fresh get() on its provider.
 */
package com.jalnolin.application.tourchekin.v2.distribution;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInDistActivity_MembersInjector implements MembersInjector<CheckInDistActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;

  /**
   * These asserts check the providers only when the JVM runs with assertions enabled.
   */
  public CheckInDistActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
      assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;  
      assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CheckInDistActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {  
      return new CheckInDistActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CheckInDistActivity instance) {  
      // A null activity is rejected with an exception; otherwise the inherited user manager is
      // injected before this class's own field.
      if (instance == null) {      throw new NullPointerException("Cannot inject members into a null reference");
    }    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }

}
