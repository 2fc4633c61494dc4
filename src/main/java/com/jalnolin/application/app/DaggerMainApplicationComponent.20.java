package com.jalnolin.application.app;
import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentManager;
import com.jalnolin.application.assets.StationAssetsComponent;
import com.jalnolin.application.assets.StationAssetsFragment_MembersInjector;
import com.jalnolin.application.assets.StationAssetsModule;
import com.jalnolin.application.assets.circuit.StationCircuitFragment;
import com.jalnolin.application.assets.circuit.StationCircuitFragment_MembersInjector;
import com.jalnolin.application.assets.mcu.StationMcuFragment;
import com.jalnolin.application.assets.mcu.StationMcuFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.detail.EventDetailsBean;
import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter;
import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter_Factory;
import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule_ProvidesEventDetailsBeanFactory;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerActivity;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerActivity_MembersInjector;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerComponent;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerFragment;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenter;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule_ProvideAddEditCustomerContractViewFactory;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenter_Factory;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.stationlist.StationListActivity_MembersInjector;
import com.jalnolin.application.station.stationlist.StationListComponent;
import com.jalnolin.application.station.stationlist.StationListPresenter;
import com.jalnolin.application.station.stationlist.StationListPresenterModule;
import com.jalnolin.application.station.stationlist.StationListPresenterModule_ProvideStationListContractViewFactory;
import com.jalnolin.application.station.stationlist.StationListPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddComponent;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddFragment;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerComponent;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationComponent;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule_ProvidesContainerFactory;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamComponent;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule_ProvidesContainerFactory;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * The root component holds application-wide providers. Nested *Impl classes reach these fields
 * directly, so a provider shared here is shared by every subcomponent that references it.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<GdbResponse> gdbResponseProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<GraphRepository> graphRepositoryProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  /**
   * This is a non-static inner class, so its nested components read the outer component's
   * providers (for example qiniuServiceProvider and rxBusProvider) directly. They also read this
   * component's user-level providers, rather than receiving copies.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<Long> provideUserIdProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<SysUser> provideUserProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    /**
     * Holds the caller-supplied presenter and activity modules. It resolves user-level and
     * application-level dependencies through the enclosing instances.
     */
    private final class AddEditCustomerComponentImpl
        implements AddEditCustomerComponent {
      private final AddEditCustomerPresenterModule addEditCustomerPresenterModule;

      private final ActivityModule activityModule;

      private Provider<Long> provideStationIdProvider;

      /**
       * This is a raw Provider because the contract view type is not named here. The unchecked
       * suppression on initialize() covers its use.
       */
      private Provider provideAddEditCustomerContractViewProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private Provider<AddEditCustomerPresenter> addEditCustomerPresenterProvider;

      private MembersInjector<AddEditCustomerActivity> addEditCustomerActivityMembersInjector;

      /**
       * Both modules are mandatory. A null argument throws NullPointerException here, before any
       * provider is wired.
       */
      private AddEditCustomerComponentImpl(AddEditCustomerPresenterModule addEditCustomerPresenterModuleParam, ActivityModule activityModuleParam) {
        this.addEditCustomerPresenterModule = Preconditions.checkNotNull(addEditCustomerPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Each provider has to be assigned before it is passed to a factory further down. create()
        // keeps the reference it is given, so reordering these lines would hand the presenter
        // factory a null provider.
        this.provideAddEditCustomerContractViewProvider =         AddEditCustomerPresenterModule_ProvideAddEditCustomerContractViewFactory.create(addEditCustomerPresenterModule);
        this.provideStationIdProvider = AddEditCustomerPresenterModule_ProvideStationIdFactory.create(addEditCustomerPresenterModule);
        // DoubleCheck memoizes the first get(). Every AddEditCustomerPresenter built by this
        // component therefore shares one FragmentManager, and a new component instance gets a new
        // one.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // The argument order must match the parameter order of
        // AddEditCustomerPresenter_Factory.create. provideStationIdProvider and
        // provideUserIdProvider are both Provider<Long>, so swapping them still compiles but hands
        // the presenter the wrong id.
        this.addEditCustomerPresenterProvider =         AddEditCustomerPresenter_Factory.create(
            provideAddEditCustomerContractViewProvider,
            provideStationIdProvider,
            qiniuServiceProvider,
            provideCompanyManagerProvider,
            stationsRepositoryProvider,
            provideSupportFragmentManagerProvider,
            providePermissionsControllerProvider,
            provideUserIdProvider);
        this.addEditCustomerActivityMembersInjector =         AddEditCustomerActivity_MembersInjector.create(
            provideUserManagerProvider, provideApiUrlProvider, addEditCustomerPresenterProvider);
      }

      @Override
      public void inject(AddEditCustomerActivity activity) {
        // Fills the activity's injected members with the user manager, the API URL and a presenter
        // from addEditCustomerPresenterProvider.
        addEditCustomerActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment receives no injected members. Its presenter comes from the activity's graph,
       * not from this call.
       */
      @Override
      public void inject(AddEditCustomerFragment fragment) {
        MembersInjectors.<AddEditCustomerFragment>noOp().injectMembers(fragment);
      }
    }
    private final class station_stationlist_StationListComponentImpl
        implements StationListComponent {
      private final StationListPresenterModule stationListPresenterModule;

      private Provider provideStationListContractViewProvider;

      private Provider<StationListPresenter> stationListPresenterProvider;

      private MembersInjector<StationListActivity> stationListActivityMembersInjector;

      /**
       * A null module throws NullPointerException immediately instead of failing later inside a
       * factory.
       */
      private station_stationlist_StationListComponentImpl(StationListPresenterModule stationListPresenterModuleParam) {
        this.stationListPresenterModule = Preconditions.checkNotNull(stationListPresenterModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.provideStationListContractViewProvider =         StationListPresenterModule_ProvideStationListContractViewFactory.create(stationListPresenterModule);
        // The argument order must follow StationListPresenter_Factory.create. The contract view
        // comes from the caller's module, and everything else is shared from the user and
        // application scopes.
        this.stationListPresenterProvider =         StationListPresenter_Factory.create(
            provideStationListContractViewProvider,
            stationsRepositoryProvider,
            qiniuServiceProvider,
            providePermissionsControllerProvider,
            provideCompanyManagerProvider,
            provideUserIdProvider);
        this.stationListActivityMembersInjector =         StationListActivity_MembersInjector.create(
            provideUserManagerProvider, provideApiUrlProvider, stationListPresenterProvider);
      }

      @Override
      public void inject(StationListActivity activity) {
        stationListActivityMembersInjector.injectMembers(activity);
      }
    }
    private final class AddEditStationComponentImpl
        implements AddEditStationComponent {
      private MembersInjector<AddEditStationActivity> addEditStationActivityMembersInjector;
    }
    private final class EventsDetailComponentImpl implements EventsDetailComponent {
      private final EventsDetailModule eventsDetailModule;

      private Provider<EventDetailsBean> providesEventDetailsBeanProvider;

      private Provider<EventDetailsPresenter> eventDetailsPresenterProvider;

      /**
       * A null module throws NullPointerException at construction.
       */
      private EventsDetailComponentImpl(EventsDetailModule eventsDetailModuleParam) {
        this.eventsDetailModule = Preconditions.checkNotNull(eventsDetailModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean is cached for the lifetime of this component instance, so every presenter
        // obtained through presenterDetails() sees the same EventDetailsBean object.
        this.providesEventDetailsBeanProvider = DoubleCheck.provider(EventsDetailModule_ProvidesEventDetailsBeanFactory.create(eventsDetailModule));
        // EventDetailsPresenter_Factory is not wrapped in DoubleCheck. Each call to
        // presenterDetails() builds a new presenter, but all of them share the single
        // EventDetailsBean cached above.
        this.eventDetailsPresenterProvider =         EventDetailsPresenter_Factory.create(
            MembersInjectors.<EventDetailsPresenter>noOp(),
            providesEventDetailsBeanProvider,
            dataDictRepositoryProvider,
            stationsRepositoryProvider,
            eventsRepositoryProvider,
            graphRepositoryProvider,
            provideCompanyManagerProvider,
            providePermissionsControllerProvider,
            mainRepositoryProvider,
            gdbResponseProvider,
            provideAppIdProvider,
            provideUserIdProvider,
            provideApplicationProvider);
      }

      /**
       * Returns a new presenter on every call. Callers that need one presenter across
       * configuration changes must hold on to it themselves.
       */
      @Override
      public EventDetailsPresenter presenterDetails() {
        return eventDetailsPresenterProvider.get();
      }

    }
    private final class application_assets_StationAssetsComponentImpl
        implements StationAssetsComponent {
      private final StationAssetsModule stationAssetsModule;

      private Provider<com.jalnolin.application.assets.StationAssetsPresenter> stationAssetsPresenterProvider;

      private MembersInjector<com.jalnolin.application.assets.StationAssetsFragment> stationAssetsFragmentMembersInjector;

      private application_assets_StationAssetsComponentImpl(StationAssetsModule stationAssetsModuleParam) {
        this.stationAssetsModule = Preconditions.checkNotNull(stationAssetsModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The presenter gets a no-op members injector, so only its constructor arguments are
        // supplied. Each presenter() call yields a new instance.
        this.stationAssetsPresenterProvider =         com.jalnolin.application.assets.StationAssetsPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.assets.StationAssetsPresenter>noOp(), stationsRepositoryProvider);
        // The fragment is injected only with the RxBus. Any presenter it uses must be fetched
        // through presenter().
        this.stationAssetsFragmentMembersInjector =         StationAssetsFragment_MembersInjector.create(rxBusProvider);
      }

      @Override
      public com.jalnolin.application.assets.StationAssetsPresenter presenter() {
        return stationAssetsPresenterProvider.get();
      }

      @Override
      public void inject(com.jalnolin.application.assets.StationAssetsFragment fragment) {
        stationAssetsFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Every call returns a new subcomponent, so nothing is cached between calls. Presenters from
       * two calls are distinct objects.
       */
      @Override
      public com.jalnolin.application.assets.circuit.StationCircuitComponent stationCircuitComponent() {
        return new application_assets_circuit_StationCircuitComponentImpl();
      }

      /**
       * Like stationCircuitComponent(), each call builds a new instance with no state shared with
       * earlier calls.
       */
      @Override
      public com.jalnolin.application.assets.mcu.StationMcuComponent stationMcuComponent() {
        return new application_assets_mcu_StationMcuComponentImpl();
      }

      private final class application_assets_circuit_StationCircuitComponentImpl
          implements com.jalnolin.application.assets.circuit.StationCircuitComponent {
        private Provider<com.jalnolin.application.assets.circuit.StationCircuitPresenter> stationCircuitPresenterProvider;

        private MembersInjector<StationCircuitFragment> stationCircuitFragmentMembersInjector;

        private application_assets_circuit_StationCircuitComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The argument order must match StationCircuitPresenter_Factory.create: devices
          // repository first, then the data dictionary.
          this.stationCircuitPresenterProvider =         com.jalnolin.application.assets.circuit.StationCircuitPresenter_Factory.create(
              MembersInjectors.<com.jalnolin.application.assets.circuit.StationCircuitPresenter>noOp(),
              devicesRepositoryProvider,
              dataDictRepositoryProvider);
          this.stationCircuitFragmentMembersInjector =         StationCircuitFragment_MembersInjector.create(rxBusProvider);
        }

        @Override
        public com.jalnolin.application.assets.circuit.StationCircuitPresenter presenter() {
          return stationCircuitPresenterProvider.get();
        }

        @Override
        public void inject(StationCircuitFragment fragment) {
          stationCircuitFragmentMembersInjector.injectMembers(fragment);
        }

      }

      private final class application_assets_mcu_StationMcuComponentImpl
          implements com.jalnolin.application.assets.mcu.StationMcuComponent {
        private Provider<com.jalnolin.application.assets.mcu.StationMcuPresenter> stationMcuPresenterProvider;

        private MembersInjector<StationMcuFragment> stationMcuFragmentMembersInjector;

        private application_assets_mcu_StationMcuComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.stationMcuPresenterProvider =         com.jalnolin.application.assets.mcu.StationMcuPresenter_Factory.create(
              MembersInjectors.<com.jalnolin.application.assets.mcu.StationMcuPresenter>noOp(), devicesRepositoryProvider);
          this.stationMcuFragmentMembersInjector =         StationMcuFragment_MembersInjector.create(rxBusProvider);
        }

        @Override
        public com.jalnolin.application.assets.mcu.StationMcuPresenter presenter() {
          return stationMcuPresenterProvider.get();
        }

        @Override
        public void inject(StationMcuFragment fragment) {
          stationMcuFragmentMembersInjector.injectMembers(fragment);
        }

      }
    }
    private final class TourCheckInComponentImpl implements TourCheckInComponent {
      private Provider<Activity> provideActivityProvider;

      private final class TourStatisticManagerComponentImpl implements TourStatisticManagerComponent {
        @Override
        public void inject(TourStatisticManagerFragment fragment) {
          // TourStatisticManagerFragment receives no injected members from this call.
          MembersInjectors.<TourStatisticManagerFragment>noOp().injectMembers(fragment);
        }

        /**
         * Returns a new subcomponent on every call. The container held by the previous instance is
         * not reused.
         */
        @Override
        public TourStatisticTeamComponent tourStatisticTeamComponent() {
          return new TourStatisticTeamComponentImpl();
        }

        @Override
        public TourStatisticStationComponent tourStatisticStationComponent() {
          return new TourStatisticStationComponentImpl();
        }

        private final class TourStatisticTeamComponentImpl implements TourStatisticTeamComponent {
          private final TourStatisticTeamModule tourStatisticTeamModule;

          private Provider<TourStatisticTeamPresenter> tourStatisticTeamPresenterProvider;

          private Provider providesContainerProvider;

          /**
           * The module is created here rather than passed in, so callers cannot substitute it.
           * Each component instance has its own module and therefore its own cached container.
           */
          private TourStatisticTeamComponentImpl() {
            this.tourStatisticTeamModule = new TourStatisticTeamModule();
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The container is memoized per TourStatisticTeamComponentImpl instance. All team
            // presenters from one component share it, while a second call to
            // tourStatisticTeamComponent() gets a new one.
            this.providesContainerProvider = DoubleCheck.provider(TourStatisticTeamModule_ProvidesContainerFactory.create(tourStatisticTeamModule));
            this.tourStatisticTeamPresenterProvider =         TourStatisticTeamPresenter_Factory.create(
                MembersInjectors.<TourStatisticTeamPresenter>noOp(),
                qiniuServiceProvider,
                provideUserProvider,
                provideCompanyManagerProvider,
                tourCheckInRepositoryProvider,
                providesContainerProvider,
                sysManRepositoryProvider,
                providePermissionsControllerProvider,
                provideLocationRepositoryProvider);
          }

          @Override
          public TourStatisticTeamPresenter presenter() {
            return tourStatisticTeamPresenterProvider.get();
          }

        }
        private final class TourStatisticStationComponentImpl implements TourStatisticStationComponent {
          private final TourStatisticStationModule tourStatisticStationModule;

          private Provider<TourStatisticStationPresenter> tourStatisticStationPresenterProvider;

          private Provider providesContainerProvider;

          /**
           * Same pattern as the team component: a private module instance and a container cached
           * per component instance.
           */
          private TourStatisticStationComponentImpl() {
            this.tourStatisticStationModule = new TourStatisticStationModule();
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The raw Provider type is what the @SuppressWarnings("unchecked") on this method
            // covers when it is passed to the typed factory below.
            this.providesContainerProvider = DoubleCheck.provider(TourStatisticStationModule_ProvidesContainerFactory.create(tourStatisticStationModule));
            this.tourStatisticStationPresenterProvider =         TourStatisticStationPresenter_Factory.create(
                MembersInjectors.<TourStatisticStationPresenter>noOp(),
                providesContainerProvider,
                stationsRepositoryProvider,
                tourCheckInRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                provideApplicationProvider,
                providePicassoProvider);
          }

          @Override
          public TourStatisticStationPresenter presenter() {
            return tourStatisticStationPresenterProvider.get();
          }

        }
      }
      private final class CheckInAddComponentImpl implements CheckInAddComponent {
        private Provider<CheckInAddPresenter> checkInAddPresenterProvider;

        /**
         * Takes no module. Every dependency is read from the enclosing tour check-in, user and
         * application components.
         */
        private CheckInAddComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The presenter needs provideActivityProvider from TourCheckInComponentImpl, so this
          // component can only exist inside a TourCheckInComponentImpl instance.
          this.checkInAddPresenterProvider =         CheckInAddPresenter_Factory.create(
              MembersInjectors.<CheckInAddPresenter>noOp(),
              provideActivityProvider,
              stationsRepositoryProvider,
              providePermissionsControllerProvider,
              tourCheckInRepositoryProvider,
              qiniuServiceProvider,
              provideUserProvider,
              provideUserDataStoreProvider,
              provideCompanyManagerProvider,
              sysManRepositoryProvider,
              provideLocationRepositoryProvider,
              scheduleRepositoryProvider);
        }

        @Override
        public CheckInAddPresenter presenter() {
          return checkInAddPresenterProvider.get();
        }

        @Override
        public void inject(CheckInAddFragment fragment) {
          // The fragment receives no injected members. It is expected to obtain its presenter
          // through presenter().
          MembersInjectors.<CheckInAddFragment>noOp().injectMembers(fragment);
        }

      }
    }
  }
}
