/*
 * Fills ProfileNameActivity's fields from three providers: the base-class user manager, the API
 * URI string and the user data store. injectMembers sets all three in that order and calls each
 * provider once per call, while injectMUserDataStore sets only the data store.
 */
package com.jalnolin.application.settings.profile;

import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNameActivity_MembersInjector
    implements MembersInjector<ProfileNameActivity> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<String> mApiUriProvider;

  private final Provider<UserDataStore> mUserDataStoreProvider;

  public ProfileNameActivity_MembersInjector(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserDataStore> mUserDataStoreProvider) {
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert mApiUriProvider != null;
    this.mApiUriProvider = mApiUriProvider;
    assert mUserDataStoreProvider != null;
    this.mUserDataStoreProvider = mUserDataStoreProvider;
  }

  public static MembersInjector<ProfileNameActivity> create(
      Provider<UserManager> userManagerProvider,
      Provider<String> mApiUriProvider,
      Provider<UserDataStore> mUserDataStoreProvider) {
    return new ProfileNameActivity_MembersInjector(
        userManagerProvider, mApiUriProvider, mUserDataStoreProvider);
  }

  @Override
  public void injectMembers(ProfileNameActivity instance) {
    // A null activity is rejected before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injector handles the user manager, and the two remaining fields are assigned
    // directly from their providers.
    BaseUserActivity_MembersInjector.injectUserManager(instance, userManagerProvider);
    instance.mApiUri = mApiUriProvider.get();
    instance.mUserDataStore = mUserDataStoreProvider.get();
  }

  /**
   * Lets a caller set only mUserDataStore without touching the base-class fields.
   */
  public static void injectMUserDataStore(
      ProfileNameActivity instance, Provider<UserDataStore> mUserDataStoreProvider) {
    instance.mUserDataStore = mUserDataStoreProvider.get();
  }
}
