package com.jalnolin.application.app;

import android.app.Application;
import com.jalnolin.application.electricaltest.testrecord.TestRecordComponent;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.testrecord.TestRecordPresenter;
import com.jalnolin.application.electricaltest.testrecord.TestRecordPresenter_Factory;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayComponent;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter_Factory;
import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderFragmentKt;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt_Factory;
import com.jalnolin.application.inspections.planmap.PlanMapComponent;
import com.jalnolin.application.inspections.planmap.PlanMapPresenterKt;
import com.jalnolin.application.inspections.planmap.PlanMapPresenterKt_Factory;
import com.jalnolin.application.inspections.planresult.PlanResultActivity;
import com.jalnolin.application.inspections.planresult.PlanResultActivity_MembersInjector;
import com.jalnolin.application.inspections.planresult.PlanResultComponent;
import com.jalnolin.application.inspections.planresult.PlanResultPresenterKt;
import com.jalnolin.application.inspections.planresult.PlanResultPresenterKt_Factory;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideElementIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideGraphIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter_Factory;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.application.station.v2.video.StationVideoPresenter;
import com.jalnolin.application.station.v2.video.StationVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter_Factory;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter_Factory;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryComponent;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule_ProvidesContainerFactory;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryPresenter;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.OrderListComponent;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.data.trouble.TroubleRepository_Factory;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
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

