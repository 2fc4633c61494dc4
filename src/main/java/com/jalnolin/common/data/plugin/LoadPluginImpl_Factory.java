/*
 * Dagger factory that builds a LoadPluginImpl from four providers and resolves each dependency
 * again on every get() call.
 */
package com.jalnolin.common.data.plugin;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadPluginImpl_Factory implements Factory<LoadPluginImpl> {
  private final Provider<PluginRepository> mAppPluginRepositoryProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;
  private final Provider<Long> userIdProvider;

  public LoadPluginImpl_Factory(
      Provider<PluginRepository> mAppPluginRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<Long> userIdProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside get().
    assert mAppPluginRepositoryProvider != null;
    this.mAppPluginRepositoryProvider = mAppPluginRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public LoadPluginImpl get() {
    // Each call constructs a new LoadPluginImpl, and this factory caches nothing. The user id is
    // unboxed with longValue(), so a provider that returns null throws NullPointerException here.
    return new LoadPluginImpl(
        mAppPluginRepositoryProvider.get(),
        userCompanyManagerProvider.get(),
        badgeNumberManagerProvider.get(),
        userIdProvider.get().longValue());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory.
   */
  public static Factory<LoadPluginImpl> create(
      Provider<PluginRepository> mAppPluginRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider,
      Provider<Long> userIdProvider) {
    return new LoadPluginImpl_Factory(
        mAppPluginRepositoryProvider,
        userCompanyManagerProvider,
        badgeNumberManagerProvider,
        userIdProvider);
  }
}
