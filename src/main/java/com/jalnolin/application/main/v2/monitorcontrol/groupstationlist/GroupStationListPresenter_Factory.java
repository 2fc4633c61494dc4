/*
 * Dagger factory for GroupStationListPresenter that keeps one provider per constructor argument
 * plus the members injector. Each get draws fresh values from the providers, builds a new
 * presenter and then runs member injection. Because of that order, setupListener registers the
 * company listener on an object that is already constructed. Whether get hands out one shared
 * presenter depends on how the component that wraps this factory scopes it.
 */
package com.jalnolin.application.main.v2.monitorcontrol.groupstationlist;

import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import me.yokeyword.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GroupStationListPresenter_Factory implements Factory<GroupStationListPresenter> {
  private final MembersInjector<GroupStationListPresenter> groupStationListPresenterMembersInjector;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<SysManRepository> sysManRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  public GroupStationListPresenter_Factory(
      MembersInjector<GroupStationListPresenter> groupStationListPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get.
    assert groupStationListPresenterMembersInjector != null;
    this.groupStationListPresenterMembersInjector = groupStationListPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert sysManRepositoryProvider != null;
    this.sysManRepositoryProvider = sysManRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
  }

  @Override
  public GroupStationListPresenter get() {
    // Provider values are passed in the constructor's parameter order, so a change to that
    // signature must be matched here. Injection runs second and returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        groupStationListPresenterMembersInjector, new GroupStationListPresenter(stationsRepositoryProvider.get(), qiniuServiceProvider.get(), rxBusProvider.get(), sysManRepositoryProvider.get(), userCompanyManagerProvider.get()));
  }

  public static Factory<GroupStationListPresenter> create(
      MembersInjector<GroupStationListPresenter> groupStationListPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<RxBus> rxBusProvider,
      Provider<SysManRepository> sysManRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider) {
    // Static entry point the component uses. It only wraps the providers and calls none of them.
    return new GroupStationListPresenter_Factory(groupStationListPresenterMembersInjector, stationsRepositoryProvider, qiniuServiceProvider, rxBusProvider, sysManRepositoryProvider, userCompanyManagerProvider);
  }
}
