/*
 * Each injectMembers call reads both providers again, so a new value may be set every time, and
 * setupListeners runs only on this path. The two static helpers each assign one field, and neither
 * checks the instance for null or calls setupListeners.
 */
package com.jalnolin.application.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mUsername and mPassword on a RegistrationPresenter, then calls its @Inject method
 * setupListeners.
 */
public final class RegistrationPresenter_MembersInjector
    implements MembersInjector<RegistrationPresenter> {
  private final Provider<String> mUsernameProvider;

  private final Provider<String> mPasswordProvider;

  public RegistrationPresenter_MembersInjector(
      Provider<String> mUsernameProvider, Provider<String> mPasswordProvider) {
    // Asserts guard only when assertions are enabled at runtime.
    assert mUsernameProvider != null;
    this.mUsernameProvider = mUsernameProvider;
    assert mPasswordProvider != null;
    this.mPasswordProvider = mPasswordProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(
      Provider<String> mUsernameProvider, Provider<String> mPasswordProvider) {
    return new RegistrationPresenter_MembersInjector(mUsernameProvider, mPasswordProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    // A null target fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUsername = mUsernameProvider.get();
    instance.mPassword = mPasswordProvider.get();
    // Kept after both assignments, so anything setupListeners reads from mUsername or mPassword
    // already holds the injected value.
    instance.setupListeners();
  }

  public static void injectMUsername(
      RegistrationPresenter instance, Provider<String> mUsernameProvider) {
    instance.mUsername = mUsernameProvider.get();
  }

  public static void injectMPassword(
      RegistrationPresenter instance, Provider<String> mPasswordProvider) {
    instance.mPassword = mPasswordProvider.get();
  }
}
