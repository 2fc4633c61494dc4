/*
 * Builds an AddTroublePresenter on demand from a members injector and thirteen providers, one
 * provider per constructor argument. The static create method only wraps the constructor, which
 * stores each source after an assert against null. Each get call asks every provider for a value,
 * passes the values in order to the presenter constructor, and then hands the new presenter to the
 * members injector before returning it. Nothing is cached here, so every get call yields a new
 * presenter.
 */
package com.jalnolin.application.trouble.add;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory interface, whose get method is the only way this class produces a
 * presenter.
 */
public final class AddTroublePresenter_Factory implements Factory<AddTroublePresenter> {
  /**
   * Used in get after construction, for whatever the presenter receives by member injection rather
   * than through its constructor.
   */
  private final MembersInjector<AddTroublePresenter> addTroublePresenterMembersInjector;

  /**
   * Each provider field below supplies exactly one constructor argument, and get calls each of
   * them once per presenter it builds.
   */
  private final Provider<Container> containerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<MeasRepository> mMeasRepositoryProvider;

  private final Provider<TroubleRepository> troubleRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<SmsService> smsServiceProvider;

  public AddTroublePresenter_Factory(
      MembersInjector<AddTroublePresenter> addTroublePresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<MeasRepository> mMeasRepositoryProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<SmsService> smsServiceProvider) {
    // These asserts only run when the runtime has assertions enabled. Otherwise a null source is
    // stored as it is and only surfaces as a NullPointerException when get first dereferences it.
    assert addTroublePresenterMembersInjector != null;
    this.addTroublePresenterMembersInjector = addTroublePresenterMembersInjector;
    assert containerProvider != null;
    this.containerProvider = containerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert devicesRepositoryProvider != null;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
    assert mMeasRepositoryProvider != null;
    this.mMeasRepositoryProvider = mMeasRepositoryProvider;
    assert troubleRepositoryProvider != null;
    this.troubleRepositoryProvider = troubleRepositoryProvider;
    assert locationRepositoryProvider != null;
    this.locationRepositoryProvider = locationRepositoryProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert smsServiceProvider != null;
    this.smsServiceProvider = smsServiceProvider;
  }

  /**
   * Every call constructs a new AddTroublePresenter, so if one instance must be shared, the caller
   * holding this factory has to arrange it.
   */
  @Override
  public AddTroublePresenter get() {
    // Construction happens first, so the members injector works on a fully built presenter, and
    // injectMembers returns that same instance. Arguments are passed by position in the order of
    // the presenter constructor, from the container through to the SMS service.
    return MembersInjectors.injectMembers(
        addTroublePresenterMembersInjector,
        new AddTroublePresenter(
            containerProvider.get(),
            stationsRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            devicesRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            qiniuServiceProvider.get(),
            sysManRepositoryProvider.get(),
            userDataStoreProvider.get(),
            mMeasRepositoryProvider.get(),
            troubleRepositoryProvider.get(),
            locationRepositoryProvider.get(),
            objectModelRepositoryProvider.get(),
            smsServiceProvider.get()));
  }

  /**
   * Static entry point for whoever assembles the object graph. It adds no logic, so the
   * constructor's null asserts are the only checks.
   */
  public static Factory<AddTroublePresenter> create(
      MembersInjector<AddTroublePresenter> addTroublePresenterMembersInjector,
      Provider<Container> containerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<MeasRepository> mMeasRepositoryProvider,
      Provider<TroubleRepository> troubleRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<SmsService> smsServiceProvider) {
    return new AddTroublePresenter_Factory(
        addTroublePresenterMembersInjector,
        containerProvider,
        stationsRepositoryProvider,
        dataDictRepositoryProvider,
        devicesRepositoryProvider,
        userCompanyManagerProvider,
        qiniuServiceProvider,
        sysManRepositoryProvider,
        userDataStoreProvider,
        mMeasRepositoryProvider,
        troubleRepositoryProvider,
        locationRepositoryProvider,
        objectModelRepositoryProvider,
        smsServiceProvider);
  }
}
