/*
 * Builds McuRealDataPresenter objects for the dependency-injection graph. The factory keeps one
 * provider for each constructor argument. get() takes a fresh value from every provider,
 * constructs a new presenter, then runs the members injector on it, so field or method injection
 * happens after the constructor. create() is a static entry point that takes the same arguments as
 * the constructor.
 */
package com.jalnolin.application.mcu.v2.realdata;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class McuRealDataPresenter_Factory implements Factory<McuRealDataPresenter> {
  /**
   * Applied to each new presenter after it is constructed.
   */
  private final MembersInjector<McuRealDataPresenter> mcuRealDataPresenterMembersInjector;

  /**
   * The two Long providers (this one and stationIdProvider) differ only by position, so swapping
   * them would still compile.
   */
  private final Provider<Long> mcuInfoIdProvider;

  private final Provider<Integer> workspaceProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dbDefRepositoryProvider;

  private final Provider<RealDataRepository> realDataRepositoryProvider;

  private final Provider<Long> stationIdProvider;

  private final Provider<SysUser> sysUserProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  public McuRealDataPresenter_Factory(
      MembersInjector<McuRealDataPresenter> mcuRealDataPresenterMembersInjector,
      Provider<Long> mcuInfoIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dbDefRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<Long> stationIdProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later, in get().
    assert mcuRealDataPresenterMembersInjector != null;
    this.mcuRealDataPresenterMembersInjector = mcuRealDataPresenterMembersInjector;
    assert mcuInfoIdProvider != null;
    this.mcuInfoIdProvider = mcuInfoIdProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dbDefRepositoryProvider != null;
    this.dbDefRepositoryProvider = dbDefRepositoryProvider;
    assert realDataRepositoryProvider != null;
    this.realDataRepositoryProvider = realDataRepositoryProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
  }

  @Override
  public McuRealDataPresenter get() {
    // Each call builds a new presenter; this class does no caching.
    return MembersInjectors.injectMembers(
        mcuRealDataPresenterMembersInjector,
        new McuRealDataPresenter(
            mcuInfoIdProvider.get(),
            workspaceProvider.get(),
            devicesRepositoryProvider.get(),
            dbDefRepositoryProvider.get(),
            realDataRepositoryProvider.get(),
            stationIdProvider.get(),
            sysUserProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get()));
  }

  /**
   * Wraps the constructor; the arguments must be given in the same order.
   */
  public static Factory<McuRealDataPresenter> create(
      MembersInjector<McuRealDataPresenter> mcuRealDataPresenterMembersInjector,
      Provider<Long> mcuInfoIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dbDefRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<Long> stationIdProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider) {
    return new McuRealDataPresenter_Factory(
        mcuRealDataPresenterMembersInjector,
        mcuInfoIdProvider,
        workspaceProvider,
        devicesRepositoryProvider,
        dbDefRepositoryProvider,
        realDataRepositoryProvider,
        stationIdProvider,
        sysUserProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider);
  }
}
