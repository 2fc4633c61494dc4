/*
 * Hands the SysUser from UserModule to Dagger injection and asks the module again on every get(),
 * keeping nothing itself.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.model.SysUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserFactory implements Factory<SysUser> {
  private final UserModule module;

  public UserModule_ProvideUserFactory(UserModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SysUser get() {
    // A null from provideUser() becomes a NullPointerException here instead of a null SysUser
    // reaching whoever asked for it.
    return Preconditions.checkNotNull(
        module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SysUser> create(UserModule module) {
    return new UserModule_ProvideUserFactory(module);
  }
}
