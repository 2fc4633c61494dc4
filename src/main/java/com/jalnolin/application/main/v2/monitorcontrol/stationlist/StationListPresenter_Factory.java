/*
 * Dagger factory that builds a StationListPresenter by taking each constructor argument from its
 * own Provider, then running member injection on the new instance. create is the static entry
 * point that wraps the constructor, and get builds a new presenter on each call with no caching of
 * its own.
 */
package com.jalnolin.application.main.v2.monitorcontrol.stationlist;

import android.app.Application;

import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.List;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

public final class StationListPresenter_Factory implements Factory<StationListPresenter> {
  private final MembersInjector<StationListPresenter>
      stationListPresenterMembersInjector;
  private final Provider<StationsRepository> stationsRepositoryProvider;
  private final Provider<QiniuService> qiniuServiceProvider;
  private final Provider<String> apiProvider;
  private final Provider<RxBus> rxBusProvider;
  /**
   * Its value becomes the presenter's final mStations list, which the presenter refills in place.
   */
  private final Provider<List<Station>> stationsProvider;
  private final Provider<Application> contextProvider;
  private final Provider<PermissionsController> permissionsControllerProvider;
  private final Provider<UserCompanyManager> userCompanyManagerProvider;
  private final Provider<RealDataRepository> mRealDataRepositoryProvider;
  private final Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  /**
   * Parameter order matches the presenter constructor's argument order, and get relies on that
   * pairing.
   */
  public StationListPresenter_Factory(
      MembersInjector<StationListPresenter> stationListPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<String> apiProvider,
      Provider<RxBus> rxBusProvider,
      Provider<List<Station>> stationsProvider,
      Provider<Application> contextProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<RealDataRepository> mRealDataRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider) {
    // These null checks run only when Java assertions are enabled, otherwise a null provider fails
    // later inside get.
    assert stationListPresenterMembersInjector != null;
    this.stationListPresenterMembersInjector = stationListPresenterMembersInjector;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert stationsProvider != null;
    this.stationsProvider = stationsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert mRealDataRepositoryProvider != null;
    this.mRealDataRepositoryProvider = mRealDataRepositoryProvider;
    assert phyNodeRepositoryProvider != null;
    this.phyNodeRepositoryProvider = phyNodeRepositoryProvider;
  }

  @Override
  public StationListPresenter get() {
    // Every provider is called once per get in constructor order, and injectMembers returns the
    // same instance after injecting it.
    return MembersInjectors.injectMembers(
        stationListPresenterMembersInjector,
        new StationListPresenter(
            stationsRepositoryProvider.get(),
            qiniuServiceProvider.get(),
            apiProvider.get(),
            rxBusProvider.get(),
            stationsProvider.get(),
            contextProvider.get(),
            permissionsControllerProvider.get(),
            userCompanyManagerProvider.get(),
            mRealDataRepositoryProvider.get(),
            phyNodeRepositoryProvider.get()));
  }

  /**
   * Static entry point that simply forwards all eleven arguments to the constructor.
   */
  public static Factory<StationListPresenter> create(
      MembersInjector<StationListPresenter> stationListPresenterMembersInjector,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<String> apiProvider,
      Provider<RxBus> rxBusProvider,
      Provider<List<Station>> stationsProvider,
      Provider<Application> contextProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<RealDataRepository> mRealDataRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider) {
    return new StationListPresenter_Factory(
        stationListPresenterMembersInjector,
        stationsRepositoryProvider,
        qiniuServiceProvider,
        apiProvider,
        rxBusProvider,
        stationsProvider,
        contextProvider,
        permissionsControllerProvider,
        userCompanyManagerProvider,
        mRealDataRepositoryProvider,
        phyNodeRepositoryProvider);
  }
}
