/*
 * Creates a new UserCompanyManagerImpl on every get call, pulling a fresh value from each of the
 * seven providers and passing them in the constructor's parameter order. Instances are made
 * through the static create method.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.apache.log4j.Logger;

public final class UserCompanyManagerImpl_Factory implements Factory<UserCompanyManagerImpl> {
  private final Provider<MainRepository> mainRepositoryProvider;
  /**
   * Supplies a boxed Long that is unboxed into the constructor's long user id parameter, so a null
   * value would throw a NullPointerException in get.
   */
  private final Provider<Long> userIdProvider;
  private final Provider<AppConfig> appConfigProvider;
  private final Provider<SysManRepository> sysManRepositoryProvider;
  private final Provider<UserDataStore> userDataStoreProvider;
  private final Provider<Logger> loggerProvider;
  /**
   * Supplies a boxed Integer that is unboxed into the int app type parameter; a null value throws
   * the same way.
   */
  private final Provider<Integer> appTypeProvider;

  public UserCompanyManagerImpl_Factory(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<Logger> loggerProvider,
      Provider<Integer> appTypeProvider) {  
    // These null checks run only when JVM assertions are enabled; with assertions off, a null
    // provider fails only when get calls it.
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
  }

  @Override
  public UserCompanyManagerImpl get() {  
    // Argument order must match the constructor: mainRepository, userId, appConfig,
    // sysManRepository, userDataStore, logger, appType. userId and appType are the qualified
    // values, marked @UserId and @AppType on the constructor.
    return new UserCompanyManagerImpl(mainRepositoryProvider.get(), userIdProvider.get(), appConfigProvider.get(), sysManRepositoryProvider.get(), userDataStoreProvider.get(), loggerProvider.get(), appTypeProvider.get());
  }

  public static Factory<UserCompanyManagerImpl> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<Logger> loggerProvider,
      Provider<Integer> appTypeProvider) {  
    return new UserCompanyManagerImpl_Factory(mainRepositoryProvider, userIdProvider, appConfigProvider, sysManRepositoryProvider, userDataStoreProvider, loggerProvider, appTypeProvider);
  }
}
