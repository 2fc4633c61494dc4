/*
 * Dagger factory for PlanMapPresenterKt. Unlike the other presenter factories here, it has no
 * members-injection step. get() calls the four providers in constructor order (company manager,
 * location repository, application, inspection repository) and returns the new presenter directly.
 * Each call builds a new presenter. create() is a static shortcut to the constructor.
 */
package com.jalnolin.application.inspections.planmap;

import android.app.Application;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanMapPresenterKt_Factory implements Factory<PlanMapPresenterKt> {
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<InspectionRepository> mInspectionRepositoryProvider;

  public PlanMapPresenterKt_Factory(
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<Application> mApplicationProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    // Each null check takes effect only when Java assertions are enabled.
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
  }

  @Override
  public PlanMapPresenterKt get() {
    // The argument order must match the presenter constructor's parameter order, since the
    // providers are matched by position.
    return new PlanMapPresenterKt(
        mUserCompanyManagerProvider.get(),
        mLocationRepositoryProvider.get(),
        mApplicationProvider.get(),
        mInspectionRepositoryProvider.get());
  }

  public static Factory<PlanMapPresenterKt> create(
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<LocationRepository> mLocationRepositoryProvider,
      Provider<Application> mApplicationProvider,
      Provider<InspectionRepository> mInspectionRepositoryProvider) {
    return new PlanMapPresenterKt_Factory(
        mUserCompanyManagerProvider,
        mLocationRepositoryProvider,
        mApplicationProvider,
        mInspectionRepositoryProvider);
  }
}
