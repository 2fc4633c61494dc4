package com.jalnolin.common.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Dagger factory that takes a UserCompanyManagerImpl from its provider on each get call. It
 * passes the impl through UserModule.provideCompanyManager and returns the result as the
 * UserCompanyManager interface.
 */
public final class UserModule_ProvideCompanyManagerFactory implements Factory<UserCompanyManager> {
  private final UserModule module;
  private final Provider<UserCompanyManagerImpl> userCompanyManagerProvider;

  public UserModule_ProvideCompanyManagerFactory(UserModule module, Provider<UserCompanyManagerImpl> userCompanyManagerProvider) {
    // These asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public UserCompanyManager get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because this binding is not nullable.
    return Preconditions.checkNotNull(
        module.provideCompanyManager(userCompanyManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserCompanyManager> create(UserModule module, Provider<UserCompanyManagerImpl> userCompanyManagerProvider) {
    return new UserModule_ProvideCompanyManagerFactory(module, userCompanyManagerProvider);
  }
}
