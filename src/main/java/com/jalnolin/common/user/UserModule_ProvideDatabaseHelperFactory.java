package com.jalnolin.common.user;

import android.content.Context;
import com.jalnolin.common.db.UserDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Dagger factory that asks UserModule.provideDatabaseHelper for a UserDatabaseHelper on each get
 * call. It passes in the Context taken from its provider.
 */
public final class UserModule_ProvideDatabaseHelperFactory implements Factory<UserDatabaseHelper> {
  private final UserModule module;
  private final Provider<Context> contextProvider;

  public UserModule_ProvideDatabaseHelperFactory(UserModule module, Provider<Context> contextProvider) {
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDatabaseHelper get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideDatabaseHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDatabaseHelper> create(UserModule module, Provider<Context> contextProvider) {
    return new UserModule_ProvideDatabaseHelperFactory(module, contextProvider);
  }
}
