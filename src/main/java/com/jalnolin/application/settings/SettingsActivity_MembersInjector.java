/*
 * Reads a UserManager from the provider on each call and stores it in
 * SettingsActivity.mUserManager. injectMembers rejects a null activity first, while the static
 * injectMUserManager does no check.
 */
package com.jalnolin.application.settings;

import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingsActivity's injected field mUserManager.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<UserManager> mUserManagerProvider;

  public SettingsActivity_MembersInjector(Provider<UserManager> mUserManagerProvider) {
    // Acts only with assertions enabled; otherwise a null provider fails on the first injection.
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<UserManager> mUserManagerProvider) {
    return new SettingsActivity_MembersInjector(mUserManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether two injections get the same UserManager depends on the provider's scoping, not on
    // this class.
    instance.mUserManager = mUserManagerProvider.get();
  }

  public static void injectMUserManager(
      SettingsActivity instance, Provider<UserManager> mUserManagerProvider) {
    instance.mUserManager = mUserManagerProvider.get();
  }
}
