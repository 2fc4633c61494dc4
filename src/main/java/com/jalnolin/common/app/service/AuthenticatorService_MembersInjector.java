/*
 * Sets an AuthenticatorService's authenticator field from a provider, either through an injector
 * instance or through the static helper.
 */
package com.jalnolin.common.app.service;

import com.jalnolin.common.accounts.Authenticator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mAuthenticator on an AuthenticatorService. The provider is unscoped, so each injection
 * gets its own Authenticator.
 */
public final class AuthenticatorService_MembersInjector
    implements MembersInjector<AuthenticatorService> {
  private final Provider<Authenticator> mAuthenticatorProvider;

  public AuthenticatorService_MembersInjector(Provider<Authenticator> mAuthenticatorProvider) {
    // assert checks only when assertions are enabled; otherwise a null provider fails later, at
    // the first get().
    assert mAuthenticatorProvider != null;
    this.mAuthenticatorProvider = mAuthenticatorProvider;
  }

  public static MembersInjector<AuthenticatorService> create(
      Provider<Authenticator> mAuthenticatorProvider) {
    return new AuthenticatorService_MembersInjector(mAuthenticatorProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    // A null service is rejected with a message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthenticator = mAuthenticatorProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the instance.
   */
  public static void injectMAuthenticator(
      AuthenticatorService instance, Provider<Authenticator> mAuthenticatorProvider) {
    instance.mAuthenticator = mAuthenticatorProvider.get();
  }
}
