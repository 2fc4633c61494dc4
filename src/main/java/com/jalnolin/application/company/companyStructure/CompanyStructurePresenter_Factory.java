/*
 * Builds CompanyStructurePresenter instances for dependency injection. The constructor stores one
 * provider per presenter constructor argument, plus a members injector. Each get() call pulls a
 * fresh value from every provider and constructs the presenter with them in a fixed order. It then
 * runs the members injector on that instance before returning it; create is a static shortcut to
 * the constructor.
 */
package com.jalnolin.application.company.companyStructure;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.permission.PermissionsController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompanyStructurePresenter_Factory implements Factory<CompanyStructurePresenter> {
  /**
   * Fills the presenter's injected fields and methods once it has been constructed, so those
   * members are set only after the constructor has run.
   */
  private final MembersInjector<CompanyStructurePresenter> companyStructurePresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Bound only by its type, Integer, and not by a qualifier seen here.
   */
  private final Provider<Integer> appTypeProvider;

  /**
   * userIdProvider and companyIdProvider are both Provider<Long>, so only their position in the
   * argument list tells them apart; swapping them would still compile.
   */
  private final Provider<Long> userIdProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<Long> companyIdProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  public CompanyStructurePresenter_Factory(
      MembersInjector<CompanyStructurePresenter> companyStructurePresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Long> companyIdProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null is stored and fails
    // only later, in get().
    assert companyStructurePresenterMembersInjector != null;
    this.companyStructurePresenterMembersInjector = companyStructurePresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert appTypeProvider != null;
    this.appTypeProvider = appTypeProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert companyIdProvider != null;
    this.companyIdProvider = companyIdProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
  }

  @Override
  public CompanyStructurePresenter get() {
    // No instance is cached here, so each call yields a new presenter. The providers are read in
    // constructor-argument order: stations, sysMan, app type, user id, permissions, company id,
    // data dictionary.
    return MembersInjectors.injectMembers(
        companyStructurePresenterMembersInjector,
        new CompanyStructurePresenter(stationsRepositoryProvider.get(), sysManRepositoryProvider.get(), appTypeProvider.get(), userIdProvider.get(), permissionsControllerProvider.get(), companyIdProvider.get(), dataDictRepositoryProvider.get()));
  }

  public static Factory<CompanyStructurePresenter> create(
      MembersInjector<CompanyStructurePresenter> companyStructurePresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<Integer> appTypeProvider,
      Provider<Long> userIdProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Long> companyIdProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider) {
    return new CompanyStructurePresenter_Factory(companyStructurePresenterMembersInjector, stationsRepositoryProvider, sysManRepositoryProvider, appTypeProvider, userIdProvider, permissionsControllerProvider, companyIdProvider, dataDictRepositoryProvider);
  }
}
