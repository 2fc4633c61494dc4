/*
 * Supplies the UserContext held by UserModule to Dagger injection; every get() asks the module
 * again, so any sharing of one instance depends on the module.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.model.UserContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserContextFactory implements Factory<UserContext> {
  private final UserModule module;

  public UserModule_ProvideUserContextFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserContext get() {
    // checkNotNull throws a NullPointerException with this message when provideUserContext()
    // returns null, so get() never returns null.
    return Preconditions.checkNotNull(
        module.provideUserContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContext> create(UserModule module) {
    return new UserModule_ProvideUserContextFactory(module);
  }
}
