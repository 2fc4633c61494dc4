/*
 * Fills the injected fields of a CompanyStatisticFragment from four providers that are passed in
 * through the constructor or create. injectMembers sets every field in one call and calls get() on
 * a provider each time it sets a field. Each static inject method sets a single field from the
 * provider it is given.
 */
package com.jalnolin.application.main.v2.monitorcontrol.statistic;

import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.widget.BaseReactFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyStatisticFragment_MembersInjector implements MembersInjector<CompanyStatisticFragment> {
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
  private final Provider<Long> mUserIdProvider;
  private final Provider<Integer> appTypeProvider;
  private final Provider<String> mApiUriProvider;

  public CompanyStatisticFragment_MembersInjector(Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<Long> mUserIdProvider, Provider<Integer> appTypeProvider, Provider<String> mApiUriProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is first called on it.
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
  }

  public static MembersInjector<CompanyStatisticFragment> create(Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<Long> mUserIdProvider, Provider<Integer> appTypeProvider, Provider<String> mApiUriProvider) {  
      return new CompanyStatisticFragment_MembersInjector(mUserCompanyManagerProvider, mUserIdProvider, appTypeProvider, mApiUriProvider);
  }

  @Override
  public void injectMembers(CompanyStatisticFragment instance) {
    // A null instance throws NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseReactFragment) instance).mUserCompanyManager = mUserCompanyManagerProvider.get();
    // The fragment declares its own mUserCompanyManager, which hides the base class field of the
    // same name, so the cast on the line before fills the base field and this line fills the
    // subclass field; get() is called once for each.
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    // mUserId and appType are primitives, so the Long and Integer from these providers are unboxed
    // here, and a null value throws NullPointerException.
    instance.mUserId = mUserIdProvider.get();
    instance.appType = appTypeProvider.get();
    instance.mApiUri = mApiUriProvider.get();
  }

  public static void injectMUserCompanyManager(CompanyStatisticFragment instance, Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }

  public static void injectMUserId(CompanyStatisticFragment instance, Provider<Long> mUserIdProvider) {
    instance.mUserId = mUserIdProvider.get();
  }

  public static void injectAppType(CompanyStatisticFragment instance, Provider<Integer> appTypeProvider) {
    instance.appType = appTypeProvider.get();
  }

  public static void injectMApiUri(CompanyStatisticFragment instance, Provider<String> mApiUriProvider) {
    instance.mApiUri = mApiUriProvider.get();
  }
}
