package com.jalnolin.common.user;

import com.jalnolin.common.data.plugin.LoadPluginImpl;
import com.jalnolin.plugin.ILoadPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that asks its Provider for a LoadPluginImpl, passes it through
 * UserModule.provideILoadPlugin, and rejects a null result with the given message. The module and
 * provider are kept from construction; create is a shorthand for the constructor.
 */
public final class UserModule_ProvideILoadPluginFactory implements Factory<ILoadPlugin> {
  private final UserModule module;
  private final Provider<LoadPluginImpl> iLoadPluginProvider;

  public UserModule_ProvideILoadPluginFactory(
      UserModule module, Provider<LoadPluginImpl> iLoadPluginProvider) {
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert iLoadPluginProvider != null;
    this.iLoadPluginProvider = iLoadPluginProvider;
  }

  @Override
  public ILoadPlugin get() {
    // A new LoadPluginImpl is requested on each get, unless the provider itself caches it.
    return Preconditions.checkNotNull(
        module.provideILoadPlugin(iLoadPluginProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILoadPlugin> create(
      UserModule module, Provider<LoadPluginImpl> iLoadPluginProvider) {
    return new UserModule_ProvideILoadPluginFactory(module, iLoadPluginProvider);
  }
}
