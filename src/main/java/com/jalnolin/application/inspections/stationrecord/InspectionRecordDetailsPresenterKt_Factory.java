/*
 * Builds InspectionRecordDetailsPresenterKt instances for Dagger. It holds one members injector
 * and thirteen providers, one for each constructor dependency. Each get() call asks every provider
 * for a value, passes the values to the presenter's constructor in a fixed order, then runs the
 * members injector on the new object before returning it. Whether two presenters share a
 * dependency depends on how each provider is scoped. The factory itself keeps no state beyond
 * these final references.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.app.Application;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Every call to get() yields a new presenter, so any reuse of a presenter has to come from the
 * scope that wraps this factory.
 */
public final class InspectionRecordDetailsPresenterKt_Factory implements Factory<InspectionRecordDetailsPresenterKt> {
  /**
   * Runs after the constructor to fill the presenter's injectable fields and methods; by then the
   * constructor-supplied dependencies are already set.
   */
  private final MembersInjector<InspectionRecordDetailsPresenterKt> inspectionRecordDetailsPresenterKtMembersInjector;
  
  /**
   * Each provider field below is read only in get(), where its value goes to the constructor
   * argument in the same position.
   */
  private final Provider<InspectionRepository> mInspectionRepositoryProvider;
  
  private final Provider<UserCompanyManager> mUserCompanyManagerProvider;
  
  private final Provider<SysManRepository> mSysManRepositoryProvider;
  
  private final Provider<SysUser> mSysUserProvider;
  
  private final Provider<SmsService> mSmsServiceProvider;
  
  private final Provider<Application> mApplicationProvider;
  
  private final Provider<TourCheckInRepository> mTourCheckInRepositoryProvider;
  
  private final Provider<QiniuService> mQiniuServiceProvider;
  
  private final Provider<StationsRepository> mStationsRepositoryProvider;
  
  private final Provider<LocationRepository> mLocationRepositoryProvider;
  
  private final Provider<DataDictRepository> mDataDictRepositoryProvider;
  
  private final Provider<RealDataRepository> mRealDataRepositoryProvider;
  
  private final Provider<PermissionsController> mPermissionsControllerProvider;
  
  /**
   * All fourteen arguments are stored as they are; the order of parameters here matches the order
   * used by create.
   */
  public InspectionRecordDetailsPresenterKt_Factory(MembersInjector<InspectionRecordDetailsPresenterKt> inspectionRecordDetailsPresenterKtMembersInjector, Provider<InspectionRepository> mInspectionRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<SysManRepository> mSysManRepositoryProvider, Provider<SysUser> mSysUserProvider, Provider<SmsService> mSmsServiceProvider, Provider<Application> mApplicationProvider, Provider<TourCheckInRepository> mTourCheckInRepositoryProvider, Provider<QiniuService> mQiniuServiceProvider, Provider<StationsRepository> mStationsRepositoryProvider, Provider<LocationRepository> mLocationRepositoryProvider, Provider<DataDictRepository> mDataDictRepositoryProvider, Provider<RealDataRepository> mRealDataRepositoryProvider, Provider<PermissionsController> mPermissionsControllerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on the first get().
    assert inspectionRecordDetailsPresenterKtMembersInjector != null;
    this.inspectionRecordDetailsPresenterKtMembersInjector = inspectionRecordDetailsPresenterKtMembersInjector;
    assert mInspectionRepositoryProvider != null;
    this.mInspectionRepositoryProvider = mInspectionRepositoryProvider;
    assert mUserCompanyManagerProvider != null;
    this.mUserCompanyManagerProvider = mUserCompanyManagerProvider;
    assert mSysManRepositoryProvider != null;
    this.mSysManRepositoryProvider = mSysManRepositoryProvider;
    assert mSysUserProvider != null;
    this.mSysUserProvider = mSysUserProvider;
    assert mSmsServiceProvider != null;
    this.mSmsServiceProvider = mSmsServiceProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mTourCheckInRepositoryProvider != null;
    this.mTourCheckInRepositoryProvider = mTourCheckInRepositoryProvider;
    assert mQiniuServiceProvider != null;
    this.mQiniuServiceProvider = mQiniuServiceProvider;
    assert mStationsRepositoryProvider != null;
    this.mStationsRepositoryProvider = mStationsRepositoryProvider;
    assert mLocationRepositoryProvider != null;
    this.mLocationRepositoryProvider = mLocationRepositoryProvider;
    assert mDataDictRepositoryProvider != null;
    this.mDataDictRepositoryProvider = mDataDictRepositoryProvider;
    assert mRealDataRepositoryProvider != null;
    this.mRealDataRepositoryProvider = mRealDataRepositoryProvider;
    assert mPermissionsControllerProvider != null;
    this.mPermissionsControllerProvider = mPermissionsControllerProvider;
  }
  
  /**
   * Injection happens in two stages, constructor first and then members.
   */
  @Override
  public InspectionRecordDetailsPresenterKt get() {
    // The provider values are fetched left to right in the order of the presenter's constructor
    // parameters, so reordering those parameters means reordering these calls. injectMembers
    // applies the injector to the new object and returns that same object.
    return MembersInjectors.<InspectionRecordDetailsPresenterKt>injectMembers(this.inspectionRecordDetailsPresenterKtMembersInjector, new InspectionRecordDetailsPresenterKt(this.mInspectionRepositoryProvider
          .get(), this.mUserCompanyManagerProvider.get(), this.mSysManRepositoryProvider.get(), this.mSysUserProvider.get(), this.mSmsServiceProvider.get(), this.mApplicationProvider.get(), this.mTourCheckInRepositoryProvider.get(), this.mQiniuServiceProvider.get(), this.mStationsRepositoryProvider.get(), this.mLocationRepositoryProvider.get(), this.mDataDictRepositoryProvider.get(), this.mRealDataRepositoryProvider.get(), this.mPermissionsControllerProvider.get()));
  }
  
  /**
   * Static entry point that does the same as the constructor, so callers can get a Factory without
   * naming this class.
   */
  public static Factory<InspectionRecordDetailsPresenterKt> create(MembersInjector<InspectionRecordDetailsPresenterKt> inspectionRecordDetailsPresenterKtMembersInjector, Provider<InspectionRepository> mInspectionRepositoryProvider, Provider<UserCompanyManager> mUserCompanyManagerProvider, Provider<SysManRepository> mSysManRepositoryProvider, Provider<SysUser> mSysUserProvider, Provider<SmsService> mSmsServiceProvider, Provider<Application> mApplicationProvider, Provider<TourCheckInRepository> mTourCheckInRepositoryProvider, Provider<QiniuService> mQiniuServiceProvider, Provider<StationsRepository> mStationsRepositoryProvider, Provider<LocationRepository> mLocationRepositoryProvider, Provider<DataDictRepository> mDataDictRepositoryProvider, Provider<RealDataRepository> mRealDataRepositoryProvider, Provider<PermissionsController> mPermissionsControllerProvider) {
    return new InspectionRecordDetailsPresenterKt_Factory(inspectionRecordDetailsPresenterKtMembersInjector, mInspectionRepositoryProvider, mUserCompanyManagerProvider, mSysManRepositoryProvider, mSysUserProvider, mSmsServiceProvider, mApplicationProvider, mTourCheckInRepositoryProvider, mQiniuServiceProvider, mStationsRepositoryProvider, mLocationRepositoryProvider, mDataDictRepositoryProvider, mRealDataRepositoryProvider, mPermissionsControllerProvider);
  }
}
