/*
 * Gives Dagger the current user's id as a Long from UserModule, asking the module again on every
 * get().
 */
package com.jalnolin.common.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserIdFactory implements Factory<Long> {
  private final UserModule module;

  public UserModule_ProvideUserIdFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Long get() {
    // A null id from provideUserId() fails here with a NullPointerException rather than reaching
    // the code that injects the id.
    return Preconditions.checkNotNull(
        module.provideUserId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Long> create(UserModule module) {
    return new UserModule_ProvideUserIdFactory(module);
  }
}
