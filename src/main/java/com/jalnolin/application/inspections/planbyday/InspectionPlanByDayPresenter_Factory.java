/*
 * Dagger Factory for InspectionPlanByDayPresenter. It holds nine providers plus a members
 * injector. Each get call asks every provider for a value, builds a new presenter with those
 * values, and then applies member injection to it. Nothing is cached here, so whether two
 * presenters share a repository or user object depends only on how each provider is scoped.
 */
package com.jalnolin.application.inspections.planbyday;

import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InspectionPlanByDayPresenter_Factory implements Factory<InspectionPlanByDayPresenter> {
  /**
   * Runs after construction, so any field or method injection sees the presenter already built
   * with its constructor arguments.
   */
  private final MembersInjector<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterMembersInjector;

  /**
   * Supplies the SysUser passed first to the presenter constructor.
   */
  private final Provider<SysUser> mSysUserProvider;

  /**
   * Provides the InspectionRepository passed second to the presenter.
   */
  private final Provider<InspectionRepository> mInspectionResponseProvider;

  private final Provider<SysManRepository> mSysManRepositoryProvider;

  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;

  private final Provider<QiniuService> mQiniuServiceProvider;

  /**
   * Provides the ScheduleRepository, passed sixth.
   */
  private final Provider<ScheduleRepository> mScheduleResponseProvider;

  private final Provider<StationsRepository> mStationsRepositoryProvider;

  private final Provider<TourCheckInRepository> mTourCheckInRepositoryProvider;

  private final Provider<LocationRepository> mLocationRepositoryProvider;

  /**
   * Takes the members injector first, then the nine providers in the presenter constructor's
   * order.
   */
  public InspectionPlanByDayPresenter_Factory(
      MembersInjector<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterMembersInjector,
      Provider<SysUser> mSysUserProvider,
      Provider<InspectionRepository> mInspectionResponseProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<ScheduleRepository> mScheduleResponseProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    // These checks act only when the JVM runs with assertions enabled. Without them, a null
    // provider surfaces only when get calls it.
    assert inspectionPlanByDayPresenterMembersInjector != null;
    this.inspectionPlanByDayPresenterMembersInjector = inspectionPlanByDayPresenterMembersInjector;
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
    assert mInspectionResponseProvider != null;
    this.mInspectionResponseProvider = mInspectionResponseProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
    assert mScheduleResponseProvider != null;
    this.mScheduleResponseProvider = mScheduleResponseProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mTourCheckInRepositoryProvider != null;
    this.mTourCheckInRepositoryProvider = mTourCheckInRepositoryProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
  }

  @Override
  public InspectionPlanByDayPresenter get() {
    // Each get returns a distinct presenter. Java evaluates the nine provider calls left to right
    // in constructor order, so a provider that throws stops the later ones from being asked, and
    // no presenter is built.
    return MembersInjectors.injectMembers(
        inspectionPlanByDayPresenterMembersInjector,
        new InspectionPlanByDayPresenter(
            mSysUserProvider.get(),
            mInspectionResponseProvider.get(),
            mSysManRepositoryProvider.get(),
            mUserCompanyManagerProvider.get(),
            mQiniuServiceProvider.get(),
            mScheduleResponseProvider.get(),
            mStationsRepositoryProvider.get(),
            mTourCheckInRepositoryProvider.get(),
            mLocationRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order and
   * returning the instance typed as a plain Factory.
   */
  public static Factory<InspectionPlanByDayPresenter> create(
      MembersInjector<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterMembersInjector,
      Provider<SysUser> mSysUserProvider,
      Provider<InspectionRepository> mInspectionResponseProvider,
      Provider<SysManRepository> mSysManRepositoryProvider,
      Provider<UserCompanyManager> mUserCompanyManagerProvider,
      Provider<QiniuService> mQiniuServiceProvider,
      Provider<ScheduleRepository> mScheduleResponseProvider,
      Provider<StationsRepository> mStationsRepositoryProvider,
      Provider<TourCheckInRepository> mTourCheckInRepositoryProvider,
      Provider<LocationRepository> mLocationRepositoryProvider) {
    return new InspectionPlanByDayPresenter_Factory(
        inspectionPlanByDayPresenterMembersInjector,
        mSysUserProvider,
        mInspectionResponseProvider,
        mSysManRepositoryProvider,
        mUserCompanyManagerProvider,
        mQiniuServiceProvider,
        mScheduleResponseProvider,
        mStationsRepositoryProvider,
        mTourCheckInRepositoryProvider,
        mLocationRepositoryProvider);
  }
}
