/*
 * Builds a new DefectListPresenter on every get() call. It reads the station, the Bundle and four
 * repositories or managers from their providers at that moment, runs the members injector on the
 * new presenter and returns it. The static create method only wraps the constructor and takes the
 * same arguments in the same order.
 */
package com.jalnolin.application.defect.defectlist;

import android.os.Bundle;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DefectListPresenter_Factory implements Factory<DefectListPresenter> {
  /**
   * Applied after construction, so any field injection on the presenter happens once its
   * constructor has finished.
   */
  private final MembersInjector<DefectListPresenter> defectListPresenterMembersInjector;

  private final Provider<Long> stationProvider;

  private final Provider<Bundle> beanProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<ObjectModelRepository> objectModelRepositoryProvider;

  private final Provider<DefectRepository> defectRepositoryProvider;

  /**
   * These asserts run only when the JVM has assertions enabled; otherwise a null provider is
   * stored and fails later with a NullPointerException in get().
   */
  public DefectListPresenter_Factory(
      MembersInjector<DefectListPresenter> defectListPresenterMembersInjector,
      Provider<Long> stationProvider,
      Provider<Bundle> beanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider) {
    assert defectListPresenterMembersInjector != null;
    this.defectListPresenterMembersInjector = defectListPresenterMembersInjector;
    assert stationProvider != null;
    this.stationProvider = stationProvider;
    assert beanProvider != null;
    this.beanProvider = beanProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert objectModelRepositoryProvider != null;
    this.objectModelRepositoryProvider = objectModelRepositoryProvider;
    assert defectRepositoryProvider != null;
    this.defectRepositoryProvider = defectRepositoryProvider;
  }

  @Override
  public DefectListPresenter get() {
    // Arguments follow the presenter constructor's order, station first. Each call reads the
    // providers again, so a provider that hands out new instances gives each presenter its own.
    return MembersInjectors.injectMembers(
        defectListPresenterMembersInjector, new DefectListPresenter(stationProvider.get(), beanProvider.get(), dataDictRepositoryProvider.get(), userCompanyManagerProvider.get(), objectModelRepositoryProvider.get(), defectRepositoryProvider.get()));
  }

  /**
   * Returns the factory typed as the Factory interface; nothing is cached, so two calls give two
   * independent factories.
   */
  public static Factory<DefectListPresenter> create(
      MembersInjector<DefectListPresenter> defectListPresenterMembersInjector,
      Provider<Long> stationProvider,
      Provider<Bundle> beanProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<ObjectModelRepository> objectModelRepositoryProvider,
      Provider<DefectRepository> defectRepositoryProvider) {
    return new DefectListPresenter_Factory(defectListPresenterMembersInjector, stationProvider, beanProvider, dataDictRepositoryProvider, userCompanyManagerProvider, objectModelRepositoryProvider, defectRepositoryProvider);
  }
}
