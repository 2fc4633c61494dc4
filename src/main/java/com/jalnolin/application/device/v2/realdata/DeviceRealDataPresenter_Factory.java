/*
 * Builds DeviceRealDataPresenter instances for Dagger. It keeps one Provider per presenter
 * constructor argument plus a MembersInjector, and holds them for its whole lifetime. Each get()
 * call asks every provider for a value, constructs the presenter and then runs member injection on
 * it. Nothing is cached, so every get() returns a new presenter. Callers obtain the factory
 * through the static create() method or the constructor.
 */
package com.jalnolin.application.device.v2.realdata;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceRealDataPresenter_Factory
    implements Factory<DeviceRealDataPresenter> {
  private final MembersInjector<DeviceRealDataPresenter> deviceRealDataPresenterMembersInjector;

  /**
   * The two Integer providers (device type and workspace) share a type, as do the two Long
   * providers (device id and station id). Only their position in the constructor and in get()
   * tells them apart, so swapping a pair would still compile.
   */
  private final Provider<Integer> devTypeProvider;

  private final Provider<Long> devIdProvider;

  private final Provider<Integer> workspaceProvider;

  private final Provider<SysUser> sysUserProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<DataDictRepository> dbDefRepositoryProvider;

  private final Provider<RealDataRepository> realDataRepositoryProvider;

  private final Provider<Long> stationIdProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<MeasRepository> mMeasRepositoryProvider;

  public DeviceRealDataPresenter_Factory(
      MembersInjector<DeviceRealDataPresenter> deviceRealDataPresenterMembersInjector,
      Provider<Integer> devTypeProvider,
      Provider<Long> devIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dbDefRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<Long> stationIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MeasRepository> mMeasRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and only fails later, with a NullPointerException inside get().
    assert deviceRealDataPresenterMembersInjector != null;
    this.deviceRealDataPresenterMembersInjector = deviceRealDataPresenterMembersInjector;
    assert devTypeProvider != null;
    this.devTypeProvider = devTypeProvider;
    assert devIdProvider != null;
    this.devIdProvider = devIdProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert dbDefRepositoryProvider != null;
    this.dbDefRepositoryProvider = dbDefRepositoryProvider;
    assert realDataRepositoryProvider != null;
    this.realDataRepositoryProvider = realDataRepositoryProvider;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert mMeasRepositoryProvider != null;
    this.mMeasRepositoryProvider = mMeasRepositoryProvider;
  }

  @Override
  public DeviceRealDataPresenter get() {
    // Each provider's get() is called exactly once per presenter, in the order of the presenter's
    // constructor parameters. Member injection happens only after the constructor returns, so
    // injected members are not yet set while the constructor runs. MembersInjectors.injectMembers
    // hands back the same instance it injected into.
    return MembersInjectors.injectMembers(
        deviceRealDataPresenterMembersInjector,
        new DeviceRealDataPresenter(
            devTypeProvider.get(),
            devIdProvider.get(),
            workspaceProvider.get(),
            sysUserProvider.get(),
            devicesRepositoryProvider.get(),
            dbDefRepositoryProvider.get(),
            realDataRepositoryProvider.get(),
            stationIdProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            mMeasRepositoryProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor and returns the result typed as the
   * Factory interface. The argument order must match the constructor exactly, because the repeated
   * Integer and Long types would not catch a mix-up.
   */
  public static Factory<DeviceRealDataPresenter> create(
      MembersInjector<DeviceRealDataPresenter> deviceRealDataPresenterMembersInjector,
      Provider<Integer> devTypeProvider,
      Provider<Long> devIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<DataDictRepository> dbDefRepositoryProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<Long> stationIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<MeasRepository> mMeasRepositoryProvider) {
    return new DeviceRealDataPresenter_Factory(
        deviceRealDataPresenterMembersInjector,
        devTypeProvider,
        devIdProvider,
        workspaceProvider,
        sysUserProvider,
        devicesRepositoryProvider,
        dbDefRepositoryProvider,
        realDataRepositoryProvider,
        stationIdProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        mMeasRepositoryProvider);
  }
}
