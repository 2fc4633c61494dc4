/*
 * Creates a GroupStationAreaPresenter on each get() from three providers (data dictionary
 * repository, stations repository and RxBus), then applies the members injector and returns the
 * same instance. The providers are fixed at construction, so whether presenters share repositories
 * and the bus depends on how they are scoped. create wraps the constructor.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist;

import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.station.StationsRepository;
import me.yokeyword.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupStationAreaPresenter_Factory implements Factory<GroupStationAreaPresenter> {
  /**
   * Runs after construction, so injected members see a fully constructed presenter.
   */
  private final MembersInjector<GroupStationAreaPresenter> groupStationAreaPresenterMembersInjector;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<RxBus> rxBusProvider;

  public GroupStationAreaPresenter_Factory(
      MembersInjector<GroupStationAreaPresenter> groupStationAreaPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert groupStationAreaPresenterMembersInjector != null;
    this.groupStationAreaPresenterMembersInjector = groupStationAreaPresenterMembersInjector;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public GroupStationAreaPresenter get() {
    // Providers are read in parameter order on each call, and the argument order must match the
    // presenter's constructor.
    return MembersInjectors.injectMembers(
        groupStationAreaPresenterMembersInjector, new GroupStationAreaPresenter(dataDictRepositoryProvider.get(), stationsRepositoryProvider.get(), rxBusProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returning the Factory type.
   */
  public static Factory<GroupStationAreaPresenter> create(
      MembersInjector<GroupStationAreaPresenter> groupStationAreaPresenterMembersInjector,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<RxBus> rxBusProvider) {
    return new GroupStationAreaPresenter_Factory(groupStationAreaPresenterMembersInjector, dataDictRepositoryProvider, stationsRepositoryProvider, rxBusProvider);
  }
}
