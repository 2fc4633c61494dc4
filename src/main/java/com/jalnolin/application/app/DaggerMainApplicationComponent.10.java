package com.jalnolin.application.app;
import android.app.Application;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerModule;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager_MembersInjector;
import com.jalnolin.application.inspections.inspectionsplan.path.PathComponent;
import com.jalnolin.application.inspections.inspectionsplan.path.PathModule;
import com.jalnolin.application.inspections.inspectionsplan.path.PathModule_ProvideBeanFactory;
import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter;
import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter_Factory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanBean;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule_ProvidesPlanBeanFactory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter_Factory;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt_Factory;
import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule_ProvidesContainerFactory;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter_Factory;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationComponent;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationModule;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter_Factory;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter_Factory;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt_Factory;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter_Factory;
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt;
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt_Factory;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule_ProvidesArrayListBeanFactory;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter_Factory;
import com.jalnolin.application.station.smartnode.SmartNodeBean;
import com.jalnolin.application.station.smartnode.SmartNodeModule;
import com.jalnolin.application.station.smartnode.SmartNodeModule_ProvidesSmartNodeBeanFactory;
import com.jalnolin.application.station.smartnode.SmartNodePresenter;
import com.jalnolin.application.station.smartnode.SmartNodePresenter_Factory;
import com.jalnolin.application.station.smartnode.SmartNodeStateComponent;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter_Factory;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Holds the application-wide providers. Nested components read these fields through
 * DaggerMainApplicationComponent.this, so every user and feature component built from this
 * instance shares them.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<DataDictRepository> dataDictRepositoryProvider;
  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;
  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;
  private Provider<GraphRepository> graphRepositoryProvider;
  private Provider<MainRepository> mainRepositoryProvider;
  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;
  private Provider<String> provideApiUrlProvider;
  private Provider<Application> provideApplicationProvider;
  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;
  private Provider<LocationRepository> provideLocationRepositoryProvider;
  private Provider<UserManager> provideUserManagerProvider;
  private Provider<QiniuService> qiniuServiceProvider;
  private Provider<RealDataRepository> realDataRepositoryProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<ScheduleRepository> scheduleRepositoryProvider;
  private Provider<SysManRepository> sysManRepositoryProvider;
  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  /**
   * Holds the providers tied to the signed-in user: user, user id, company manager, permissions,
   * badge numbers, the user database helper and the event, inspection, station and work order
   * repositories. Nested feature components combine these with the root's providers.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<EventsRepository> eventsRepositoryProvider;
    private Provider<InspectionRepository> inspectionRepositoryProvider;
    private Provider<UserCompanyManager> provideCompanyManagerProvider;
    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;
    private Provider<PermissionsController> providePermissionsControllerProvider;
    private Provider<Long> provideUserIdProvider;
    private Provider<SysUser> provideUserProvider;
    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;
    private Provider<StationsRepository> stationsRepositoryProvider;
    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    /**
     * Presenters here draw dependencies from two enclosing levels, UserComponentImpl and the root,
     * and from the nested Path, Plan and PathMapList components it creates.
     */
    private final class InspectionsPlanManagerComponentImpl implements InspectionsPlanManagerComponent {
      private final InspectionsPlanManagerModule inspectionsPlanManagerModule;

      private MembersInjector<InspectionsPlanManager> inspectionsPlanManagerMembersInjector;

      private Provider<InspectionManagerPresenterKt> inspectionManagerPresenterKtProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtProvider;

      private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

      private Provider<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtProvider;

      private Provider<InspectionStationRecordListPresenter> inspectionStationRecordListPresenterProvider;

      private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;

      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

      /**
       * Preconditions.checkNotNull throws NullPointerException for a null module. A missing module
       * therefore fails at construction rather than at the first presenter lookup.
       */
      private InspectionsPlanManagerComponentImpl(InspectionsPlanManagerModule inspectionsPlanManagerModule) {
        this.inspectionsPlanManagerModule = Preconditions.checkNotNull(inspectionsPlanManagerModule);
        initialize();
      }

      /**
       * The assignment order matters only where one field here feeds another.
       * defectRepositoryProvider is the one such case and has to stay ahead of the statistic
       * presenter.
       */
      private void initialize() {
        // Each create call below is handed the current values of the root and UserComponentImpl
        // provider fields. Those fields must already be assigned when this component is built,
        // because assigning them later does not reach the factories.
        this.inspectionsPlanManagerMembersInjector =
            InspectionsPlanManager_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                UserComponentImpl.this.providesBadgeNumberManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        this.inspectionManagerPresenterKtProvider =
            InspectionManagerPresenterKt_Factory.create(UserComponentImpl.this.provideUserProvider,
                DaggerMainApplicationComponent.this.mainRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        // This must be assigned before inspectionStatisticPresenterKtProvider below. That factory
        // receives whatever this field holds at create time, so moving this line after it would
        // hand it null instead of the defect repository provider.
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
        // The noOp members injector sets no fields after construction, so this presenter receives
        // everything through the factory arguments listed here.
        this.inspectionStatisticPresenterKtProvider =
            InspectionStatisticPresenterKt_Factory.create(MembersInjectors.<InspectionStatisticPresenterKt>noOp(),
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                defectRepositoryProvider,
                UserComponentImpl.this.inspectionRepositoryProvider);
        this.inspectionPlanByDayPresenterProvider =
            InspectionPlanByDayPresenter_Factory.create(MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
        this.inspectionByMonthPresenterKtProvider =
            InspectionByMonthPresenterKt_Factory.create(
                MembersInjectors.<InspectionByMonthPresenterKt>noOp(),
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
        this.inspectionStationRecordListPresenterProvider =
            InspectionStationRecordListPresenter_Factory.create(
                MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
        this.inspectionRecordPresenterProvider =
            InspectionRecordPresenter_Factory.create(MembersInjectors.<InspectionRecordPresenter>noOp(),
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        this.scheduleCheckInPresenterProvider =
            ScheduleCheckInPresenter_Factory.create(UserComponentImpl.this.provideUserProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      /**
       * Fills the fields of an existing InspectionsPlanManager from the five providers wired in
       * initialize(). It does not create the object.
       */
      @Override
      public void inject(InspectionsPlanManager inspectionsPlanManager) {
        inspectionsPlanManagerMembersInjector.injectMembers(inspectionsPlanManager);
      }

      /**
       * None of the presenter providers here is memoized, so each accessor call builds a new
       * presenter. Callers that need one presenter across calls must keep the returned instance.
       */
      @Override
      public InspectionManagerPresenterKt inspectionManagerPresenter() {
        return inspectionManagerPresenterKtProvider.get();
      }

      @Override
      public InspectionStatisticPresenterKt inspectionStatisticPresenter() {
        return inspectionStatisticPresenterKtProvider.get();
      }

      @Override
      public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
        return inspectionPlanByDayPresenterProvider.get();
      }

      @Override
      public InspectionByMonthPresenterKt inspectionByMonthPresenterKt() {
        return inspectionByMonthPresenterKtProvider.get();
      }

      @Override
      public InspectionStationRecordListPresenter inspectionStationRecordListPresenter() {
        return inspectionStationRecordListPresenterProvider.get();
      }

      @Override
      public InspectionRecordPresenter inspectionRecordPpresenter() {
        return inspectionRecordPresenterProvider.get();
      }

      @Override
      public ScheduleCheckInPresenter scheduleCheckPresenter() {
        return scheduleCheckInPresenterProvider.get();
      }

      @Override
      public PathComponent pathComponent() {
        // A new component is built on every call, with its own PathModule and its own memoized
        // bean. Two calls therefore give presenters that do not share a bean.
        return new PathComponentImpl();
      }

      @Override
      public PlanComponent planComponent() {
        // Like pathComponent(), each call starts a fresh PlanModule and PlanBean.
        return new PlanComponentImpl();
      }

      @Override
      public PathMapListComponent pathMapListComponent() {
        // Each call gets its own PathMapListModule and its own set of providers.
        return new PathMapListComponentImpl();
      }

      /**
       * Owns the PathModule and the memoized bean for one path screen's presenters.
       */
      private final class PathComponentImpl implements PathComponent {
        private final PathModule pathModule;

        private Provider provideBeanProvider;

        private Provider<PathPresenter> pathPresenterProvider;

        /**
         * The module is created here, not passed in, so no caller can supply a shared or
         * preconfigured PathModule.
         */
        private PathComponentImpl() {
          this.pathModule = new PathModule();

          initialize();
        }

        private void initialize() {
          // DoubleCheck memoizes the bean, so every PathPresenter from this PathComponentImpl gets
          // the same bean instance. It is assigned before pathPresenterProvider because that
          // factory takes the field's value at create time.
          this.provideBeanProvider = DoubleCheck.provider(PathModule_ProvideBeanFactory.create(pathModule));
          this.pathPresenterProvider =
              PathPresenter_Factory.create(MembersInjectors.<PathPresenter>noOp(),
                  provideBeanProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public PathPresenter presenter() {
          return pathPresenterProvider.get();
        }
      }

      /**
       * Same layout as PathComponentImpl, but the presenter also receives the Application
       * provider.
       */
      private final class PlanComponentImpl implements PlanComponent {
        private final PlanModule planModule;

        private Provider<PlanBean> providesPlanBeanProvider;

        private Provider<PlanPresenter> planPresenterProvider;

        /**
         * The PlanModule is created locally, one per component instance.
         */
        private PlanComponentImpl() {
          this.planModule = new PlanModule();

          initialize();
        }

        private void initialize() {
          // DoubleCheck memoizes the PlanBean, so all PlanPresenters from one PlanComponentImpl
          // share it. It must be set before planPresenterProvider, which captures this field's
          // current value.
          this.providesPlanBeanProvider = DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));
          this.planPresenterProvider =
              PlanPresenter_Factory.create(MembersInjectors.<PlanPresenter>noOp(),
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  providesPlanBeanProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public PlanPresenter presenter() {
          return planPresenterProvider.get();
        }
      }

      /**
       * Besides its own presenter, this creates PathStationComponentImpl instances that can reach
       * this component's fields and both outer levels.
       */
      private final class PathMapListComponentImpl implements PathMapListComponent {
        private final PathMapListModule pathMapListModule;

        private Provider providesContainerProvider;

        private Provider<PathMapListPresenter> pathMapListPresenterProvider;

        /**
         * The PathMapListModule is created locally, one per component instance.
         */
        private PathMapListComponentImpl() {
          this.pathMapListModule = new PathMapListModule();

          initialize();
        }

        private void initialize() {
          // This is not wrapped in DoubleCheck, unlike the Path and Plan beans. Each get() goes
          // back to the module, so presenters do not share one memoized container through this
          // provider.
          this.providesContainerProvider =
              PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);
          this.pathMapListPresenterProvider =
              PathMapListPresenter_Factory.create(MembersInjectors.<PathMapListPresenter>noOp(),
                  providesContainerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider);
        }

        @Override
        public PathMapListPresenter presenter() {
          return pathMapListPresenterProvider.get();
        }

        /**
         * Each call builds a new PathStationComponentImpl around the given module. A null module
         * fails at once in the constructor.
         */
        @Override
        public PathStationComponent pathStationComponent(
            PathStationModule pathStationModule) {
          return new PathStationComponentImpl(pathStationModule);
        }

        /**
         * Its presenter uses only the root dictionary provider and the user's company and
         * permission providers.
         */
        private final class PathStationComponentImpl implements PathStationComponent {
          private final PathStationModule pathStationModule;

          private Provider<PathStationPresenter> pathStationPresenterProvider;

          /**
           * This throws NullPointerException on a null module before any provider is wired.
           */
          private PathStationComponentImpl(PathStationModule pathStationModule) {
            this.pathStationModule = Preconditions.checkNotNull(pathStationModule);
            initialize();
          }

          private void initialize() {
            this.pathStationPresenterProvider =
                PathStationPresenter_Factory.create(
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider);
          }

          @Override
          public PathStationPresenter presenter() {
            return pathStationPresenterProvider.get();
          }
        }
      }
    }

    /**
     * The event list provider is memoized per instance. The presenter provider below builds a new
     * presenter on each get().
     */
    private final class EventTypeListComponentImpl implements EventTypeListComponent {
      private final EventTypeListModule eventTypeListModule;

      private Provider<ArrayList<Event>> providesArrayListBeanProvider;

      private Provider<EventTypeListPresenter> eventTypeListPresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private EventTypeListComponentImpl(EventTypeListModule eventTypeListModule) {
        this.eventTypeListModule = Preconditions.checkNotNull(eventTypeListModule);
        initialize();
      }

      private void initialize() {
        // Memoized per EventTypeListComponentImpl, so every presenter from one instance holds the
        // same ArrayList<Event>. Changes one presenter makes to the list are visible to the
        // others. It must be assigned before eventTypeListPresenterProvider, which captures it.
        this.providesArrayListBeanProvider =
            DoubleCheck.provider(EventTypeListModule_ProvidesArrayListBeanFactory.create(
                eventTypeListModule));
        // providesArrayListBeanProvider is the only provider passed here that belongs to this
        // component. All others come from UserComponentImpl or the root.
        this.eventTypeListPresenterProvider =
            EventTypeListPresenter_Factory.create(MembersInjectors.<EventTypeListPresenter>noOp(),
                UserComponentImpl.this.eventsRepositoryProvider,
                UserComponentImpl.this.provideDatabaseHelperProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.graphRepositoryProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                providesArrayListBeanProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
      }
    }

    /**
     * Its presenter uses the root dictionary provider and the user's work order, company and user
     * id providers.
     */
    private final class WorkOrderScreenListComponentImpl implements WorkOrderScreenListComponent {
      private final WorkOrderScreenListModule workOrderScreenListModule;

      private Provider<WorkOrderScreenListPresenter> workOrderScreenListPresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private WorkOrderScreenListComponentImpl(
          WorkOrderScreenListModule workOrderScreenListModule) {
        this.workOrderScreenListModule = Preconditions.checkNotNull(workOrderScreenListModule);
        initialize();
      }

      private void initialize() {
        this.workOrderScreenListPresenterProvider =
            WorkOrderScreenListPresenter_Factory.create(
                MembersInjectors.<WorkOrderScreenListPresenter>noOp(),
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.workOrderRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public WorkOrderScreenListPresenter presenter() {
        return workOrderScreenListPresenterProvider.get();
      }
    }

    /**
     * The SmartNodeBean is memoized per instance. Node and real-data repositories come from the
     * root, and company and permissions come from UserComponentImpl.
     */
    private final class SmartNodeStateComponentImpl implements SmartNodeStateComponent {
      private final SmartNodeModule smartNodeModule;

      private Provider<SmartNodeBean> providesSmartNodeBeanProvider;

      private Provider<SmartNodePresenter> smartNodePresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private SmartNodeStateComponentImpl(SmartNodeModule smartNodeModule) {
        this.smartNodeModule = Preconditions.checkNotNull(smartNodeModule);
        initialize();
      }

      private void initialize() {
        // Memoized per SmartNodeStateComponentImpl, so presenters from one instance share a single
        // SmartNodeBean. It must be set before smartNodePresenterProvider reads it.
        this.providesSmartNodeBeanProvider =
            DoubleCheck.provider(SmartNodeModule_ProvidesSmartNodeBeanFactory.create(
                smartNodeModule));
        this.smartNodePresenterProvider =
            SmartNodePresenter_Factory.create(MembersInjectors.<SmartNodePresenter>noOp(),
                providesSmartNodeBeanProvider,
                DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
      }

      @Override
      public SmartNodePresenter presenter() {
        return smartNodePresenterProvider.get();
      }
    }
  }
}
