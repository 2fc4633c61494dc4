/*
 * Writes the user-company manager into a BaseReactFragment. The constructor or create keeps one
 * provider, and each injectMembers call fetches from it once and assigns the result to the
 * fragment's field.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReactFragment_MembersInjector
    implements MembersInjector<BaseReactFragment> {
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  public BaseReactFragment_MembersInjector(
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
  }

  public static MembersInjector<BaseReactFragment> create(
      Provider<UserCompanyManager> mUserCompanyManagerProvider) {
    return new BaseReactFragment_MembersInjector(mUserCompanyManagerProvider);
  }

  @Override
  public void injectMembers(BaseReactFragment instance) {
    // Null targets are rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A repeated call fetches again and replaces the manager set earlier.
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
  }
}
