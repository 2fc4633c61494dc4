package com.jalnolin.common.user;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Dagger factory that asks UserModule.provideLogoutManager for a LogoutManager on each get call.
 * It passes in the Application taken from its provider.
 */
public final class UserModule_ProvideLogoutManagerFactory implements Factory<LogoutManager> {
  private final UserModule module;
  private final Provider<Application> applicationProvider;

  public UserModule_ProvideLogoutManagerFactory(UserModule module, Provider<Application> applicationProvider) {
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogoutManager get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLogoutManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogoutManager> create(UserModule module, Provider<Application> applicationProvider) {
    return new UserModule_ProvideLogoutManagerFactory(module, applicationProvider);
  }
}
