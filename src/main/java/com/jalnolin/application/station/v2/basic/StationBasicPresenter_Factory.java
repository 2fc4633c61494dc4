/*
 * Builds a StationBasicPresenter for Dagger from nineteen providers and a members injector. The
 * constructor, or the static create() that wraps it, stores all of them in final fields and holds
 * no other state. Each get() asks every provider for a value and passes the values in parameter
 * order to the presenter's constructor. It then runs the members injector on the new object and
 * returns it. Nothing is cached here, so every get() yields a new presenter unless a scoping
 * provider wraps this factory.
 */
package com.jalnolin.application.station.v2.basic;

import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationBasicPresenter_Factory implements Factory<StationBasicPresenter> {
  /**
   * Runs only after construction, so anything it injects is not yet set while the presenter's
   * constructor executes.
   */
  private final MembersInjector<StationBasicPresenter> stationBasicPresenterMembersInjector;

  /**
   * stationIdProvider and userIdProvider share the type Provider<Long>, so swapping them in a call
   * to the constructor or create() still compiles; only position decides which value becomes the
   * station id.
   */
  private final Provider<Long> stationIdProvider;

  private final Provider<Integer> workspaceProvider;

  /**
   * Values are fetched on each get(), so a change in what this provider returns reaches only
   * presenters created afterwards.
   */
  private final Provider<String> apiUrlProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<DataDictRepository> dataDictRepositoryProvider;

  private final Provider<HisDataRepository> hisDataRepositoryProvider;

  private final Provider<UserCompanyManager> userCompanyManagerProvider;

  private final Provider<PermissionsController> permissionsControllerProvider;

  private final Provider<Picasso> picassoProvider;

  /**
   * The presenter receives whatever container this provider returns; whether that is the same
   * object other classes see depends on how the container is bound.
   */
  private final Provider<StationBasicContainer> stationBasicContainerProvider;

  private final Provider<QiniuService> qiniuServiceProvider;

  private final Provider<RealDataRepository> realDataRepositoryProvider;

  private final Provider<DemandRepository> demandRepositoryProvider;

  private final Provider<DefectRepository> mDefectRespositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private final Provider<Long> userIdProvider;

  private final Provider<MeasRepository> measRepositoryProvider;

  private final Provider<MainContainer> mainContainerProvider;

  /**
   * Keeps the providers rather than their values, so building the factory never calls a provider;
   * nothing is resolved until get().
   */
  public StationBasicPresenter_Factory(
      MembersInjector<StationBasicPresenter> stationBasicPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<String> apiUrlProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Picasso> picassoProvider,
      Provider<StationBasicContainer> stationBasicContainerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<DemandRepository> demandRepositoryProvider,
      Provider<DefectRepository> mDefectRespositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<MeasRepository> measRepositoryProvider,
      Provider<MainContainer> mainContainerProvider) {
    // With assertions disabled, a null provider is stored silently and surfaces as a
    // NullPointerException on the first get() that reaches it.
    assert stationBasicPresenterMembersInjector != null;
    this.stationBasicPresenterMembersInjector = stationBasicPresenterMembersInjector;
    assert stationIdProvider != null;
    this.stationIdProvider = stationIdProvider;
    assert workspaceProvider != null;
    this.workspaceProvider = workspaceProvider;
    assert apiUrlProvider != null;
    this.apiUrlProvider = apiUrlProvider;
    assert stationsRepositoryProvider != null;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    assert dataDictRepositoryProvider != null;
    this.dataDictRepositoryProvider = dataDictRepositoryProvider;
    assert hisDataRepositoryProvider != null;
    this.hisDataRepositoryProvider = hisDataRepositoryProvider;
    assert userCompanyManagerProvider != null;
    this.userCompanyManagerProvider = userCompanyManagerProvider;
    assert permissionsControllerProvider != null;
    this.permissionsControllerProvider = permissionsControllerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert stationBasicContainerProvider != null;
    this.stationBasicContainerProvider = stationBasicContainerProvider;
    assert qiniuServiceProvider != null;
    this.qiniuServiceProvider = qiniuServiceProvider;
    assert realDataRepositoryProvider != null;
    this.realDataRepositoryProvider = realDataRepositoryProvider;
    assert demandRepositoryProvider != null;
    this.demandRepositoryProvider = demandRepositoryProvider;
    assert mDefectRespositoryProvider != null;
    this.mDefectRespositoryProvider = mDefectRespositoryProvider;
    assert eventsRepositoryProvider != null;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    assert phyNodeRepositoryProvider != null;
    this.phyNodeRepositoryProvider = phyNodeRepositoryProvider;
    assert userIdProvider != null;
    this.userIdProvider = userIdProvider;
    assert measRepositoryProvider != null;
    this.measRepositoryProvider = measRepositoryProvider;
    assert mainContainerProvider != null;
    this.mainContainerProvider = mainContainerProvider;
  }

  /**
   * Arguments are evaluated left to right, so providers are called in field order. If one throws,
   * the later providers are not called, no presenter is built and the injector never runs.
   */
  @Override
  public StationBasicPresenter get() {
    // MembersInjectors.injectMembers calls the injector's injectMembers on the instance and
    // returns that same instance. Because this injection follows construction, a member it sets
    // overwrites any value the constructor gave the same field.
    return MembersInjectors.injectMembers(
        stationBasicPresenterMembersInjector,
        new StationBasicPresenter(
            stationIdProvider.get(),
            workspaceProvider.get(),
            apiUrlProvider.get(),
            stationsRepositoryProvider.get(),
            dataDictRepositoryProvider.get(),
            hisDataRepositoryProvider.get(),
            userCompanyManagerProvider.get(),
            permissionsControllerProvider.get(),
            picassoProvider.get(),
            stationBasicContainerProvider.get(),
            qiniuServiceProvider.get(),
            realDataRepositoryProvider.get(),
            demandRepositoryProvider.get(),
            mDefectRespositoryProvider.get(),
            eventsRepositoryProvider.get(),
            phyNodeRepositoryProvider.get(),
            userIdProvider.get(),
            measRepositoryProvider.get(),
            mainContainerProvider.get()));
  }

  /**
   * Static entry point for wiring code that adds nothing to the constructor, so both must keep the
   * same parameter list and order.
   */
  public static Factory<StationBasicPresenter> create(
      MembersInjector<StationBasicPresenter> stationBasicPresenterMembersInjector,
      Provider<Long> stationIdProvider,
      Provider<Integer> workspaceProvider,
      Provider<String> apiUrlProvider,
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<DataDictRepository> dataDictRepositoryProvider,
      Provider<HisDataRepository> hisDataRepositoryProvider,
      Provider<UserCompanyManager> userCompanyManagerProvider,
      Provider<PermissionsController> permissionsControllerProvider,
      Provider<Picasso> picassoProvider,
      Provider<StationBasicContainer> stationBasicContainerProvider,
      Provider<QiniuService> qiniuServiceProvider,
      Provider<RealDataRepository> realDataRepositoryProvider,
      Provider<DemandRepository> demandRepositoryProvider,
      Provider<DefectRepository> mDefectRespositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<PhyNodeRepository> phyNodeRepositoryProvider,
      Provider<Long> userIdProvider,
      Provider<MeasRepository> measRepositoryProvider,
      Provider<MainContainer> mainContainerProvider) {
    return new StationBasicPresenter_Factory(
        stationBasicPresenterMembersInjector,
        stationIdProvider,
        workspaceProvider,
        apiUrlProvider,
        stationsRepositoryProvider,
        dataDictRepositoryProvider,
        hisDataRepositoryProvider,
        userCompanyManagerProvider,
        permissionsControllerProvider,
        picassoProvider,
        stationBasicContainerProvider,
        qiniuServiceProvider,
        realDataRepositoryProvider,
        demandRepositoryProvider,
        mDefectRespositoryProvider,
        eventsRepositoryProvider,
        phyNodeRepositoryProvider,
        userIdProvider,
        measRepositoryProvider,
        mainContainerProvider);
  }
}
