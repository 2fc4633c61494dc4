/*
 * Dagger members injector for TrackService. It holds one Provider per injected field, and on each
 * injectMembers call it asks every provider for a value and writes it into the service's
 * package-visible fields. The static create method is the entry point. A null service is rejected
 * with a NullPointerException before any field is touched.
 */
package com.jalnolin.application.tourchekin.v2;

import android.app.Application;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackService_MembersInjector implements MembersInjector<TrackService> {
  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<TourCheckInRepository> mTourCheckInRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Boxed Long provider for the primitive user id field.
   */
  private final Provider<Long> mUserIdProvider;

  public TrackService_MembersInjector(Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Long> mUserIdProvider) {
    // These asserts take effect only when assertions are enabled, so in normal runs a null
    // provider fails later, at injection.
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert mTourCheckInRepositoryProvider != null;
    this.mTourCheckInRepositoryProvider = mTourCheckInRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
  }

  public static MembersInjector<TrackService> create(
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<Application> mApplicationProvider, Provider<Long> mUserIdProvider) {
    return new TrackService_MembersInjector(mLocationRepositoryProvider, mTourCheckInRepositoryProvider,
        mUserCompanyManagerProvider, mApplicationProvider, mUserIdProvider);
  }

  @Override
  public void injectMembers(TrackService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried at injection time, in field order, so each binding's scope decides
    // whether the service gets a shared or a fresh instance.
    instance.mLocationRepository = mLocationRepositoryProvider.get();
    instance.mTourCheckInRepository = mTourCheckInRepositoryProvider.get();
    instance.mUserCompanyManager = mUserCompanyManagerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    // Unboxing into the primitive long throws a NullPointerException if the provider returns null.
    instance.mUserId = mUserIdProvider.get();
  }
}
