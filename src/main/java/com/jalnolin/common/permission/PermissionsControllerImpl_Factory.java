/*
 * A Dagger factory that builds a new PermissionsControllerImpl on each get call. It takes a
 * MainRepository and a user id from its providers at that moment. create is the static way to wrap
 * the two providers.
 */
package com.jalnolin.common.permission;

import com.jalnolin.common.data.main.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsControllerImpl_Factory implements Factory<PermissionsControllerImpl> {
  private final Provider<MainRepository> mainRepositoryProvider;
  private final Provider<Long> userIdProvider;

  public PermissionsControllerImpl_Factory(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Long> userIdProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null provider fails later, in
    // get.
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PermissionsControllerImpl get() {
    // Each call makes a new instance and asks both providers again.
    return new PermissionsControllerImpl(mainRepositoryProvider.get(), userIdProvider.get());
  }

  public static Factory<PermissionsControllerImpl> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Long> userIdProvider) {
    return new PermissionsControllerImpl_Factory(mainRepositoryProvider, userIdProvider);
  }
}
