/*
 * Supplies MonitorControlPresenter instances through Dagger's Factory interface. The constructor
 * stores one members injector and fourteen providers, one for each presenter constructor argument.
 * Each get() call asks every provider for a value, passes the values to the presenter constructor
 * in a fixed order, then runs the members injector on the new object before returning it. No
 * presenter is cached here, so every get() builds a fresh presenter. Whether its dependencies are
 * shared between presenters depends only on how each provider is scoped. The static create method
 * builds the factory from the same arguments.
 */
package com.jalnolin.application.main.v2.monitorcontrol;

import android.content.SharedPreferences;

import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Holds no mutable state after construction, so one factory can serve any number of get() calls.
 */
public final class MonitorControlPresenter_Factory implements Factory<MonitorControlPresenter> {
  private final MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<DevicesRepository> mDevicesRepositoryProvider;

  private final Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private final Provider<DataSetRepository> dataSetRepositoryProvider;

  /**
   * Yields the user id as a boxed Long, read fresh on every get(), so each new presenter gets
   * whatever id the provider returns at that moment.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<UserDatabaseHelper> userDatabaseHelperProvider;

  private final Provider<AppDatabaseHelper> appDatabaseHelperProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<GdbResponse> gdbResponseProvider;

  /**
   * A MainPresenter is injected into this presenter, so creating one also asks this provider for
   * its MainPresenter.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  public MonitorControlPresenter_Factory(
      MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DevicesRepository> mDevicesRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<DataSetRepository> dataSetRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<GdbResponse> gdbResponseProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null argument is stored
    // as is and fails later with a NullPointerException when get() dereferences it.
    assert monitorControlPresenterMembersInjector != null;
    this.monitorControlPresenterMembersInjector = monitorControlPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert mDevicesRepositoryProvider != null;
    this.mDevicesRepositoryProvider = mDevicesRepositoryProvider;
    assert phyNodeRepositoryProvider != null;
    this.phyNodeRepositoryProvider = phyNodeRepositoryProvider;
    assert dataSetRepositoryProvider != null;
    this.dataSetRepositoryProvider = dataSetRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userDatabaseHelperProvider != null;
    this.userDatabaseHelperProvider = userDatabaseHelperProvider;
    assert appDatabaseHelperProvider != null;
    this.appDatabaseHelperProvider = appDatabaseHelperProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert gdbResponseProvider != null;
    this.gdbResponseProvider = gdbResponseProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public MonitorControlPresenter get() {
    // Each provider is read once per call, in the order the constructor expects its parameters.
    // MembersInjectors.injectMembers applies the injector and returns the same instance it was
    // given, so the caller gets the constructed presenter with its members already injected.
    return MembersInjectors.injectMembers(
        monitorControlPresenterMembersInjector,
        new MonitorControlPresenter(
            stationsRepositoryProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            sharedPreferencesProvider.get(),
            mDevicesRepositoryProvider.get(),
            phyNodeRepositoryProvider.get(),
            dataSetRepositoryProvider.get(),
            userIdProvider.get(),
            rxBusProvider.get(),
            userDatabaseHelperProvider.get(),
            appDatabaseHelperProvider.get(),
            mLocationRepositoryProvider.get(),
            gdbResponseProvider.get(),
            mainPresenterProvider.get()));
  }

  /**
   * Takes exactly the constructor's arguments in the same order and returns the new factory typed
   * as Factory<MonitorControlPresenter>, not as the concrete class.
   */
  public static Factory<MonitorControlPresenter> create(
      MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DevicesRepository> mDevicesRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<DataSetRepository> dataSetRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<RxBus> rxBusProvider,
      Provider<UserDatabaseHelper> userDatabaseHelperProvider,
      Provider<AppDatabaseHelper> appDatabaseHelperProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<GdbResponse> gdbResponseProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new MonitorControlPresenter_Factory(
        monitorControlPresenterMembersInjector,
        stationsRepositoryProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        sharedPreferencesProvider,
        mDevicesRepositoryProvider,
        phyNodeRepositoryProvider,
        dataSetRepositoryProvider,
        userIdProvider,
        rxBusProvider,
        userDatabaseHelperProvider,
        appDatabaseHelperProvider,
        mLocationRepositoryProvider,
        gdbResponseProvider,
        mainPresenterProvider);
  }
}
