/*
 * Builds UseEnergyPresenter objects for Dagger. get takes one value from each of the four
 * providers and passes them to the constructor in its parameter order. It then runs the members
 * injector over the new object before returning it. Nothing is cached, so every get call yields a
 * new presenter built from fresh provider values.
 */
package com.jalnolin.application.main.v2.energy.useenergy;

import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UseEnergyPresenter_Factory implements Factory<UseEnergyPresenter> {
  /**
   * Applied to each presenter that get creates, after its constructor has run.
   */
  private final MembersInjector<UseEnergyPresenter> useEnergyPresenterMembersInjector;

  private final Provider<UseEnergyData> useEnergyDataProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public UseEnergyPresenter_Factory(
      MembersInjector<UseEnergyPresenter> useEnergyPresenterMembersInjector,
      Provider<UseEnergyData> useEnergyDataProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // surfaces later, when get calls it.
    assert useEnergyPresenterMembersInjector != null;
    this.useEnergyPresenterMembersInjector = useEnergyPresenterMembersInjector;
    assert useEnergyDataProvider != null;
    this.useEnergyDataProvider = useEnergyDataProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public UseEnergyPresenter get() {
    return MembersInjectors.injectMembers(
        useEnergyPresenterMembersInjector, new UseEnergyPresenter(useEnergyDataProvider.get(), hisDataRepositoryProvider.get(), stationsRepositoryProvider.get(), userCompanyManagerProvider.get()));
  }

  /**
   * Same as calling the constructor with these five arguments in this order.
   */
  public static Factory<UseEnergyPresenter> create(
      MembersInjector<UseEnergyPresenter> useEnergyPresenterMembersInjector,
      Provider<UseEnergyData> useEnergyDataProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    return new UseEnergyPresenter_Factory(useEnergyPresenterMembersInjector, useEnergyDataProvider, hisDataRepositoryProvider, stationsRepositoryProvider, userCompanyManagerProvider);
  }
}
