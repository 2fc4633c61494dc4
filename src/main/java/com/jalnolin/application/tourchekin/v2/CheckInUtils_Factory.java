/*
 * A Dagger factory that builds a new CheckInUtils on every get call. It holds providers for the
 * company manager, the stations repository, the location repository and the current SysUser. On
 * each call it takes one value from each provider and passes them, in that order, to the
 * CheckInUtils constructor. Nothing is cached here, so repeated calls return separate CheckInUtils
 * objects.
 */
package com.jalnolin.application.tourchekin.v2;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInUtils_Factory implements Factory<CheckInUtils> {
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<SysUser> mSysUserProvider;

  public CheckInUtils_Factory(Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<SysUser> mSysUserProvider) {
    // The asserts run only with JVM assertions on; without them a null provider is kept and shows
    // up as a NullPointerException in get.
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
  }

  @Override
  public CheckInUtils get() {
    // Arguments are passed by position, so this order has to follow the CheckInUtils constructor's
    // parameter list.
    return new CheckInUtils(mUserCompanyManagerProvider.get(), mStationsRepositoryProvider.get(), mLocationRepositoryProvider.get(), mSysUserProvider.get());
  }

  /**
   * create only wraps the four providers in a new factory and adds no checks beyond the
   * constructor's asserts.
   */
  public static Factory<CheckInUtils> create(Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<SysUser> mSysUserProvider) {
    return new CheckInUtils_Factory(mUserCompanyManagerProvider, mStationsRepositoryProvider, mLocationRepositoryProvider, mSysUserProvider);
  }
}
