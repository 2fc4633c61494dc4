/*
 * Creates InspectionStationRecordDetailsPresenter objects for Dagger. The factory holds one
 * provider for each of the presenter's twelve constructor parameters, plus a members injector.
 * Each get() takes one value from every provider in the constructor's parameter order, builds a
 * new presenter and runs the injector on it before returning it. The constructor stores each
 * argument after asserting it is non-null. create is a static form of the constructor with the
 * same argument order.
 */
package com.jalnolin.application.inspections.stationrecord;

import android.app.Application;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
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

public final class InspectionStationRecordDetailsPresenter_Factory implements Factory<InspectionStationRecordDetailsPresenter> {
  private final MembersInjector<InspectionStationRecordDetailsPresenter> inspectionStationRecordDetailsPresenterMembersInjector;

  private final Provider<InspectionRepository> inspectionRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SysUser> sysUserProvider;

  /**
   * This supplies the Application handed to the presenter as its eighth constructor argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<SmsService> smsServiceProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public InspectionStationRecordDetailsPresenter_Factory(
      MembersInjector<InspectionStationRecordDetailsPresenter> inspectionStationRecordDetailsPresenterMembersInjector,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SysUser> sysUserProvider,
      Provider<Application> applicationProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts are checked only when assertions are enabled at run time. With assertions off,
    // a null provider is stored silently and fails on the first get().
    assert inspectionStationRecordDetailsPresenterMembersInjector != null;
    this.inspectionStationRecordDetailsPresenterMembersInjector = inspectionStationRecordDetailsPresenterMembersInjector;
    assert inspectionRepositoryProvider != null;
    this.inspectionRepositoryProvider = inspectionRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert tourCheckInRepositoryProvider != null;
    this.tourCheckInRepositoryProvider = tourCheckInRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert sysUserProvider != null;
    this.sysUserProvider = sysUserProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert smsServiceProvider != null;
    this.smsServiceProvider = smsServiceProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public InspectionStationRecordDetailsPresenter get() {
    // Every provider is called once per get(), so a provider without a scope hands each new
    // presenter its own dependency objects. If the presenter's constructor parameters are
    // reordered or changed, this argument list must change to match, since each value is matched
    // by position.
    return MembersInjectors.injectMembers(
        inspectionStationRecordDetailsPresenterMembersInjector,
        new InspectionStationRecordDetailsPresenter(
            inspectionRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            userCompanyManagerProvider.get(),
            sysManRepositoryProvider.get(),
            tourCheckInRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            sysUserProvider.get(),
            applicationProvider.get(),
            permissionsControllerProvider.get(),
            stationsRepositoryProvider.get(),
            smsServiceProvider.get(),
            dataDictRepositoryProvider.get()));
  }

  /**
   * This static form takes the same thirteen arguments in the same order as the constructor. A
   * caller must keep that order, because most of the parameters differ only in the type they
   * provide.
   */
  public static Factory<InspectionStationRecordDetailsPresenter> create(
      MembersInjector<InspectionStationRecordDetailsPresenter> inspectionStationRecordDetailsPresenterMembersInjector,
      Provider<InspectionRepository> inspectionRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<TourCheckInRepository> tourCheckInRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<SysUser> sysUserProvider,
      Provider<Application> applicationProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SmsService> smsServiceProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // Every argument goes straight to the constructor, so the null checks happen there and nothing
    // is checked or copied here.
    return new InspectionStationRecordDetailsPresenter_Factory(
        inspectionStationRecordDetailsPresenterMembersInjector,
        inspectionRepositoryProvider,
        qiniuServiceProvider,
        userCompanyManagerProvider,
        sysManRepositoryProvider,
        tourCheckInRepositoryProvider,
        locationRepositoryProvider,
        sysUserProvider,
        applicationProvider,
        permissionsControllerProvider,
        stationsRepositoryProvider,
        smsServiceProvider,
        dataDictRepositoryProvider);
  }
}
