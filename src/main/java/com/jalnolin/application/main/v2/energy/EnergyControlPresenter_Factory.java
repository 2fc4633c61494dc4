/*
 * Builds EnergyControlPresenter for injection. The constructor stores a members injector and eight
 * providers. Each get() reads every provider once and passes the values to the presenter's
 * constructor in the order declared here. It then hands the new presenter to the members injector,
 * which calls setupChangeCompangyListener. create() wraps the same nine arguments.
 */
package com.jalnolin.application.main.v2.energy;

import android.app.Application;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.user.UserCompanyManager;
import me.yokeyword.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EnergyControlPresenter_Factory implements Factory<EnergyControlPresenter> {
  private final MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<MainContainer> mainContainerProvider;

  private final Provider<Application> applicationProvider;

  public EnergyControlPresenter_Factory(
      MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Long> userIdProvider,
      Provider<MainContainer> mainContainerProvider,
      Provider<Application> applicationProvider) {
    // These null checks are Java assert statements, which run only when assertions are enabled;
    // otherwise a null is stored and fails only when get() uses it.
    assert energyControlPresenterMembersInjector != null;
    this.energyControlPresenterMembersInjector = energyControlPresenterMembersInjector;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert mainContainerProvider != null;
    this.mainContainerProvider = mainContainerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EnergyControlPresenter get() {
    // Every dependency reaches the constructor first, so setupChangeCompangyListener runs on a
    // presenter that already holds all eight. A new presenter is made per get(); whether its
    // dependencies are shared depends on each provider's binding.
    return MembersInjectors.injectMembers(
        energyControlPresenterMembersInjector, new EnergyControlPresenter(userCompanyManagerProvider.get(), stationsRepositoryProvider.get(), mainPresenterProvider.get(), sysManRepositoryProvider.get(), rxBusProvider.get(), userIdProvider.get(), mainContainerProvider.get(), applicationProvider.get()));
  }

  /**
   * Returns, typed as Factory, the same kind of object the constructor makes from these arguments.
   */
  public static Factory<EnergyControlPresenter> create(
      MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Long> userIdProvider,
      Provider<MainContainer> mainContainerProvider,
      Provider<Application> applicationProvider) {
    return new EnergyControlPresenter_Factory(energyControlPresenterMembersInjector, userCompanyManagerProvider, stationsRepositoryProvider, mainPresenterProvider, sysManRepositoryProvider, rxBusProvider, userIdProvider, mainContainerProvider, applicationProvider);
  }
}
