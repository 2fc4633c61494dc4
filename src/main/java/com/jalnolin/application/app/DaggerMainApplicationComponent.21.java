package com.jalnolin.application.app;
import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainFragment;
import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.main.v2.MainModule_ProvidesMainContainerFactory;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.MainPresenter_Factory;
import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
import com.jalnolin.application.main.v2.events.EventContainer;
import com.jalnolin.application.main.v2.events.EventManagerComponent;
import com.jalnolin.application.main.v2.events.EventManagerModule;
import com.jalnolin.application.main.v2.events.EventManagerModule_ProvidesEventContainerFactory;
import com.jalnolin.application.main.v2.events.EventManagerPresenter;
import com.jalnolin.application.main.v2.events.EventManagerPresenter_Factory;
import com.jalnolin.application.main.v2.events.EventsSubFragment;
import com.jalnolin.application.main.v2.events.EventsSubFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.evt.EventsComponent;
import com.jalnolin.application.main.v2.events.evt.EventsFragment;
import com.jalnolin.application.main.v2.events.evt.EventsFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.evt.EventsModule;
import com.jalnolin.application.main.v2.events.evt.EventsPresenter;
import com.jalnolin.application.main.v2.events.evt.EventsPresenter_Factory;
import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
import com.jalnolin.application.main.v2.events.notice.NoticeModule;
import com.jalnolin.application.main.v2.mine.MineComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.operation.OperationComponent;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity_MembersInjector;
import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
import com.jalnolin.application.station.addeditstation.AddEditStationContract;
import com.jalnolin.application.station.addeditstation.AddEditStationFragment;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenter;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenter_Factory;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter_Factory;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter_Factory;
import com.jalnolin.application.station.v2.basic.IUPowerPointView;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.basic.StationBasicContainer;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideAppCompatActivityFactory;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.file.FileRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root object graph for the application. Child components are inner classes, so they reach its
 * providers through the enclosing instance instead of copying them. Anything a child takes from
 * here is shared with every child.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<AppConfig> applicationConfigProvider;

  private Provider<Context> contextProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<GraphRepository> graphRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Holds the per-user providers. Components created through it read these fields through the
   * enclosing instance, so they see whatever providers this instance holds when their own
   * initialize() runs.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<OperTicketRepository> operTicketRepositoryProvider;

    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<Long> provideUserIdProvider;

    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<UserContext> provideUserContextProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    /**
     * Object graph for adding or editing a station. The station id and the view come from the
     * module passed in, so each instance is bound to one station and one view.
     */
    private final class AddEditStationComponentImpl implements AddEditStationComponent {
      private Provider<Long> provideStationIdProvider;

      private Provider<AddEditStationContract.View> provideAddEditStationContractViewProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private Provider<AddEditStationPresenter> addEditStationPresenterProvider;

      private MembersInjector<AddEditStationActivity> addEditStationActivityMembersInjector;

      private final AddEditStationPresenterModule addEditStationPresenterModule;

      private final ActivityModule activityModule;

      /**
       * A null module fails here with a NullPointerException, before initialize() can build
       * factories around it.
       */
      private AddEditStationComponentImpl(
          AddEditStationPresenterModule addEditStationPresenterModule,
          ActivityModule activityModule) {
        this.addEditStationPresenterModule = Preconditions.checkNotNull(addEditStationPresenterModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The order matters. Each provider must be assigned before a later factory receives it, or
        // that factory would hold a null provider.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                AddEditStationPresenterModule_ProvideStationIdFactory.create(
                    addEditStationPresenterModule));

        this.provideAddEditStationContractViewProvider =
            DoubleCheck.provider(
                AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory.create(
                    addEditStationPresenterModule));

        this.provideSupportFragmentManagerProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));

        // This is not wrapped in DoubleCheck, so every get() builds a new AddEditStationPresenter.
        // Only the cached providers passed in keep returning the same objects.
        this.addEditStationPresenterProvider =
            AddEditStationPresenter_Factory.create(
                provideStationIdProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                provideUserContextProvider,
                provideAddEditStationContractViewProvider,
                provideSupportFragmentManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.fileRepositoryProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.contextProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);

        // Built last because it needs addEditStationPresenterProvider. The activity receives a
        // freshly built presenter on each inject call.
        this.addEditStationActivityMembersInjector =
            AddEditStationActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                addEditStationPresenterProvider);
      }

      @Override
      public void inject(AddEditStationActivity activity) {
        addEditStationActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment receives no injected fields here. Anything it needs must be handed to it by
       * other means.
       */
      @Override
      public void inject(AddEditStationFragment fragment) {
        MembersInjectors.<AddEditStationFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * Object graph for the main screen. Its MainModule is created here rather than passed in, so
     * each instance has its own module.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<AppCompatActivity> provideAppCompatActivityProvider;

      private Provider<MainContainer> providesMainContainerProvider;

      private Provider<MainPresenter> mainPresenterProvider;

      private MembersInjector<EventsSubFragment> eventsSubFragmentMembersInjector;

      private final ActivityModule activityModule;

      private final MainModule mainModule;

      /**
       * A null activity module throws a NullPointerException before initialize() runs.
       */
      private MainComponentImpl(ActivityModule activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        this.mainModule = new MainModule();
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.provideAppCompatActivityProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideAppCompatActivityFactory.create(activityModule));

        // This cache belongs to this component only. The station asset, MCU and circuit components
        // each wrap the same module in their own DoubleCheck, so each of them caches its own
        // MainContainer.
        this.providesMainContainerProvider =
            DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));

        // Cached, so presenter() returns the same MainPresenter for the lifetime of this
        // component.
        this.mainPresenterProvider =
            DoubleCheck.provider(
                MainPresenter_Factory.create(
                    MembersInjectors.<MainPresenter>noOp(),
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.provideApiUrlProvider,
                    DaggerMainApplicationComponent.this.applicationConfigProvider,
                    provideAppCompatActivityProvider,
                    stationsRepositoryProvider,
                    providesMainContainerProvider,
                    providesBadgeNumberManagerProvider,
                    operTicketRepositoryProvider,
                    provideCompanyManagerProvider));

        // The only dependency injected into EventsSubFragment is the badge number manager from the
        // user component.
        this.eventsSubFragmentMembersInjector =
            EventsSubFragment_MembersInjector.create(providesBadgeNumberManagerProvider);
      }

      @Override
      public MainPresenter presenter() {
        return mainPresenterProvider.get();
      }

      /**
       * Injects nothing. MainFragment gets its presenter through presenter(), not through field
       * injection.
       */
      @Override
      public void inject(MainFragment fragment) {
        MembersInjectors.<MainFragment>noOp().injectMembers(fragment);
      }

      @Override
      public void inject(EventsSubFragment eventsSubFragment) {
        eventsSubFragmentMembersInjector.injectMembers(eventsSubFragment);
      }

      /**
       * Every call creates a new child component. Objects cached inside one child are not shared
       * with the next.
       */
      @Override
      public NoticeComponent noticeComponent(NoticeModule noticeModule) {
        return new NoticeComponentImpl(noticeModule);
      }

      @Override
      public MonitorControlComponent monitorControlComponent() {
        return new MonitorControlComponentImpl();
      }

      @Override
      public EnergyControlComponent energyControlComponent(
          EnergyControlModule energyControlModule) {
        return new EnergyControlComponentImpl(energyControlModule);
      }

      @Override
      public OperationComponent operationComponent() {
        return new OperationComponentImpl();
      }

      @Override
      public MineComponent mineComponent() {
        return new MineComponentImpl();
      }

      @Override
      public StationBasicComponent stationBasicComponent(StationModuleV2 stationModuleV2) {
        return new StationBasicComponentImpl(stationModuleV2);
      }

      /**
       * The fully qualified name is written out here and in the class below; the short name is not
       * imported. Each call creates a new instance bound to the given StationModuleV2.
       */
      @Override
      public com.jalnolin.application.station.v2.assets.StationAssetsComponent
          stationAssetsComponent(StationModuleV2 stationModuleV2) {
        return new v2_assets_StationAssetsComponentImpl(stationModuleV2);
      }

      @Override
      public EventManagerComponent eventManagerComponent(EventManagerModule eventManagerModule) {
        return new EventManagerComponentImpl(eventManagerModule);
      }

      /**
       * Station asset graph. The station id and workspace cached here are reused by the MCU and
       * circuit children through the enclosing instance.
       */
      private final class v2_assets_StationAssetsComponentImpl
          implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

        private final StationModuleV2 stationModuleV2;

        /**
         * Rejects a null StationModuleV2 with a NullPointerException before any factory is
         * created.
         */
        private v2_assets_StationAssetsComponentImpl(StationModuleV2 stationModuleV2) {
          this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Cached, so the station id and workspace are read from the module once. Nested MCU and
          // circuit components then all see those same values.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));

          this.provideWorkspaceProvider =
              DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));

          // This is a separate cache from MainComponentImpl.providesMainContainerProvider, even
          // though both use the same module.
          this.providesMainContainerProvider =
              DoubleCheck.provider(
                  MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

          // Not cached, so each presenter() call returns a new StationAssetsPresenter that shares
          // the cached station id, workspace and container.
          this.stationAssetsPresenterProvider =
              StationAssetsPresenter_Factory.create(
                  MembersInjectors.<StationAssetsPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationAssetsPresenter presenter() {
          return stationAssetsPresenterProvider.get();
        }

        @Override
        public StationCircuitComponent stationCircuitComponent() {
          return new v2_assets_circuit_StationCircuitComponentImpl();
        }

        @Override
        public StationMcuComponent stationMcuComponent() {
          return new v2_assets_mcu_StationMcuComponentImpl();
        }

        /**
         * MCU graph. It has no module of its own; station id and workspace come from the enclosing
         * asset component.
         */
        private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationMcuPresenter> stationMcuPresenterProvider;

          private v2_assets_mcu_StationMcuComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {

            // A new cache per MCU component instance, built over the shared MainModule.
            this.providesMainContainerProvider =
                DoubleCheck.provider(
                    MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

            // Not cached. Each presenter() call builds a new StationMcuPresenter.
            this.stationMcuPresenterProvider =
                StationMcuPresenter_Factory.create(
                    MembersInjectors.<StationMcuPresenter>noOp(),
                    v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationMcuPresenter presenter() {
            return stationMcuPresenterProvider.get();
          }
        }

        /**
         * Circuit graph. Like the MCU component, it uses the enclosing station id and workspace
         * and adds the data dictionary repository.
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

            // A new cache per circuit component instance, built over the shared MainModule.
            this.providesMainContainerProvider =
                DoubleCheck.provider(
                    MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

            // Not cached. Each presenter() call builds a new StationCircuitPresenter.
            this.stationCircuitPresenterProvider =
                StationCircuitPresenter_Factory.create(
                    MembersInjectors.<StationCircuitPresenter>noOp(),
                    v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationCircuitPresenter presenter() {
            return stationCircuitPresenterProvider.get();
          }
        }
      }

      /**
       * Station basic graph, bound to the StationModuleV2 passed to stationBasicComponent().
       */
      private final class StationBasicComponentImpl implements StationBasicComponent {
        private Provider<StationBasicContainer> provideStationBasicContainerProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<Long> provideStationIdProvider;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationBasicPresenter> stationBasicPresenterProvider;

        private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

        private final StationModuleV2 stationModuleV2;

        /**
         * The null check runs before initialize(), so a null module never reaches a factory.
         */
        private StationBasicComponentImpl(StationModuleV2 stationModuleV2) {
          this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
          initialize();
        }
      }

      /**
       * Event manager graph. The EventContainer comes from the module passed in and is shared with
       * the EventsComponent children through the enclosing instance.
       */
      private final class EventManagerComponentImpl implements EventManagerComponent {
        private Provider<EventContainer> providesEventContainerProvider;

        private Provider<EventManagerPresenter> eventManagerPresenterProvider;

        private final EventManagerModule eventManagerModule;

        /**
         * A null module throws a NullPointerException before initialize() runs.
         */
        private EventManagerComponentImpl(EventManagerModule eventManagerModule) {
          this.eventManagerModule = Preconditions.checkNotNull(eventManagerModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Cached, so the manager presenter and every events child created from this component
          // read one EventContainer.
          this.providesEventContainerProvider =
              DoubleCheck.provider(
                  EventManagerModule_ProvidesEventContainerFactory.create(eventManagerModule));

          // Not cached. Each presenter() call builds a new EventManagerPresenter around the same
          // cached container.
          this.eventManagerPresenterProvider =
              EventManagerPresenter_Factory.create(
                  providesEventContainerProvider,
                  eventsRepositoryProvider,
                  UserComponentImpl.this.provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  providesBadgeNumberManagerProvider,
                  providePermissionsControllerProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public EventManagerPresenter presenter() {
          return eventManagerPresenterProvider.get();
        }

        /**
         * Each call creates a new EventsComponent. The new component still shares this component's
         * EventContainer.
         */
        @Override
        public EventsComponent eventsComponent(EventsModule eventsModule) {
          return new EventsComponentImpl(eventsModule);
        }

        /**
         * Events list graph. The module is stored but none of its factories are read in
         * initialize().
         */
        private final class EventsComponentImpl implements EventsComponent {
          private Provider<EventsPresenter> eventsPresenterProvider;

          private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

          private final EventsModule eventsModule;

          /**
           * A null EventsModule is rejected here, even though initialize() reads nothing from it.
           */
          private EventsComponentImpl(EventsModule eventsModule) {
            this.eventsModule = Preconditions.checkNotNull(eventsModule);
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {

            // The injector only holds providers. Each injectMembers call pulls values from them at
            // that moment.
            this.eventsFragmentMembersInjector =
                EventsFragment_MembersInjector.create(
                    DaggerMainApplicationComponent.this.graphRepositoryProvider,
                    UserComponentImpl.this.provideDatabaseHelperProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    stationsRepositoryProvider,
                    eventsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider);

            // Not cached. Each eventsPresenter() call returns a new EventsPresenter; its container
            // is the cached one from EventManagerComponentImpl.
            this.eventsPresenterProvider =
                EventsPresenter_Factory.create(
                    MembersInjectors.<EventsPresenter>noOp(),
                    UserComponentImpl.this.provideDatabaseHelperProvider,
                    stationsRepositoryProvider,
                    provideUserIdProvider,
                    eventsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.mainRepositoryProvider,
                    EventManagerComponentImpl.this.providesEventContainerProvider,
                    providesBadgeNumberManagerProvider,
                    provideCompanyManagerProvider,
                    DaggerMainApplicationComponent.this.provideApplicationProvider);
          }

          @Override
          public void inject(EventsFragment eventsFragment) {
            eventsFragmentMembersInjector.injectMembers(eventsFragment);
          }

          @Override
          public EventsPresenter eventsPresenter() {
            return eventsPresenterProvider.get();
          }
        }
      }
    }
  }
}
