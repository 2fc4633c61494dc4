/*
 * Produces Authenticator instances. The arguments follow the Authenticator constructor's order:
 * context, main repository, account manager.
 */
package com.jalnolin.common.accounts;

import android.accounts.AccountManager;
import android.content.Context;

import com.jalnolin.common.data.main.MainRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds an Authenticator from three providers and then runs member injection on it. Each get()
 * returns a new authenticator.
 */
public final class Authenticator_Factory implements Factory<Authenticator> {
  private final MembersInjector<Authenticator> authenticatorMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public Authenticator_Factory(
      MembersInjector<Authenticator> authenticatorMembersInjector,
      Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Java asserts, which only run when assertions are enabled. A null argument otherwise fails at
    // the first get().
    assert authenticatorMembersInjector != null;
    this.authenticatorMembersInjector = authenticatorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public Authenticator get() {
    // injectMembers hands back the same authenticator after injecting it, so callers receive the
    // constructed instance.
    return MembersInjectors.injectMembers(
        authenticatorMembersInjector,
        new Authenticator(
            contextProvider.get(), mainRepositoryProvider.get(), accountManagerProvider.get()));
  }

  public static Factory<Authenticator> create(
      MembersInjector<Authenticator> authenticatorMembersInjector,
      Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Forwards to the constructor with the same argument order.
    return new Authenticator_Factory(
        authenticatorMembersInjector, contextProvider, mainRepositoryProvider, accountManagerProvider);
  }
}
