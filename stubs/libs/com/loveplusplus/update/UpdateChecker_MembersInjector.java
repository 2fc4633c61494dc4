// Stand-in for the Dagger injector of loveplusplus UpdateChecker as the app names and calls it (generated style).
package com.loveplusplus.update;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.model.UserContext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the checker's API URL, user context and badge manager.
 */
public final class UpdateChecker_MembersInjector implements MembersInjector<UpdateChecker> {
  private final Provider<String> mApiUrlProvider;

  private final Provider<UserContext> mUserContextProvider;

  private final Provider<BadgeNumberManager> mBadgeNumberManagerProvider;

  public UpdateChecker_MembersInjector(
      Provider<String> mApiUrlProvider,
      Provider<UserContext> mUserContextProvider,
      Provider<BadgeNumberManager> mBadgeNumberManagerProvider) {
    assert mApiUrlProvider != null;
    this.mApiUrlProvider = mApiUrlProvider;
    assert mUserContextProvider != null;
    this.mUserContextProvider = mUserContextProvider;
    assert mBadgeNumberManagerProvider != null;
    this.mBadgeNumberManagerProvider = mBadgeNumberManagerProvider;
  }

  public static MembersInjector<UpdateChecker> create(
      Provider<String> mApiUrlProvider,
      Provider<UserContext> mUserContextProvider,
      Provider<BadgeNumberManager> mBadgeNumberManagerProvider) {
    return new UpdateChecker_MembersInjector(
        mApiUrlProvider, mUserContextProvider, mBadgeNumberManagerProvider);
  }

  @Override
  public void injectMembers(UpdateChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiUrl = mApiUrlProvider.get();
    instance.mUserContext = mUserContextProvider.get();
    instance.mBadgeNumberManager = mBadgeNumberManagerProvider.get();
  }
}
