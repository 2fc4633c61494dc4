/*
 * Builds DefectAddPresenter instances for Dagger. It holds one Provider per constructor
 * dependency. get() asks each provider for a value, calls the presenter's constructor with them in
 * parameter order, then passes the new object to the MembersInjector for member injection.
 * create() is a static shortcut for the constructor. The factory keeps no presenter itself, so
 * each get() call returns a new presenter.
 */
package com.jalnolin.application.defect.add;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class DefectAddPresenter_Factory implements Factory<DefectAddPresenter> {
  /**
   * Applied to each presenter right after construction in get(), for any field or method injection
   * the presenter declares.
   */
  private final MembersInjector<DefectAddPresenter> defectAddPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Supplies the boxed user id, which is unboxed when passed to the constructor's long parameter,
   * so a null from this provider throws NullPointerException in get().
   */
  private final Provider<Long> mUserIdProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SmsService> mSmsServiceProvider;

  private final Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public DefectAddPresenter_Factory(
      MembersInjector<DefectAddPresenter> defectAddPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SmsService> mSmsServiceProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    // These assert checks run only when JVM assertions are enabled; otherwise a null argument is
    // stored and fails later in get().
    assert defectAddPresenterMembersInjector != null;
    this.defectAddPresenterMembersInjector = defectAddPresenterMembersInjector;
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
    assert mUserIdProvider != null;
    this.mUserIdProvider = mUserIdProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mSmsServiceProvider != null;
    this.mSmsServiceProvider = mSmsServiceProvider;
    assert phyNodeRepositoryProvider != null;
    this.phyNodeRepositoryProvider = phyNodeRepositoryProvider;
    assert userDataStoreProvider != null;
    this.userDataStoreProvider = userDataStoreProvider;
  }

  /**
   * Each call asks every provider again, so whether dependencies are shared between presenters
   * depends on how each provider is scoped. Argument order must mirror the DefectAddPresenter
   * constructor, since adding or reordering a constructor parameter changes which value lands
   * where.
   */
  @Override
  public DefectAddPresenter get() {
    return MembersInjectors.injectMembers(
        defectAddPresenterMembersInjector,
        new DefectAddPresenter(
            stationsRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            devicesRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            qiniuServiceProvider.get(),
            sysManRepositoryProvider.get(),
            mUserIdProvider.get(),
            objectModelRepositoryProvider.get(),
            defectRepositoryProvider.get(),
            rxBusProvider.get(),
            mSmsServiceProvider.get(),
            phyNodeRepositoryProvider.get(),
            userDataStoreProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same arguments, but returns the result typed as
   * the Factory interface.
   */
  public static Factory<DefectAddPresenter> create(
      MembersInjector<DefectAddPresenter> defectAddPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Long> mUserIdProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SmsService> mSmsServiceProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<UserDataStore> userDataStoreProvider) {
    return new DefectAddPresenter_Factory(
        defectAddPresenterMembersInjector,
        stationsRepositoryProvider,
        dataDictRepositoryProvider,
        devicesRepositoryProvider,
        userCompanyManagerProvider,
        qiniuServiceProvider,
        sysManRepositoryProvider,
        mUserIdProvider,
        objectModelRepositoryProvider,
        defectRepositoryProvider,
        rxBusProvider,
        mSmsServiceProvider,
        phyNodeRepositoryProvider,
        userDataStoreProvider);
  }
}
