/*
 * Fills the injected fields of an EarnAnalyzeActivity from providers held since construction: the
 * user manager through the base activity's injector, then the API URI string. Each injectMembers
 * call reads the providers again.
 */
package com.jalnolin.application.station.v2.earn;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarnAnalyzeActivity_MembersInjector implements MembersInjector<EarnAnalyzeActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  public EarnAnalyzeActivity_MembersInjector(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    // These null checks only run when JVM assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<EarnAnalyzeActivity> create(
      Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider) {
    return new EarnAnalyzeActivity_MembersInjector(userManagerProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(EarnAnalyzeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is injected before the subclass's own field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
  }
}
