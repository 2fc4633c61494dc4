/*
 * Dagger factory for CheckInAddPresenter. It keeps one Provider per constructor argument plus a
 * members injector. Each get call pulls a value from every provider, passes them to the
 * constructor in its parameter order, then runs the members injector on the new presenter. Nothing
 * is cached here, so each get call yields a new presenter, and each provider is asked again every
 * time.
 */
package com.jalnolin.application.tourchekin.v2.add;

import android.app.Activity;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckInAddPresenter_Factory implements Factory<CheckInAddPresenter> {
  /**
   * Runs field and method injection on each presenter after its constructor returns.
   */
  private final MembersInjector<CheckInAddPresenter> checkInAddPresenterMembersInjector;

  /**
   * Supplies the activity the presenter uses as the context for its station dialog and for the
   * detail Intent.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysUser> sysUserProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Supplies the location source whose fixes keep the presenter's current location up to date.
   */
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Takes twelve arguments: the members injector first, then the eleven providers in the
   * presenter's constructor order.
   */
  public CheckInAddPresenter_Factory(
      MembersInjector<CheckInAddPresenter> checkInAddPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // Each assert only checks when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException on the first get call.
    assert checkInAddPresenterMembersInjector != null;
    this.checkInAddPresenterMembersInjector = checkInAddPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
  }

  @Override
  public CheckInAddPresenter get() {
    // Arguments follow the constructor's parameters, from the activity to the schedule repository,
    // and the members injector runs only after the constructor has returned.
    return MembersInjectors.injectMembers(checkInAddPresenterMembersInjector, new CheckInAddPresenter(activityProvider.get(), stationsRepositoryProvider.get(), permissionsControllerProvider.get(), tourCheckInRepositoryProvider.get(), qiniuServiceProvider.get(), sysUserProvider.get(), userDataStoreProvider.get(), userCompanyManagerProvider.get(), sysManRepositoryProvider.get(), locationRepositoryProvider.get(), scheduleRepositoryProvider.get()));
  }

  public static Factory<CheckInAddPresenter> create(
      MembersInjector<CheckInAddPresenter> checkInAddPresenterMembersInjector,
      Provider<Activity> activityProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysUser> sysUserProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider) {
    // Only stores the providers; no presenter is built until get is called.
    return new CheckInAddPresenter_Factory(checkInAddPresenterMembersInjector, activityProvider, stationsRepositoryProvider, permissionsControllerProvider, tourCheckInRepositoryProvider, qiniuServiceProvider, sysUserProvider, userDataStoreProvider, userCompanyManagerProvider, sysManRepositoryProvider, locationRepositoryProvider, scheduleRepositoryProvider);
  }
}
