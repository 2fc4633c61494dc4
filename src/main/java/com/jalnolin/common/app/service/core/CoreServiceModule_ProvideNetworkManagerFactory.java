/*
 * Supplies INetworkManager by getting a NetworkManager from its provider and passing it through
 * the module's provide method.
 */
package com.jalnolin.common.app.service.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final CoreServiceModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public CoreServiceModule_ProvideNetworkManagerFactory(
      CoreServiceModule module, Provider<NetworkManager> networkManagerProvider) {
    assert module != null;
    this.module = module;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public INetworkManager get() {
    // checkNotNull turns a null from provideNetworkManager into a NullPointerException with this
    // message; every call asks networkManagerProvider anew.
    return Preconditions.checkNotNull(
        module.provideNetworkManager(networkManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, typed as Factory.
   */
  public static Factory<INetworkManager> create(
      CoreServiceModule module, Provider<NetworkManager> networkManagerProvider) {
    return new CoreServiceModule_ProvideNetworkManagerFactory(module, networkManagerProvider);
  }
}
