/*
 * Builds RoleOperationAuthorityPresenter objects: get() pulls a repository and a role id from its
 * providers, passes them to the constructor, and then lets the members injector fill the new
 * object's injected members before returning it.
 */
package com.jalnolin.application.company.roleEdit.operationAuthority;

import com.jalnolin.common.data.auth.AuthRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Factory for {@link RoleOperationAuthorityPresenter}
 */
public final class RoleOperationAuthorityPresenter_Factory implements Factory<RoleOperationAuthorityPresenter> {
  private final MembersInjector<RoleOperationAuthorityPresenter> membersInjector;
  private final Provider<AuthRepository> authRepositoryProvider;
  private final Provider<Integer> roleIdProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null argument is stored
   * and fails later, in get().
   */
  public RoleOperationAuthorityPresenter_Factory(
      MembersInjector<RoleOperationAuthorityPresenter> membersInjector,
      Provider<AuthRepository> authRepositoryProvider, Provider<Integer> roleIdProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert roleIdProvider != null;
    this.roleIdProvider = roleIdProvider;
  }

  @Override
  public RoleOperationAuthorityPresenter get() {
    // Nothing is cached: each call asks both providers again and builds a new presenter.
    return MembersInjectors.injectMembers(membersInjector,
        new RoleOperationAuthorityPresenter(authRepositoryProvider.get(), roleIdProvider.get()));
  }

  public static Factory<RoleOperationAuthorityPresenter> create(
      MembersInjector<RoleOperationAuthorityPresenter> membersInjector,
      Provider<AuthRepository> authRepositoryProvider, Provider<Integer> roleIdProvider) {
    return new RoleOperationAuthorityPresenter_Factory(membersInjector, authRepositoryProvider,
        roleIdProvider);
  }
}
