/*
 * Builds MinePresenter instances for the dependency graph from one Provider per constructor
 * argument plus a MembersInjector. get() asks every provider for a value, constructs the
 * presenter, then runs member injection, which is where the @Inject method setupListener registers
 * the company listener. create is a static shortcut to the constructor, and every get() call
 * constructs a new presenter.
 */
package com.jalnolin.application.main.v2.mine;

import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<QiniuService> serviceProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<Integer> appTypeProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<String> resUriProvider;

  private final Provider<BadgeNumberManager> badgeNumberManagerProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<QiniuService> serviceProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<String> resUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert mainRepositoryProvider != null;
    this.mainRepositoryProvider = mainRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert resUriProvider != null;
    this.resUriProvider = resUriProvider;
    assert badgeNumberManagerProvider != null;
    this.badgeNumberManagerProvider = badgeNumberManagerProvider;
  }

  @Override
  public MinePresenter get() {
    // Argument order must match the MinePresenter constructor exactly; providers are queried in
    // that order on each call, and the injected presenter is what gets returned.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            serviceProvider.get(),
            userDataStoreProvider.get(),
            mainRepositoryProvider.get(),
            permissionsControllerProvider.get(),
            userManagerProvider.get(),
            userCompanyManagerProvider.get(),
            userIdProvider.get(),
            appTypeProvider.get(),
            sysManRepositoryProvider.get(),
            authRepositoryProvider.get(),
            rxBusProvider.get(),
            resUriProvider.get(),
            badgeNumberManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<QiniuService> serviceProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<Long> userIdProvider,
      Provider<Integer> appTypeProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<String> resUriProvider,
      Provider<BadgeNumberManager> badgeNumberManagerProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector,
        serviceProvider,
        userDataStoreProvider,
        mainRepositoryProvider,
        permissionsControllerProvider,
        userManagerProvider,
        userCompanyManagerProvider,
        userIdProvider,
        appTypeProvider,
        sysManRepositoryProvider,
        authRepositoryProvider,
        rxBusProvider,
        resUriProvider,
        badgeNumberManagerProvider);
  }
}
