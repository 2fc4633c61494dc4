/*
 * Builds ScheduleCheckInPresenter for Dagger. It holds one Provider for each constructor argument,
 * and each get() asks all five for a value and constructs a new presenter from them. The static
 * create method wraps the constructor and returns the result typed as Factory.
 */
package com.jalnolin.schedule.temporary;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleCheckInPresenter_Factory implements Factory<ScheduleCheckInPresenter> {
  private final Provider<SysUser> sysUserProvider;

  private final Provider<ScheduleRepository> scheduleRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public ScheduleCheckInPresenter_Factory(
      Provider<SysUser> sysUserProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These checks run only when Java assertions are enabled. With them off, nothing here rejects
    // a null provider.
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public ScheduleCheckInPresenter get() {
    // The argument order matches the presenter's constructor: user, schedule repository, location
    // repository, check-in repository, company manager.
    return new ScheduleCheckInPresenter(sysUserProvider.get(), scheduleRepositoryProvider.get(), locationRepositoryProvider.get(), tourCheckInRepositoryProvider.get(), userCompanyManagerProvider.get());
  }

  public static Factory<ScheduleCheckInPresenter> create(
      Provider<SysUser> sysUserProvider,
      Provider<ScheduleRepository> scheduleRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new ScheduleCheckInPresenter_Factory(sysUserProvider, scheduleRepositoryProvider, locationRepositoryProvider, tourCheckInRepositoryProvider, userCompanyManagerProvider);
  }
}
