/*
 * Fills a ProfitAnalyzeActivity's injected fields from four Providers held for the life of the
 * injector. injectMembers rejects a null instance and passes the user manager provider to
 * BaseUserActivity_MembersInjector for the base-class field. It then sets mApiUri,
 * mUserCompanyManager and mUserContext from one get() call each. The injector can be built through
 * create or the constructor, and both take the providers in the same order.
 */
package com.jalnolin.application.station.profit;

import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProfitAnalyzeActivity_MembersInjector implements MembersInjector<ProfitAnalyzeActivity> {
  private final Provider<UserManager> userManagerProvider;
  private final Provider<String> mApiUriProvider;
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
  private final Provider<UserContext> mUserContextProvider;

  // The asserts only run when the JVM has assertions enabled, which is off by default; otherwise a
  // null provider is stored and fails later, at get() inside injectMembers.
  public ProfitAnalyzeActivity_MembersInjector(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<UserContext> mUserContextProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mUserContextProvider != null;
    this.mUserContextProvider = mUserContextProvider;}

  public static MembersInjector<ProfitAnalyzeActivity> create(Provider<UserManager> userManagerProvider, Provider<String> mApiUriProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<UserContext> mUserContextProvider) {
  return new ProfitAnalyzeActivity_MembersInjector(userManagerProvider, mApiUriProvider, mUserCompanyManagerProvider, mUserContextProvider);
  }

  @Override
  public void injectMembers(ProfitAnalyzeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a value, is handed over, so the base injector decides when get() is
    // called for the base-class field.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    // Each injectMembers call asks every provider again, so whether two activities share an
    // instance depends on the providers' scope.
    instance.mApiUri = mApiUriProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mUserContext = mUserContextProvider.get();
  }
}
