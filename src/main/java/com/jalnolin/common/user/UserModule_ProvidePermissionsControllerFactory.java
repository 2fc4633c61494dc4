package com.jalnolin.common.user;

import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.permission.PermissionsControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A Dagger factory that binds the PermissionsController interface. On each get call it takes a
 * PermissionsControllerImpl from permissionsRestrictionControllerProvider and passes it through
 * UserModule.providePermissionsController. How that impl is built depends on the provider handed
 * to create.
 */
public final class UserModule_ProvidePermissionsControllerFactory implements Factory<PermissionsController> {
  private final UserModule module;
  private final Provider<PermissionsControllerImpl> permissionsRestrictionControllerProvider;

  public UserModule_ProvidePermissionsControllerFactory(UserModule module, Provider<PermissionsControllerImpl> permissionsRestrictionControllerProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null argument
    // surfaces in get.
    assert module != null;
    this.module = module;
    assert permissionsRestrictionControllerProvider != null;
    this.permissionsRestrictionControllerProvider = permissionsRestrictionControllerProvider;
  }

  @Override
  public PermissionsController get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because this binding is not nullable.
    return Preconditions.checkNotNull(
        module.providePermissionsController(permissionsRestrictionControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsController> create(UserModule module, Provider<PermissionsControllerImpl> permissionsRestrictionControllerProvider) {
    return new UserModule_ProvidePermissionsControllerFactory(module, permissionsRestrictionControllerProvider);
  }
}
