package com.jalnolin.application.app;
import android.app.Application;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.main.v2.MainModule_ProvidesMainContainerFactory;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
import com.jalnolin.application.main.v2.energy.EnergyControlModule_ProvideUseEnergyDataFactory;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_Factory;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManageComponent;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter_Factory;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyComponent;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter_Factory;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalyseComponent;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MineComponent;
import com.jalnolin.application.main.v2.mine.MinePresenter;
import com.jalnolin.application.main.v2.mine.MinePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MinePresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.application.main.v2.operation.LocalInspectionListView;
import com.jalnolin.application.main.v2.operation.OperationComponent;
import com.jalnolin.application.main.v2.operation.OperationPresenter;
import com.jalnolin.application.main.v2.operation.OperationPresenter_Factory;
import com.jalnolin.application.main.v2.operation.OperationPresenter_MembersInjector;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationBasicContainerFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.basic.IUPowerPointView;
import com.jalnolin.application.station.v2.basic.IUPowerPointView_MembersInjector;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.basic.StationBasicContainer;
import com.jalnolin.application.station.v2.basic.StationBasicFragment;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter_Factory;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.video.StationVideoFragment;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.CommToolbar_MembersInjector;
import com.jalnolin.plugin.ILoadPlugin;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.List;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root dependency graph. Each nested component class is an inner class, so it reads the providers
 * of every enclosing component directly. Those outer fields must therefore be assigned before any
 * nested component is created.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DemandRepository> demandRepositoryProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<String> provideResUrlProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<Integer> provideAppIdProvider;

  /**
   * Graph tied to one user. Providers declared here, such as the user id, the permissions
   * controller and the company manager, are visible to every component nested inside it.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<ILoadPlugin> provideILoadPluginProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;

    /**
     * Graph for the main screen. It holds its own MainModule and the MainContainer provider that
     * the energy presenters read.
     */
    private final class MainComponentImpl implements MainComponent {
      private final MainModule mainModule;

      private Provider<MainContainer> providesMainContainerProvider;

      private Provider<MainPresenter> mainPresenterProvider;

      /**
       * Graph for one station. The station id and workspace come from stationModuleV2, so each
       * instance serves exactly one station.
       */
      private final class StationBasicComponentImpl implements StationBasicComponent {
        private final StationModuleV2 stationModuleV2;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationBasicContainer> provideStationBasicContainerProvider;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationBasicPresenter> stationBasicPresenterProvider;

        private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

        /**
         * Order matters here. Each create call keeps the provider references it is passed, so
         * every field must be assigned before it is handed to a later factory. Passing a field
         * that is still null would leave that dependency null for the presenter.
         */
        private void initialize() {
          // DoubleCheck caches the first value. The station id, workspace and container are each
          // computed once per StationBasicComponentImpl and then shared by every presenter it
          // builds.
          this.provideStationIdProvider =
              DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
          this.provideStationBasicContainerProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationBasicContainerFactory.create(stationModuleV2));
          // This provider is not cached, so each StationBasicPresenter built here receives its own
          // DefectRepository over the same remote and local data sources.
          this.defectRepositoryProvider =
              DefectRepository_Factory.create(
                  defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // This field hides MainComponentImpl's field of the same name. Its cache is separate, so
          // the MainModule method runs once per StationBasicComponentImpl rather than once per
          // MainComponentImpl.
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // Arguments must follow the presenter's constructor order. Several share a type (two
          // Long ids, two Integer values, several String URLs), so swapping station id and user
          // id, or the API and resource URLs, still compiles.
          this.stationBasicPresenterProvider =
              StationBasicPresenter_Factory.create(
                  MembersInjectors.<StationBasicPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  provideApiUrlProvider,
                  stationsRepositoryProvider,
                  dataDictRepositoryProvider,
                  hisDataRepositoryProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider,
                  providePicassoProvider,
                  provideStationBasicContainerProvider,
                  qiniuServiceProvider,
                  realDataRepositoryProvider,
                  demandRepositoryProvider,
                  defectRepositoryProvider,
                  eventsRepositoryProvider,
                  phyNodeRepositoryProvider,
                  provideUserIdProvider,
                  measRepositoryProvider,
                  providesMainContainerProvider);
          // IUPowerPointView gets field injection of the history-data and measurement
          // repositories. The station presenter's dependencies are not injected into it.
          this.iUPowerPointViewMembersInjector =
              IUPowerPointView_MembersInjector.create(hisDataRepositoryProvider, measRepositoryProvider);
        }

        /**
         * This provider is not cached, so each call returns a new StationBasicPresenter.
         */
        @Override
        public StationBasicPresenter presenter() {
          return stationBasicPresenterProvider.get();
        }

        /**
         * No members are injected here. The fragment gets nothing from this call and must obtain
         * its presenter another way.
         */
        @Override
        public void inject(StationBasicFragment fragmentReplace) {
          MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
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
        public void inject(StationVideoFragment fragment) {
          MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(IUPowerPointView iuPowerPointView) {
          iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
        }
      }

      private final class MineComponentImpl implements MineComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<MinePresenter> minePresenterMembersInjector;

        private Provider<MinePresenter> minePresenterProvider;

        /**
         * Providers are built once, at construction. That happens after the enclosing user and
         * main components already have their fields set.
         */
        private MineComponentImpl() {
          initialize();
        }

        private void initialize() {
          // MinePresenter has no injected members, yet the injector is still passed as the
          // factory's first argument.
          this.minePresenterMembersInjector = MinePresenter_MembersInjector.create();
          // Cached, so minePresenter() returns the same MinePresenter for the life of this
          // component instance.
          this.minePresenterProvider =
              DoubleCheck.provider(
                  MinePresenter_Factory.create(
                      minePresenterMembersInjector,
                      qiniuServiceProvider,
                      provideUserDataStoreProvider,
                      mainRepositoryProvider,
                      providePermissionsControllerProvider,
                      provideUserManagerProvider,
                      provideCompanyManagerProvider,
                      provideUserIdProvider,
                      provideAppIdProvider,
                      sysManRepositoryProvider,
                      authRepositoryProvider,
                      rxBusProvider,
                      provideResUrlProvider,
                      providesBadgeNumberManagerProvider));
          // The same toolbar wiring appears in OperationComponentImpl and
          // MonitorControlComponentImpl. A change to the toolbar's injected fields must be made in
          // all of them.
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  mainRepositoryProvider,
                  provideUserIdProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  rxBusProvider);
        }

        @Override
        public MinePresenter minePresenter() {
          return minePresenterProvider.get();
        }

        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }
      }

      private final class OperationComponentImpl implements OperationComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<OperationPresenter> operationPresenterMembersInjector;

        private Provider<OperationPresenter> operationPresenterProvider;

        private OperationComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.operationPresenterMembersInjector = OperationPresenter_MembersInjector.create();
          // Not cached, so each presenter() call builds a new OperationPresenter and a fresh set
          // of dependencies resolved from the outer providers.
          this.operationPresenterProvider =
              OperationPresenter_Factory.create(
                  operationPresenterMembersInjector,
                  qiniuServiceProvider,
                  sysManRepositoryProvider,
                  providePermissionsControllerProvider,
                  provideILoadPluginProvider,
                  stationsRepositoryProvider,
                  dataSetRepositoryProvider,
                  provideCompanyManagerProvider,
                  provideUserIdProvider,
                  devicesRepositoryProvider,
                  mainRepositoryProvider,
                  providesBadgeNumberManagerProvider,
                  provideLocationRepositoryProvider,
                  inspectionRepositoryProvider,
                  phyNodeRepositoryProvider);
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  mainRepositoryProvider,
                  provideUserIdProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  rxBusProvider);
        }

        @Override
        public OperationPresenter presenter() {
          return operationPresenterProvider.get();
        }

        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }

        /**
         * This call does nothing. LocalInspectionListView receives no injected fields from it.
         */
        @Override
        public void inject(LocalInspectionListView localInspectionListView) {
          MembersInjectors.<LocalInspectionListView>noOp().injectMembers(localInspectionListView);
        }
      }

      private final class EnergyControlComponentImpl implements EnergyControlComponent {
        private MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector;

        private Provider<EnergyControlPresenter> energyControlPresenterProvider;

        private Provider<UseEnergyData> provideUseEnergyDataProvider;

        private final EnergyControlModule energyControlModule;

        /**
         * A null module throws NullPointerException here, before any provider is built.
         */
        private EnergyControlComponentImpl(EnergyControlModule energyControlModule) {
          this.energyControlModule = Preconditions.checkNotNull(energyControlModule);
          initialize();
        }

        private void initialize() {
          this.energyControlPresenterMembersInjector = EnergyControlPresenter_MembersInjector.create();
          // mainPresenterProvider and providesMainContainerProvider are MainComponentImpl's
          // fields, so every energy presenter sees the main screen's MainPresenter and
          // MainContainer.
          this.energyControlPresenterProvider =
              EnergyControlPresenter_Factory.create(
                  energyControlPresenterMembersInjector,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  mainPresenterProvider,
                  sysManRepositoryProvider,
                  rxBusProvider,
                  provideUserIdProvider,
                  providesMainContainerProvider,
                  provideApplicationProvider);
          // Cached per EnergyControlComponentImpl. Every UseEnergyComponentImpl created from this
          // instance shares one UseEnergyData.
          this.provideUseEnergyDataProvider =
              DoubleCheck.provider(
                  EnergyControlModule_ProvideUseEnergyDataFactory.create(energyControlModule));
        }

        @Override
        public EnergyControlPresenter presenter() {
          return energyControlPresenterProvider.get();
        }

        /**
         * Each call creates a new child component with its own presenter provider. Only
         * UseEnergyData and the outer providers are shared between the children.
         */
        @Override
        public UseEnergyComponent useEnergyComponent() {
          return new UseEnergyComponentImpl();
        }

        @Override
        public WasteAnalyseComponent wasteAnalyseComponent() {
          return new WasteAnalyseComponentImpl();
        }

        @Override
        public DemandManageComponent demandManageComponent() {
          return new DemandManageComponentImpl();
        }

        private final class DemandManageComponentImpl implements DemandManageComponent {
          private Provider<DemandManagePresenter> demandManagePresenterProvider;

          private DemandManageComponentImpl() {
            initialize();
          }

          private void initialize() {
            // This presenter takes no dependencies and has no injected members. Each presenter()
            // call returns a new instance.
            this.demandManagePresenterProvider =
                DemandManagePresenter_Factory.create(MembersInjectors.<DemandManagePresenter>noOp());
          }

          @Override
          public DemandManagePresenter presenter() {
            return demandManagePresenterProvider.get();
          }
        }

        private final class WasteAnalyseComponentImpl implements WasteAnalyseComponent {
          private Provider<WasteAnalysePresenter> wasteAnalysePresenterProvider;

          private WasteAnalyseComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.wasteAnalysePresenterProvider =
                WasteAnalysePresenter_Factory.create(MembersInjectors.<WasteAnalysePresenter>noOp());
          }

          @Override
          public WasteAnalysePresenter presenter() {
            return wasteAnalysePresenterProvider.get();
          }
        }

        private final class UseEnergyComponentImpl implements UseEnergyComponent {
          private Provider<UseEnergyPresenter> useEnergyPresenterProvider;

          private UseEnergyComponentImpl() {
            initialize();
          }

          private void initialize() {
            // provideUseEnergyDataProvider belongs to the enclosing EnergyControlComponentImpl.
            // Presenters from sibling UseEnergyComponentImpl instances therefore observe the same
            // UseEnergyData.
            this.useEnergyPresenterProvider =
                UseEnergyPresenter_Factory.create(
                    MembersInjectors.<UseEnergyPresenter>noOp(),
                    provideUseEnergyDataProvider,
                    hisDataRepositoryProvider,
                    stationsRepositoryProvider,
                    provideCompanyManagerProvider);
          }

          @Override
          public UseEnergyPresenter presenter() {
            return useEnergyPresenterProvider.get();
          }
        }
      }

      private final class MonitorControlComponentImpl implements MonitorControlComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<CompanyStatisticFragment> companyStatisticFragmentMembersInjector;

        private MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector;

        private Provider<MonitorControlPresenter> monitorControlPresenterProvider;

        private Provider<List<Station>> provideStationsProvider;

        /**
         * The field initializer runs before the constructor body, so the module exists before
         * initialize() is called.
         */
        private final MonitorControlModule monitorControlModule = new MonitorControlModule();

        private MonitorControlComponentImpl() {
          initialize();
        }
      }
    }
  }
}
