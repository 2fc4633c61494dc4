package com.jalnolin.application.app;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.jalnolin.application.device.expire.ExpireNotificationInject;
import com.jalnolin.application.device.expire.ExpireNotificationPresenter;
import com.jalnolin.application.device.expire.ExpireNotificationPresenter_Factory;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.notice.NoticeModule;
import com.jalnolin.application.main.v2.events.notice.NoticePresenter;
import com.jalnolin.application.main.v2.events.notice.NoticePresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule_ProvideStationsFactory;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapComponent;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeInject;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter_Factory;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListInject;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter_Factory;
import com.jalnolin.application.workorder.process.WorkOrderProcessInject;
import com.jalnolin.application.workorder.process.WorkOrderProcessPresenter;
import com.jalnolin.application.workorder.process.WorkOrderProcessPresenter_Factory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.statistic.StatisticRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.CommToolbar_MembersInjector;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.PhotoGridView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.List;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root of the component graph. Each Provider field is shared by every nested component below,
 * which reads it through DaggerMainApplicationComponent.this, so these fields must be assigned
 * before any nested component is built.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Context> contextProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<StatisticRepository> statisticRepositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<ResourceRepository> resourceRepositoryProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<GdbResponse> gdbResponseProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  /**
   * Per-user scope. Its providers and the application-level ones are handed to child components by
   * reference. A provider that is reassigned later is therefore not seen by a child that already
   * captured the old one.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * The user id is passed to several presenters and injectors below as a Provider, so each reads
     * it at get() time rather than at wiring time.
     */
    private Provider<Long> provideUserIdProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    /**
     * This name also exists on the outer class with a different type (UserDatabaseHelper here,
     * AppDatabaseHelper there). Always qualify it with the owning class when passing it on.
     */
    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<VehicleRepository> vehicleRepositoryProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    /**
     * Nested in UserComponentImpl, so it sees both user-scoped and application-scoped providers.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<MainPresenter> mainPresenterProvider;

      /**
       * Owns the station list that its Map and StationList children share. Both read
       * provideStationsProvider from the enclosing instance of this class.
       */
      private final class MonitorControlComponentImpl implements MonitorControlComponent {
        private MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector;

        private Provider<MonitorControlPresenter> monitorControlPresenterProvider;

        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private Provider<List<Station>> provideStationsProvider;

        private MembersInjector<CompanyStatisticFragment> companyStatisticFragmentMembersInjector;

        /**
         * A new instance is created on every mapComponent() call. The presenter is cached per
         * instance, not across calls.
         */
        private final class MapComponentImpl implements MapComponent {
          private MembersInjector<MapPresenter> mapPresenterMembersInjector;

          private Provider<MapPresenter> mapPresenterProvider;

          private MapComponentImpl() {
            initialize();
          }

          /**
           * Every Provider and injector is passed into create() as a value, so a field must be
           * assigned before the line that passes it, or null is captured.
           */
          @SuppressWarnings("unchecked")
          private void initialize() {
            this.mapPresenterMembersInjector = MapPresenter_MembersInjector.create();
            // DoubleCheck caches the first get() under a lock, so presenter() returns the same
            // MapPresenter for the life of this component. It relies on provideStationsProvider
            // already being set on the enclosing MonitorControlComponentImpl.
            this.mapPresenterProvider =
                DoubleCheck.provider(
                    MapPresenter_Factory.create(
                        mapPresenterMembersInjector,
                        DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                        UserComponentImpl.this.stationsRepositoryProvider,
                        DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.rxBusProvider,
                        DaggerMainApplicationComponent.this.contextProvider,
                        DaggerMainApplicationComponent.this.measRepositoryProvider,
                        UserComponentImpl.this.vehicleRepositoryProvider,
                        MonitorControlComponentImpl.this.provideStationsProvider,
                        UserComponentImpl.this.provideCompanyManagerProvider,
                        UserComponentImpl.this.providePermissionsControllerProvider,
                        DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                        UserComponentImpl.this.workOrderRepositoryProvider,
                        UserComponentImpl.this.inspectionRepositoryProvider,
                        DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.resourceRepositoryProvider,
                        UserComponentImpl.this.provideUserIdProvider));
          }

          @Override
          public MapPresenter presenter() {
            return mapPresenterProvider.get();
          }
        }

        /**
         * Like MapComponentImpl, this is a new instance per stationListComponent() call with one
         * cached presenter each. It shares the same List<Station> instance as the map presenter
         * built under the same parent.
         */
        private final class monitorcontrol_stationlist_StationListComponentImpl
            implements
                com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent {
          private MembersInjector<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
              stationListPresenterMembersInjector;

          private Provider<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
              stationListPresenterProvider;

          private monitorcontrol_stationlist_StationListComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.stationListPresenterMembersInjector = StationListPresenter_MembersInjector.create();
            // Cached by DoubleCheck, so repeated presenter() calls on one instance return one
            // presenter.
            this.stationListPresenterProvider =
                DoubleCheck.provider(
                    com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_Factory.create(
                        stationListPresenterMembersInjector,
                        UserComponentImpl.this.stationsRepositoryProvider,
                        DaggerMainApplicationComponent.this.qiniuServiceProvider,
                        DaggerMainApplicationComponent.this.provideApiUrlProvider,
                        DaggerMainApplicationComponent.this.rxBusProvider,
                        MonitorControlComponentImpl.this.provideStationsProvider,
                        DaggerMainApplicationComponent.this.provideApplicationProvider,
                        UserComponentImpl.this.providePermissionsControllerProvider,
                        UserComponentImpl.this.provideCompanyManagerProvider,
                        DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.phyNodeRepositoryProvider));
          }

          @Override
          public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter presenter() {
            return stationListPresenterProvider.get();
          }
        }

        /**
         * Unlike the map and station-list children, this provider is not wrapped in DoubleCheck.
         */
        private final class GroupStationListComponentImpl implements GroupStationListComponent {
          private MembersInjector<GroupStationListPresenter>
              groupStationListPresenterMembersInjector;

          private Provider<GroupStationListPresenter> groupStationListPresenterProvider;

          private GroupStationListComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.groupStationListPresenterMembersInjector =
                GroupStationListPresenter_MembersInjector.create();
            // Each presenter() call builds a new GroupStationListPresenter. Callers that keep
            // state in the presenter must hold on to the returned object.
            this.groupStationListPresenterProvider =
                GroupStationListPresenter_Factory.create(
                    groupStationListPresenterMembersInjector,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.qiniuServiceProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider);
          }

          @Override
          public GroupStationListPresenter presenter() {
            return groupStationListPresenterProvider.get();
          }
        }

        /**
         * Not cached either, so each presenter() call returns a new presenter.
         */
        private final class GroupStationAreaComponentImpl implements GroupStationAreaComponent {
          private Provider<GroupStationAreaPresenter> groupStationAreaPresenterProvider;

          private GroupStationAreaComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // noOp() is passed because this presenter has no injected fields. The factory still
            // takes an injector argument and calls it.
            this.groupStationAreaPresenterProvider =
                GroupStationAreaPresenter_Factory.create(
                    MembersInjectors.<GroupStationAreaPresenter>noOp(),
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider);
          }

          @Override
          public GroupStationAreaPresenter presenter() {
            return groupStationAreaPresenterProvider.get();
          }
        }

        private final MonitorControlModule monitorControlModule = new MonitorControlModule();

        /**
         * Order matters within this method. The members injector must precede the presenter
         * factory that receives it. provideStationsProvider is assigned last, which only works
         * because nothing in this method reads it; the child components read it after
         * construction.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          this.monitorControlPresenterMembersInjector =
              MonitorControlPresenter_MembersInjector.create();
          // The two database-helper arguments share a field name and differ only by enclosing
          // class: user scope first, then application scope. Swapping them changes which database
          // the presenter gets.
          this.monitorControlPresenterProvider =
              DoubleCheck.provider(
                  MonitorControlPresenter_Factory.create(
                      monitorControlPresenterMembersInjector,
                      UserComponentImpl.this.stationsRepositoryProvider,
                      UserComponentImpl.this.providePermissionsControllerProvider,
                      UserComponentImpl.this.provideCompanyManagerProvider,
                      DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                      DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                      DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                      DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                      UserComponentImpl.this.provideUserIdProvider,
                      DaggerMainApplicationComponent.this.rxBusProvider,
                      UserComponentImpl.this.provideDatabaseHelperProvider,
                      DaggerMainApplicationComponent.this.provideDatabaseHelperProvider,
                      DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                      DaggerMainApplicationComponent.this.gdbResponseProvider,
                      MainComponentImpl.this.mainPresenterProvider));
          // Fills fields on a toolbar someone else created. See inject(CommToolbar).
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  DaggerMainApplicationComponent.this.mainRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
          this.companyStatisticFragmentMembersInjector =
              CompanyStatisticFragment_MembersInjector.create(
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideAppIdProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider);
          // One List<Station> per MonitorControlComponentImpl, created lazily on first get() from
          // monitorControlModule. The module field is initialized at declaration, so it is
          // non-null here.
          this.provideStationsProvider =
              DoubleCheck.provider(MonitorControlModule_ProvideStationsFactory.create(monitorControlModule));
        }

        /**
         * Cached by DoubleCheck, so every call on this instance returns the same presenter.
         */
        @Override
        public MonitorControlPresenter monitorControlPresenter() {
          return monitorControlPresenterProvider.get();
        }

        /**
         * Does not create the toolbar. It sets injectable fields on the passed instance, and can
         * be called again to overwrite them.
         */
        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }

        @Override
        public void inject(CompanyStatisticFragment mCompanyStatisticFragment) {
          companyStatisticFragmentMembersInjector.injectMembers(mCompanyStatisticFragment);
        }

        /**
         * Returns a fresh child each call, so each child builds its own MapPresenter.
         */
        @Override
        public MapComponent mapComponent() {
          return new MapComponentImpl();
        }

        @Override
        public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent
            stationListComponent() {
          return new monitorcontrol_stationlist_StationListComponentImpl();
        }

        @Override
        public GroupStationListComponent groupStationListComponent() {
          return new GroupStationListComponentImpl();
        }

        @Override
        public GroupStationAreaComponent groupStationAreaComponent() {
          return new GroupStationAreaComponentImpl();
        }
      }

      /**
       * Needs a NoticeModule at construction, unlike the other child components here.
       */
      private final class NoticeComponentImpl implements NoticeComponent {
        private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

        private Provider<NoticePresenter> noticePresenterProvider;

        private final NoticeModule noticeModule;

        private NoticeComponentImpl(NoticeModule noticeModule) {
          // Fails fast with a NullPointerException when the module is null, before any provider is
          // wired.
          this.noticeModule = Preconditions.checkNotNull(noticeModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.noticeFragmentMembersInjector =
              NoticeFragment_MembersInjector.create(
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
          // The notice presenter is not cached, so each noticePresenter() call builds a new one
          // from the user-scoped database helper.
          this.noticePresenterProvider =
              NoticePresenter_Factory.create(
                  MembersInjectors.<NoticePresenter>noOp(),
                  UserComponentImpl.this.provideDatabaseHelperProvider);
        }

        /**
         * Sets fields on an existing fragment using the application-level data dictionary and
         * RxBus providers.
         */
        @Override
        public void inject(NoticeFragment fragment) {
          noticeFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public NoticePresenter noticePresenter() {
          return noticePresenterProvider.get();
        }
      }
    }

    /**
     * User-scoped child. It has no cached providers, so each presenter() call returns a new
     * presenter.
     */
    private final class CompanyStatisticNativeComponentImpl
        implements CompanyStatisticNativeInject.CompanyStatisticNativeComponent {
      private Provider<CompanyStatisticNativePresenter> companyStatisticNativePresenterProvider;

      private CompanyStatisticNativeComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.companyStatisticNativePresenterProvider =
            CompanyStatisticNativePresenter_Factory.create(
                MembersInjectors.<CompanyStatisticNativePresenter>noOp(),
                DaggerMainApplicationComponent.this.statisticRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public CompanyStatisticNativePresenter presenter() {
        return companyStatisticNativePresenterProvider.get();
      }
    }

    /**
     * Provides a new presenter per call and can also fill PhotoGridView fields. The two are
     * independent of each other.
     */
    private final class WorkOrderProcessComponentImpl
        implements WorkOrderProcessInject.WorkOrderProcessComponent {
      private Provider<WorkOrderProcessPresenter> workOrderProcessPresenterProvider;

      private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

      private WorkOrderProcessComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.workOrderProcessPresenterProvider =
            WorkOrderProcessPresenter_Factory.create(
                MembersInjectors.<WorkOrderProcessPresenter>noOp(),
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                UserComponentImpl.this.workOrderRepositoryProvider);
        // The photo grid receives only the application-level Qiniu service provider.
        this.photoGridViewMembersInjector =
            PhotoGridView_MembersInjector.create(
                DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public WorkOrderProcessPresenter injectWorkOrederProcessPreseneter() {
        return workOrderProcessPresenterProvider.get();
      }

      @Override
      public void injectPhotoGrid(PhotoGridView photoGridView) {
        photoGridViewMembersInjector.injectMembers(photoGridView);
      }
    }

    /**
     * Builds its own ObjectModelRepository provider rather than taking one from the outer scopes.
     */
    private final class ExpireNotificationComponentImpl
        implements ExpireNotificationInject.ExpireNotificationComponent {
      private Provider<ExpireNotificationPresenter> expireNotificationPresenterProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private ExpireNotificationComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Not cached, so every presenter built here gets a new ObjectModelRepository wrapping the
        // shared application-level local and remote sources. It must be assigned before the
        // presenter factory below, which captures this field's current value.
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        // Also not cached, so each presenter() call returns a new presenter with a new repository.
        this.expireNotificationPresenterProvider =
            ExpireNotificationPresenter_Factory.create(
                MembersInjectors.<ExpireNotificationPresenter>noOp(),
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                objectModelRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public ExpireNotificationPresenter presenter() {
        return expireNotificationPresenterProvider.get();
      }
    }

    /**
     * The presenter has no constructor dependencies beyond the no-op members injector.
     */
    private final class MaintenanceSimpleListComponentImpl
        implements MaintenanceSimpleListInject.MaintenanceSimpleListComponent {
      private Provider<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterProvider;

      private MaintenanceSimpleListComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // A new presenter is built on every presenter() call.
        this.maintenanceSimpleListPresenterProvider =
            MaintenanceSimpleListPresenter_Factory.create(
                MembersInjectors.<MaintenanceSimpleListPresenter>noOp());
      }

      @Override
      public MaintenanceSimpleListPresenter presenter() {
        return maintenanceSimpleListPresenterProvider.get();
      }
    }
  }
}