/**
 * Root component: holds the application-wide providers. Child components never copy these fields
 * up front; they read them inside their own initialize(). That read happens when the child is
 * constructed. So every outer field a child uses must already be assigned by then, or the child's
 * factory receives null.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<String> provideGraphUrlProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<VideoResponse> videoResponseProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<AppConfig> applicationConfigProvider;

  private Provider<GraphRepository> graphRepositoryProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<GdbResponse> gdbResponseProvider;

  private Provider<TroubleLocalDataSource> providesTroubleLocalDataSourceProvider;

  private Provider<TroubleRemoteDataSource> providsTroubleRemoteDataSourceProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private MembersInjector<InspectionCalenderActivity> inspectionCalenderActivityMembersInjector;

  private Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Child of the root component. Its providers sit alongside the root's, and every component
   * created here can read both. Inner classes reach these fields through UserComponentImpl.this,
   * so all children of one UserComponentImpl share the same provider objects.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<SysUser> provideUserProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<Long> provideUserIdProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private MembersInjector<WorkorderManagerActivity> workorderManagerActivityMembersInjector;

    /**
     * Returns a fresh child on every call. Nothing is cached here, so callers that need one shared
     * instance must keep the result.
     */
    @Override
    public OrderListComponent orderListComponent() {
      return new OrderListComponentImpl();
    }

    /**
     * Both modules are checked for null in the child's constructor. Passing null fails at once
     * with a NullPointerException, not later on first use.
     */
    @Override
    public StationGraphComponent stationGraphComponent(
        StationModuleV2 mode, ActivityModule activityModule) {
      return new StationGraphComponentImpl(mode, activityModule);
    }

    /**
     * The module supplies the station id that this child and its nested video component both read.
     */
    @Override
    public StationVideoReadyComponent stationVideoReadyComponent(StationModuleV2 mode) {
      return new StationVideoReadyComponentImpl(mode);
    }

    @Override
    public PlanResultComponent planResultComponent() {
      return new PlanResultComponentImpl();
    }

    @Override
    public PlanMapComponent planMapComponent() {
      return new PlanMapComponentImpl();
    }

    @Override
    public InspectionPlanByDayComponent inspectionPlanByDayComponent() {
      return new InspectionPlanByDayComponentImpl();
    }

    /**
     * Each presenter() call builds a new OrderListPresenter, since the provider is not wrapped in
     * DoubleCheck.
     */
    private final class OrderListComponentImpl implements OrderListComponent {
      private Provider<OrderListPresenter> orderListPresenterProvider;

      private OrderListComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.orderListPresenterProvider =
            OrderListPresenter_Factory.create(
                MembersInjectors.<OrderListPresenter>noOp(),
                UserComponentImpl.this.workOrderRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      /**
       * Delegates to the injector owned by UserComponentImpl. Every OrderListComponentImpl of the
       * same user therefore uses one shared injector.
       */
      @Override
      public void inject(WorkorderManagerActivity activity) {
        UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public OrderListPresenter providesOrderListPresenter() {
        return orderListPresenterProvider.get();
      }
    }

    /**
     * Station graph child. The four ids below are memoized per instance of this class. A new
     * StationGraphComponentImpl reads them from its module again, while presenters from one
     * instance all see the same values.
     */
    private final class StationGraphComponentImpl implements StationGraphComponent {
      private Provider<Long> provideStationIdProvider;

      private Provider<Integer> provideGraphIdProvider;

      private Provider<Integer> provideElementIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<StationGraphPresenter> stationGraphPresenterProvider;

      private final StationModuleV2 stationModuleV2;

      private final ActivityModule activityModule;

      private StationGraphComponentImpl(
          StationModuleV2 stationModuleV2, ActivityModule activityModule) {
        // Both modules are checked before initialize(), which reads stationModuleV2 as its first
        // step.
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck.provider calls the module method at most once, on the first get(), and
        // returns that value afterwards, even across threads.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.provideGraphIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideGraphIdFactory.create(stationModuleV2));
        this.provideElementIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideElementIdFactory.create(stationModuleV2));
        this.provideWorkspaceProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
        // This must stay after the four DoubleCheck assignments above. The factory stores the
        // field values as they are at this point, so moving it earlier would hand it null
        // providers. provideUserIdProvider, providePermissionsControllerProvider and
        // provideCompanyManagerProvider are not declared in this class. They resolve to the fields
        // of the enclosing UserComponentImpl.
        this.stationGraphPresenterProvider =
            StationGraphPresenter_Factory.create(
                MembersInjectors.<StationGraphPresenter>noOp(),
                provideStationIdProvider,
                provideGraphIdProvider,
                provideElementIdProvider,
                provideWorkspaceProvider,
                DaggerMainApplicationComponent.this.provideGraphUrlProvider,
                provideUserIdProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                DaggerMainApplicationComponent.this.applicationConfigProvider,
                DaggerMainApplicationComponent.this.graphRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.measRepositoryProvider,
                DaggerMainApplicationComponent.this.gdbResponseProvider,
                provideCompanyManagerProvider);
      }

      /**
       * Returns a new presenter on every call. Only the ids injected into it are shared.
       */
      @Override
      public StationGraphPresenter presenter() {
        return stationGraphPresenterProvider.get();
      }
    }

    /**
     * Owns the memoized station id. The nested StationVideoComponentImpl reuses it instead of
     * reading the module again.
     */
    private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
      private Provider<Long> provideStationIdProvider;

      private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

      private final StationModuleV2 stationModuleV2;

      private StationVideoReadyComponentImpl(StationModuleV2 stationModuleV2) {
        // Checked before initialize(), which hands stationModuleV2 to the station id factory.
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Memoized here so the ready presenter and every nested video presenter get the same
        // station id from one module call.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.stationVideoReadyPresenterProvider =
            StationVideoReadyPresenter_Factory.create(
                MembersInjectors.<StationVideoReadyPresenter>noOp(),
                provideStationIdProvider,
                DaggerMainApplicationComponent.this.videoResponseProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public StationVideoReadyPresenter presenter() {
        return stationVideoReadyPresenterProvider.get();
      }

      /**
       * A new nested component on every call. All of them share this instance's station id
       * provider.
       */
      @Override
      public StationVideoComponent stationVideoComponent() {
        return new StationVideoComponentImpl();
      }

      /**
       * Has no module of its own. It reads the station id from the enclosing ready component and
       * the other inputs from UserComponentImpl and the root.
       */
      private final class StationVideoComponentImpl implements StationVideoComponent {
        private Provider<StationVideoPresenter> stationVideoPresenterProvider;

        private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

        private StationVideoComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The explicit StationVideoReadyComponentImpl.this keeps the station id tied to the
          // enclosing ready component. stationsRepositoryProvider, provideCompanyManagerProvider
          // and providePermissionsControllerProvider resolve to UserComponentImpl fields.
          this.stationVideoPresenterProvider =
              StationVideoPresenter_Factory.create(
                  MembersInjectors.<StationVideoPresenter>noOp(),
                  StationVideoReadyComponentImpl.this.provideStationIdProvider,
                  stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.videoResponseProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
          // Takes no dependencies besides the no-op members injector. Each presenter48() call
          // builds a new instance.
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
    }

    /**
     * Holds a presenter provider and a members injector. Both are built once per
     * PlanResultComponentImpl.
     */
    private final class PlanResultComponentImpl implements PlanResultComponent {
      private Provider<PlanResultPresenterKt> planResultPresenterKtProvider;

      private MembersInjector<PlanResultActivity> planResultActivityMembersInjector;

      private PlanResultComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.planResultPresenterKtProvider =
            PlanResultPresenterKt_Factory.create(
                MembersInjectors.<PlanResultPresenterKt>noOp(), inspectionRepositoryProvider);
        // The argument order must match PlanResultActivity_MembersInjector.create. Two of the
        // arguments are String providers: the API URL. Swapping them with another provider of the
        // same type would still compile.
        this.planResultActivityMembersInjector =
            PlanResultActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                inspectionRepositoryProvider);
      }

      @Override
      public PlanResultPresenterKt presenter() {
        return planResultPresenterKtProvider.get();
      }

      /**
       * Sets the activity's injected members from the providers captured in initialize().
       * Providers that are not scoped give a fresh object each time.
       */
      @Override
      public void inject(PlanResultActivity planResultActivity) {
        planResultActivityMembersInjector.injectMembers(planResultActivity);
      }
    }

    /**
     * Unlike the other presenters here, PlanMapPresenterKt_Factory.create is given no members
     * injector.
     */
    private final class PlanMapComponentImpl implements PlanMapComponent {
      private Provider<PlanMapPresenterKt> planMapPresenterKtProvider;

      private PlanMapComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.planMapPresenterKtProvider =
            PlanMapPresenterKt_Factory.create(
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                inspectionRepositoryProvider);
      }

      @Override
      public PlanMapPresenterKt presenter() {
        return planMapPresenterKtProvider.get();
      }
    }

    private final class InspectionPlanByDayComponentImpl implements InspectionPlanByDayComponent {
      private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

      private InspectionPlanByDayComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The argument order follows InspectionPlanByDayPresenter_Factory.create. Qualifying with
        // UserComponentImpl.this and DaggerMainApplicationComponent.this shows which level each
        // provider comes from.
        this.inspectionPlanByDayPresenterProvider =
            InspectionPlanByDayPresenter_Factory.create(
                MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
      }

      @Override
      public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
        return inspectionPlanByDayPresenterProvider.get();
      }
    }

    /**
     * Built from a TroubleHistoryModule. The container is memoized per instance. The two
     * repositories are not wrapped in DoubleCheck, so each presenter gets its own
     * TroubleRepository and ObjectModelRepository.
     */
    private final class TroubleHistoryComponentImpl implements TroubleHistoryComponent {
      private Provider<TroubleRepository> troubleRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<TroubleHistoryPresenter> troubleHistoryPresenterProvider;

      private final TroubleHistoryModule troubleHistoryModule;

      private TroubleHistoryComponentImpl(TroubleHistoryModule troubleHistoryModule) {
        // Checked before initialize(), which passes the module to the container factory.
        this.troubleHistoryModule = Preconditions.checkNotNull(troubleHistoryModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Assigned first because the presenter factory below stores this field's value when it is
        // created.
        this.providesContainerProvider =
            DoubleCheck.provider(
                TroubleHistoryModule_ProvidesContainerFactory.create(troubleHistoryModule));
        // An unscoped repository built from the root's trouble data sources. It is not shared with
        // any other component.
        this.troubleRepositoryProvider =
            TroubleRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesTroubleLocalDataSourceProvider,
                DaggerMainApplicationComponent.this.providsTroubleRemoteDataSourceProvider);
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        this.troubleHistoryPresenterProvider =
            TroubleHistoryPresenter_Factory.create(
                MembersInjectors.<TroubleHistoryPresenter>noOp(),
                providesContainerProvider,
                troubleRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                objectModelRepositoryProvider);
      }

      @Override
      public TroubleHistoryPresenter presenter() {
        return troubleHistoryPresenterProvider.get();
      }

      /**
       * Declared as a raw Provider, which is one reason initialize() suppresses unchecked
       * warnings. It is declared after initialize() but is assigned there before any read.
       */
      private Provider providesContainerProvider;
    }

    /**
     * Same layout as the trouble history component. The module's container is memoized, and a new
     * presenter is built on each presener() call.
     */
    private final class TestRecordComponentImpl implements TestRecordComponent {
      private Provider<TestRecordPresenter> testRecordPresenterProvider;

      private final TestRecordModule testRecordModule;

      private TestRecordComponentImpl(TestRecordModule testRecordModule) {
        this.testRecordModule = Preconditions.checkNotNull(testRecordModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // This must run before the presenter factory below, which stores this field's current
        // value.
        this.providesContainerProvider =
            DoubleCheck.provider(
                TestRecordModule_ProvidesContainerFactory.create(testRecordModule));
        this.testRecordPresenterProvider =
            TestRecordPresenter_Factory.create(
                MembersInjectors.<TestRecordPresenter>noOp(),
                providesContainerProvider,
                stationsRepositoryProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public TestRecordPresenter presener() {
        return testRecordPresenterProvider.get();
      }

      /**
       * A raw Provider, like the one in TroubleHistoryComponentImpl, handed straight to
       * TestRecordPresenter_Factory.
       */
      private Provider providesContainerProvider;
    }

    /**
     * The activity is injected through the root's members injector, the fragment gets no injection
     * at all, and the presenter comes from the user-level inspection repository.
     */
    private final class InspectionCalenderComponentImpl
        implements InspectionCalenderComponent {
      private Provider<InspectionCalenderPresenterKt> inspectionCalenderPresenterKtProvider;

      private final InspectionCalendarModule inspectionCalendarModule;

      private InspectionCalenderComponentImpl(InspectionCalendarModule inspectionCalendarModule) {
        this.inspectionCalendarModule = Preconditions.checkNotNull(inspectionCalendarModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Each inspectionCalenderPresenter() call builds a new presenter from the shared
        // inspection repository provider.
        this.inspectionCalenderPresenterKtProvider =
            InspectionCalenderPresenterKt_Factory.create(inspectionRepositoryProvider);
      }

      @Override
      public void inject(InspectionCalenderActivity activity) {
        // Uses the injector held by the root, so every calendar component shares it.
        DaggerMainApplicationComponent.this.inspectionCalenderActivityMembersInjector
            .injectMembers(activity);
      }

      /**
       * The fragment is passed through a no-op injector. None of its fields are set here.
       */
      @Override
      public void inject(InspectionCalenderFragmentKt fragment) {
        MembersInjectors.<InspectionCalenderFragmentKt>noOp().injectMembers(fragment);
      }

      @Override
      public InspectionCalenderPresenterKt inspectionCalenderPresenter() {
        return inspectionCalenderPresenterKtProvider.get();
      }
    }

    private final class InspectionStationRecordListComponentImpl
        implements InspectionStationRecordListComponent {
      private Provider<InspectionStationRecordListPresenter>
          inspectionStationRecordListPresenterProvider;

      private final InspectionStationRecordListModule inspectionStationRecordListModule;
    }
  }
}
