/*
 * Fills a BaseReactUserActivity's injectable fields from four providers held since construction.
 * injectMembers first lets the parent activity type's injector handle the user manager. It then
 * fetches the API address string, the user-company manager and the user context, and assigns each
 * to its field.
 */
package com.jalnolin.common.widget;

import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseReactUserActivity_MembersInjector
    implements MembersInjector<BaseReactUserActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<UserContext> mUserContextProvider;

  public BaseReactUserActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<UserContext> mUserContextProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException during injection.
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mUserContextProvider != null;
    this.mUserContextProvider = mUserContextProvider;
  }

  public static MembersInjector<BaseReactUserActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<UserContext> mUserContextProvider) {
    return new BaseReactUserActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mUserCompanyManagerProvider, mUserContextProvider);
  }

  @Override
  public void injectMembers(BaseReactUserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This passes the user-manager provider itself, not a fetched value, to the static helper of
    // BaseUserActivity_MembersInjector, so the parent type's field is filled by that helper. It
    // runs before this type's own fields are set.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mUserContext = mUserContextProvider.get();
  }
}
