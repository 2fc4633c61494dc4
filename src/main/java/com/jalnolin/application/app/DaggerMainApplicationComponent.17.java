package com.jalnolin.application.app;

import android.app.Application;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.main.v2.MainModule_ProvidesMainContainerFactory;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideElementIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideGraphIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationBasicContainerFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter_Factory;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter_Factory;
import com.jalnolin.application.station.v2.basic.IUPowerPointView;
import com.jalnolin.application.station.v2.basic.IUPowerPointView_MembersInjector;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.basic.StationBasicContainer;
import com.jalnolin.application.station.v2.basic.StationBasicFragment;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter_Factory;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter_Factory;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.application.station.v2.video.StationVideoFragment;
import com.jalnolin.application.station.v2.video.StationVideoPresenter;
import com.jalnolin.application.station.v2.video.StationVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter_Factory;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleReComponent;
import com.jalnolin.schedule.temporary.ScheduleRePresenter;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the injection graph. Nested inner classes form the subcomponents, and each reads its
 * parent's providers through the enclosing instance (Outer.this.field). So a subcomponent can only
 * be built from a parent instance, and it sees whatever provider that parent holds when the
 * subcomponent's initialize() runs.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Picasso> providePicassoProvider;

  private Provider<String> provideGraphUrlProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<AppConfig> applicationConfigProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<GraphRepository> graphRepositoryProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<GdbResponse> gdbResponseProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<DemandRepository> demandRepositoryProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<VideoResponse> videoResponseProvider;

  /**
   * Per-user subcomponent. The user id, company manager, permissions controller and repositories
   * held here are shared by every station, schedule and video component created from this
   * instance.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<Long> provideUserIdProvider;

    /**
     * Per-station subcomponent. Its stationModuleV2 is the single source of station id, workspace,
     * graph id and element id for every child component below it.
     */
    private final class StationComponentV2Impl implements StationComponentV2 {
      private final StationModuleV2 stationModuleV2;

      private Provider<Long> provideStationIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      /**
       * Backs the station overview screen. Its presenter draws on all three levels:
       * application-wide repositories, user-level managers and station-level values.
       */
      private final class StationBasicComponentImpl implements StationBasicComponent {
        private final MainModule mainModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationBasicContainer> provideStationBasicContainerProvider;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationBasicPresenter> stationBasicPresenterProvider;

        private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

        /**
         * A fresh MainModule per component instance. Any MainContainer cached below is therefore
         * private to this component and is not shared with sibling components.
         */
        private StationBasicComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // DoubleCheck caches the first value for the lifetime of this component. Each child
          // wraps the same module method in its own DoubleCheck, so the value is cached once per
          // child rather than once per station.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideStationBasicContainerProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationBasicContainerFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          // Deliberately left unwrapped. Every presenter built here gets a new DefectRepository
          // over the two shared application-level data sources.
          this.defectRepositoryProvider =
              DefectRepository_Factory.create(
                  DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                  DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // This factory captures the provider references passed to it at this point. Every field
          // it uses must already be assigned above, and the outer components' fields must be set
          // before this constructor runs. Without DoubleCheck, each presenter() call builds a new
          // presenter.
          this.stationBasicPresenterProvider =
              StationBasicPresenter_Factory.create(
                  MembersInjectors.<StationBasicPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.providePicassoProvider,
                  provideStationBasicContainerProvider,
                  DaggerMainApplicationComponent.this.qiniuServiceProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.demandRepositoryProvider,
                  defectRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider,
                  providesMainContainerProvider);
          // Injects the historical-data and measurement repositories into a view instance. Nothing
          // else on IUPowerPointView is filled in here.
          this.iUPowerPointViewMembersInjector =
              IUPowerPointView_MembersInjector.create(
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider);
        }

        @Override
        public void inject(IUPowerPointView iuPowerPointView) {
          iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
        }

        /**
         * No-op injector. These fragments receive no members from this component and must obtain
         * their presenter through presenter().
         */
        @Override
        public void inject(StationVideoFragment fragment) {
          MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationGraphFragment fragment) {
          MembersInjectors.<StationGraphFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationAssetsFragment fragment) {
          MembersInjectors.<StationAssetsFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationBasicFragment fragmentReplace) {
          MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
        }

        /**
         * Returns a new StationBasicPresenter on every call, because the provider is not cached.
         * Callers that need one instance across calls must keep the result themselves.
         */
        @Override
        public StationBasicPresenter presenter() {
          return stationBasicPresenterProvider.get();
        }
      }

      /**
       * Assets screen component. It caches its own station id, workspace and MainContainer and
       * lends them to the circuit and MCU components nested inside it.
       */
      private final class v2_assets_StationAssetsComponentImpl
          implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
        private final MainModule mainModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

        private v2_assets_StationAssetsComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          this.stationAssetsPresenterProvider =
              StationAssetsPresenter_Factory.create(
                  MembersInjectors.<StationAssetsPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationAssetsPresenter presenter() {
          return stationAssetsPresenterProvider.get();
        }

        /**
         * Nested under the assets component. It reuses the assets component's mainModule,
         * station-id provider and workspace provider, so it sees the same cached station values as
         * the assets presenter.
         */
        private final class v2_assets_circuit_StationCircuitComponentImpl
            implements StationCircuitComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

          private v2_assets_circuit_StationCircuitComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The module is shared with the enclosing assets component, but this DoubleCheck is
            // separate. Whether the two cached MainContainers are the same object depends on what
            // MainModule returns.
            this.providesMainContainerProvider =
                DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
            // Argument order must match the factory's parameter list. Here dataDictRepository
            // comes before the workspace, unlike in the MCU component.
            this.stationCircuitPresenterProvider =
                StationCircuitPresenter_Factory.create(
                    MembersInjectors.<StationCircuitPresenter>noOp(),
                    provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationCircuitPresenter presenter() {
            return stationCircuitPresenterProvider.get();
          }
        }

        private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationMcuPresenter> stationMcuPresenterProvider;

          private v2_assets_mcu_StationMcuComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.providesMainContainerProvider =
                DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
            this.stationMcuPresenterProvider =
                StationMcuPresenter_Factory.create(
                    MembersInjectors.<StationMcuPresenter>noOp(),
                    provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationMcuPresenter presenter() {
            return stationMcuPresenterProvider.get();
          }
        }

        /**
         * A new child component is created on every call, so its cached MainContainer is not
         * reused between calls.
         */
        @Override
        public StationCircuitComponent stationCircuitComponent() {
          return new v2_assets_circuit_StationCircuitComponentImpl();
        }

        @Override
        public StationMcuComponent stationMcuComponent() {
          return new v2_assets_mcu_StationMcuComponentImpl();
        }
      }

      /**
       * Station-level variant. It reads station id and workspace straight from the station
       * component's own providers and keeps its own MainModule, independent of any assets
       * component.
       */
      private final class v2_assets_circuit_StationCircuitComponentImpl
          implements StationCircuitComponent {
        private final MainModule mainModule;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

        private v2_assets_circuit_StationCircuitComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // Uses StationComponentV2Impl's providers rather than local ones. The cached station id
          // and workspace therefore outlive this component and are shared with other users of
          // those providers.
          this.stationCircuitPresenterProvider =
              StationCircuitPresenter_Factory.create(
                  MembersInjectors.<StationCircuitPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  StationComponentV2Impl.this.provideWorkspaceProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationCircuitPresenter presenter() {
          return stationCircuitPresenterProvider.get();
        }
      }

      /**
       * Station-level MCU variant. It has the same wiring as the nested one, except that it owns
       * its MainModule and takes station values from the station component.
       */
      private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
        private final MainModule mainModule;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationMcuPresenter> stationMcuPresenterProvider;

        private v2_assets_mcu_StationMcuComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          this.stationMcuPresenterProvider =
              StationMcuPresenter_Factory.create(
                  MembersInjectors.<StationMcuPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  StationComponentV2Impl.this.provideWorkspaceProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationMcuPresenter presenter() {
          return stationMcuPresenterProvider.get();
        }
      }

      /**
       * Has no module of its own. Both presenters are built unscoped, so each presenter() or
       * presenter48() call yields a new instance.
       */
      private final class StationVideoComponentImpl implements StationVideoComponent {
        private Provider<StationVideoPresenter> stationVideoPresenterProvider;

        private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

        private StationVideoComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The Application provider is passed through, which gives the video presenter
          // application context rather than an activity.
          this.stationVideoPresenterProvider =
              StationVideoPresenter_Factory.create(
                  MembersInjectors.<StationVideoPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.videoResponseProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
          // The 48 presenter takes no dependencies beyond its no-op members injector.
          this.stationVideo48PresenterProvider =
              StationVideo48Presenter_Factory.create(
                  MembersInjectors.<StationVideo48Presenter>noOp());
        }

        @Override
        public StationVideoPresenter presenter() {
          return stationVideoPresenterProvider.get();
        }

        @Override
        public StationVideo48Presenter presenter48() {
          return stationVideo48PresenterProvider.get();
        }
      }

      /**
       * Graph screen component. It is the only station child that also receives graph id and
       * element id from stationModuleV2.
       */
      private final class StationGraphComponentImpl implements StationGraphComponent {
        private final ActivityModule activityModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideGraphIdProvider;

        private Provider<Integer> provideElementIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationGraphPresenter> stationGraphPresenterProvider;

        /**
         * A null ActivityModule fails here at construction with a NullPointerException, before any
         * provider is built.
         */
        private StationGraphComponentImpl(ActivityModule activityModule) {
          this.activityModule = Preconditions.checkNotNull(activityModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The four station values each get their own DoubleCheck in this component. Repeated
          // reads within one graph component therefore return the same boxed values.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideGraphIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideGraphIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideElementIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideElementIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          // Fifteen positional providers. Station id (Long) and the graph id, element id and
          // workspace providers (Integer) sit next to each other, so swapping the three Integer
          // providers would still compile.
          this.stationGraphPresenterProvider =
              StationGraphPresenter_Factory.create(
                  MembersInjectors.<StationGraphPresenter>noOp(),
                  provideStationIdProvider,
                  provideGraphIdProvider,
                  provideElementIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.provideGraphUrlProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideAppIdProvider,
                  DaggerMainApplicationComponent.this.applicationConfigProvider,
                  DaggerMainApplicationComponent.this.graphRepositoryProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider,
                  DaggerMainApplicationComponent.this.gdbResponseProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider);
        }

        @Override
        public StationGraphPresenter presenter() {
          return stationGraphPresenterProvider.get();
        }
      }
    }

    private final class ScheduleReComponentImpl implements ScheduleReComponent {
      private final ScheduleRePresenterModule scheduleRePresenterModule;

      private Provider providesViewProvider;

      private Provider<ScheduleRePresenter> scheduleRePresenterProvider;

      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

      private MembersInjector<ScheduleReActivity> scheduleReActivityMembersInjector;

      /**
       * A null ScheduleRePresenterModule throws immediately, before initialize() runs.
       */
      private ScheduleReComponentImpl(ScheduleRePresenterModule scheduleRePresenterModule) {
        this.scheduleRePresenterModule = Preconditions.checkNotNull(scheduleRePresenterModule);
        initialize();
      }

    }
  }
}
