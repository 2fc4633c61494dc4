package com.jalnolin.application.app;
import android.app.Application;
import com.jalnolin.application.chart.editdata.EditChartComponent;
import com.jalnolin.application.chart.editdata.EditChartModule;
import com.jalnolin.application.chart.editdata.EditChartPresenter;
import com.jalnolin.application.chart.editdata.EditChartPresenter_Factory;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigComponent;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigModule;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigPresenter;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigPresenter_Factory;
import com.jalnolin.application.electricaltest.ElectricalTestComponent;
import com.jalnolin.application.electricaltest.ElectricalTestModule;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestComponent;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestModule;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestPresenter;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestPresenter_Factory;
import com.jalnolin.application.electricaltest.testrecord.TestRecordComponent;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule;
import com.jalnolin.application.electricaltest.testremind.TestRemindComponent;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.testremind.TestRemindPresenter;
import com.jalnolin.application.electricaltest.testremind.TestRemindPresenter_Factory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanBean;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule_ProvidesPlanBeanFactory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter_Factory;
import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule_ProvidesContainerFactory;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter_Factory;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationComponent;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationModule;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter_Factory;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter_Factory;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt_Factory;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsComponent;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsModule;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsPresenter;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListComponent;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListModule;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter_Factory;
import com.jalnolin.application.workorder.eventmanager.EventSelectBean;
import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule_ProvidesEventSelectBeanFactory;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter_Factory;
import com.jalnolin.application.workorder.redeploy.RedeployComponent;
import com.jalnolin.application.workorder.redeploy.RedeployModule;
import com.jalnolin.application.workorder.redeploy.RedeployPresenter;
import com.jalnolin.application.workorder.redeploy.RedeployPresenter_Factory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger-generated main application component: the nested user-scoped component
// implementations and their presenter wiring.
public final class DaggerMainApplicationComponent implements MainApplicationComponent {

  /**
   * Application-level providers are declared on the outer component so that every nested
   * user-scoped component can read them directly from the enclosing instance.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;
  private Provider<RealDataRepository> realDataRepositoryProvider;
  private Provider<MainRepository> mainRepositoryProvider;
  private Provider<LocationRepository> provideLocationRepositoryProvider;
  private Provider<DataDictRepository> dataDictRepositoryProvider;
  private Provider<QiniuService> qiniuServiceProvider;
  private Provider<SmsService> smsServiceProvider;
  private Provider<SysManRepository> sysManRepositoryProvider;
  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;
  /**
   * The app id is an Integer, while the user id below is a Long. Factories that take both must
   * receive them in their own positions.
   */
  private Provider<Integer> provideAppIdProvider;

  /**
   * Holds the providers tied to one signed-in user. Every feature component below is an inner
   * class, so each one reads these providers and the application-level ones from the instances
   * that enclose it.
   */
  private final class UserComponentImpl implements UserComponent {

    private Provider<SysUser> provideUserProvider;

    private Provider<Long> provideUserIdProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    /**
     * Builds the check-in list presenter from the parent's Qiniu, tour check-in, company manager
     * and user id providers.
     */
    private final class CheckInListComponentImpl implements CheckInListComponent {
      private final CheckInListModule checkInListModule;

      private Provider<CheckInListPresenter> checkInListPresenterProvider;

      private CheckInListComponentImpl(CheckInListModule checkInListModule) {
        // A null module throws NullPointerException here, before initialize() runs, so no
        // half-wired component is ever returned.
        this.checkInListModule = Preconditions.checkNotNull(checkInListModule);

        // initialize() must run after the module field is assigned, because the module factories
        // created in initialize() read that field.
        initialize();
      }

      /**
       * The raw or generic provider arguments passed to the factories are unchecked conversions,
       * which this annotation silences.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {

        // The noOp members injector means nothing is injected into the presenter's fields or
        // methods after it is constructed. Every dependency arrives through the factory's
        // arguments, which must stay in the same order as the factory's create parameters.
        this.checkInListPresenterProvider =
            CheckInListPresenter_Factory.create(
                MembersInjectors.<CheckInListPresenter>noOp(),
                qiniuServiceProvider,
                tourCheckInRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider);

      }

      /**
       * Each call asks the factory for a presenter. A generated Dagger factory that is not wrapped
       * in DoubleCheck builds a new instance on every get().
       */
      @Override
      public CheckInListPresenter presenter() {
        return checkInListPresenterProvider.get();
      }
    }

    private final class PathMapListComponentImpl implements PathMapListComponent {
      private final PathMapListModule pathMapListModule;

      private Provider<PathMapListPresenter> pathMapListPresenterProvider;

      /**
       * A raw Provider whose value is handed to the presenter factory through an unchecked
       * conversion.
       */
      private Provider providesContainerProvider;

      private PathMapListComponentImpl(PathMapListModule pathMapListModule) {
        this.pathMapListModule = Preconditions.checkNotNull(pathMapListModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // This provider is not wrapped in DoubleCheck, so the module's container method runs again
        // each time a presenter is built.
        this.providesContainerProvider = PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);

        // This must come after the container provider is assigned, because the factory captures
        // the provider reference at create time. If the order were reversed, the factory would
        // hold null.
        this.pathMapListPresenterProvider =
            PathMapListPresenter_Factory.create(
                MembersInjectors.<PathMapListPresenter>noOp(),
                providesContainerProvider,
                dataDictRepositoryProvider,
                providePermissionsControllerProvider,
                provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider);

      }

      @Override
      public PathMapListPresenter presenter() {
        return pathMapListPresenterProvider.get();
      }

      /**
       * Each call builds a new path-station subcomponent. It shares the providers of this
       * component and of the user component, but has none of its own state.
       */
      @Override
      public PathStationComponent pathStationComponent(PathStationModule pathStationModule) {
        return new PathStationComponentImpl(pathStationModule);
      }

      private final class PathStationComponentImpl implements PathStationComponent {
        private final PathStationModule pathStationModule;

        private Provider<PathStationPresenter> pathStationPresenterProvider;

        private PathStationComponentImpl(PathStationModule pathStationModule) {
          this.pathStationModule = Preconditions.checkNotNull(pathStationModule);

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Only repositories and controllers from the enclosing components are needed here. The
          // path-station module is checked and stored, but it is not read by this wiring.
          this.pathStationPresenterProvider =
              PathStationPresenter_Factory.create(
                  dataDictRepositoryProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider
              );

        }

        @Override
        public PathStationPresenter presenter() {
          return pathStationPresenterProvider.get();
        }

      }
    }


  /**
   * Has no providers of its own. It only hands out child components, and each factory call builds
   * a fresh child from the module it is given.
   */
  private final class ElectricalTestComponentImpl implements ElectricalTestComponent {
      private final ElectricalTestModule electricalTestModule;

      private ElectricalTestComponentImpl(ElectricalTestModule electricalTestModule) {
        this.electricalTestModule = Preconditions.checkNotNull(electricalTestModule);
      }

      @Override
      public TestRecordComponent testRecordComponent(TestRecordModule testRecordModule) {
        return new TestRecordComponentImpl(testRecordModule);
      }

      @Override
      public TestRemindComponent testRemindComponent(TestRemindModule testRemindModule) {
        return new TestRemindComponentImpl(testRemindModule);
      }

      private final class TestRemindComponentImpl implements TestRemindComponent {
        private final TestRemindModule testRemindModule;

        private Provider<TestRemindPresenter> testRemindPresenterProvider;

        /**
         * A raw Provider, wrapped in DoubleCheck in initialize().
         */
        private Provider providesContainerProvider;

        private TestRemindComponentImpl(TestRemindModule testRemindModule) {
          this.testRemindModule = Preconditions.checkNotNull(testRemindModule);

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // DoubleCheck memoizes the module's container, so every presenter obtained from this
          // component shares one instance. Without the wrapper, each presenter would get its own
          // container.
          this.providesContainerProvider =
              DoubleCheck.provider(
                  TestRemindModule_ProvidesContainerFactory.create(testRemindModule));

          // The container provider must already be assigned when this factory is created, because
          // the factory keeps the reference it receives.
          this.testRemindPresenterProvider =
              TestRemindPresenter_Factory.create(
                  MembersInjectors.<TestRemindPresenter>noOp(),
                  providesContainerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  dataDictRepositoryProvider,
                  provideCompanyManagerProvider,
                  provideApplicationProvider);
        }

        @Override
        public TestRemindPresenter presenter() {
          return testRemindPresenterProvider.get();
        }

      }

      private final class TestRecordComponentImpl implements TestRecordComponent {
        private Provider providesContainerProvider;
      }
    }

    /**
     * Wires the electrical-test edit presenter with a container that is memoized per component
     * instance.
     */
    private final class EditElecTestComponentImpl implements EditElecTestComponent {
      private final EditElecTestModule editElecTestModule;

      private Provider<EditElecTestPresenter> editElecTestPresenterProvider;

      private Provider providesContainerProvider;

      private EditElecTestComponentImpl(EditElecTestModule editElecTestModule) {
        this.editElecTestModule = Preconditions.checkNotNull(editElecTestModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // A single container is shared by all presenters from one component instance. A new
        // component gets a new container.
        this.providesContainerProvider =
            DoubleCheck.provider(
                EditElecTestModule_ProvidesContainerFactory.create(editElecTestModule));

        // This must follow the container assignment. The factory receives the memoized provider,
        // not the raw module factory.
        this.editElecTestPresenterProvider =
            EditElecTestPresenter_Factory.create(
                MembersInjectors.<EditElecTestPresenter>noOp(),
                providesContainerProvider,
                qiniuServiceProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                UserComponentImpl.this.workOrderRepositoryProvider);
      }

      @Override
      public EditElecTestPresenter presenter() {
        return editElecTestPresenterProvider.get();
      }
    }

    /**
     * Needs only the history-data repository and the current user's id.
     */
    private final class EditChartComponentImpl implements EditChartComponent {
      private final EditChartModule editChartModule;

      private Provider<EditChartPresenter> editChartPresenterProvider;

      private EditChartComponentImpl(EditChartModule editChartModule) {
        this.editChartModule = Preconditions.checkNotNull(editChartModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.editChartPresenterProvider =
            EditChartPresenter_Factory.create(
                hisDataRepositoryProvider,
                provideUserIdProvider);
      }

      @Override
      public EditChartPresenter presenter() {
        return editChartPresenterProvider.get();
      }
    }

    /**
     * Wires the plan presenter with a PlanBean supplied by the module.
     */
    private final class PlanComponentImpl implements PlanComponent {
      private final PlanModule planModule;

      private Provider<PlanPresenter> planPresenterProvider;

      private Provider<PlanBean> providesPlanBeanProvider;

      private PlanComponentImpl(PlanModule planModule) {
        this.planModule = Preconditions.checkNotNull(planModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The PlanBean is created once per component and then reused by every presenter requested
        // from it.
        this.providesPlanBeanProvider =
            DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));

        // Reads providesPlanBeanProvider, so it must stay after the assignment above.
        this.planPresenterProvider =
            PlanPresenter_Factory.create(
                MembersInjectors.<PlanPresenter>noOp(),
                provideApplicationProvider,
                providesPlanBeanProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public PlanPresenter presenter() {
        return planPresenterProvider.get();
      }
    }

    /**
     * Builds the station record list presenter for the current user and company.
     */
    private final class InspectionStationRecordListComponentImpl implements InspectionStationRecordListComponent {
      private final InspectionStationRecordListModule inspectionStationRecordListModule;

      private Provider<InspectionStationRecordListPresenter> inspectionStationRecordListPresenterProvider;

      private InspectionStationRecordListComponentImpl(InspectionStationRecordListModule inspectionStationRecordListModule) {
        this.inspectionStationRecordListModule = Preconditions.checkNotNull(inspectionStationRecordListModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.inspectionStationRecordListPresenterProvider =
            InspectionStationRecordListPresenter_Factory.create(
                MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
                provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                dataDictRepositoryProvider,
                provideUserIdProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public InspectionStationRecordListPresenter presenter() {
        return inspectionStationRecordListPresenterProvider.get();
      }
    }

    /**
     * Exposes two presenters for record details. They share the parent providers but not each
     * other's instances.
     */
    private final class InspectionStationRecordDetailsComponentImpl implements InspectionStationRecordDetailsComponent {

      private final InspectionStationRecordDetailsModule inspectionStationRecordDetailsModule;

      private Provider<InspectionStationRecordDetailsPresenter> inspectionStationRecordDetailsPresenterProvider;

      /**
       * Unscoped, so each call to presenterInspectionDetailsKt() builds a new presenter.
       */
      private Provider<InspectionRecordDetailsPresenterKt> inspectionRecordDetailsPresenterKtProvider;

      private InspectionStationRecordDetailsComponentImpl(InspectionStationRecordDetailsModule inspectionStationRecordDetailsModule) {
        this.inspectionStationRecordDetailsModule = Preconditions.checkNotNull(inspectionStationRecordDetailsModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // This factory takes thirteen providers, and several of them sit next to others of similar
        // role. The order must match the create signature exactly.
        this.inspectionStationRecordDetailsPresenterProvider =
            InspectionStationRecordDetailsPresenter_Factory.create(
                MembersInjectors.<InspectionStationRecordDetailsPresenter>noOp(),
                UserComponentImpl.this.inspectionRepositoryProvider,
                qiniuServiceProvider,
                provideCompanyManagerProvider,
                sysManRepositoryProvider,
                tourCheckInRepositoryProvider,
                provideLocationRepositoryProvider,
                provideUserProvider,
                provideApplicationProvider,
                providePermissionsControllerProvider,
                stationsRepositoryProvider,
                smsServiceProvider,
                dataDictRepositoryProvider);

        // Uses the same inputs as the presenter above plus the real-data repository, in a
        // different order. Each factory's argument order is independent of the other's.
        this.inspectionRecordDetailsPresenterKtProvider =
                InspectionRecordDetailsPresenterKt_Factory.create(
                        MembersInjectors.<InspectionRecordDetailsPresenterKt>noOp(),
                        UserComponentImpl.this.inspectionRepositoryProvider,
                        provideCompanyManagerProvider,
                        sysManRepositoryProvider,
                        provideUserProvider,
                        smsServiceProvider,
                        provideApplicationProvider,
                        tourCheckInRepositoryProvider,
                        qiniuServiceProvider, stationsRepositoryProvider,
                        provideLocationRepositoryProvider,
                        dataDictRepositoryProvider,
                        realDataRepositoryProvider, providePermissionsControllerProvider);
      }

      @Override
      public InspectionStationRecordDetailsPresenter presenter() {
        return inspectionStationRecordDetailsPresenterProvider.get();
      }

      @Override
      public InspectionRecordDetailsPresenterKt presenterInspectionDetailsKt() {
        return inspectionRecordDetailsPresenterKtProvider.get();
      }
    }

    /**
     * Wires the event selection presenter with an EventSelectBean from the module.
     */
    private final class EventSelectComponentImpl implements EventSelectComponent {
      private final EventSelectModule eventSelectModule;

      private Provider<EventSelectPresenter> eventSelectPresenterProvider;

      private Provider<EventSelectBean> providesEventSelectBeanProvider;

      private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
        this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The EventSelectBean is memoized per component, so every presenter from one component
        // instance sees the same bean.
        this.providesEventSelectBeanProvider =
            DoubleCheck.provider(
                EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));

        // Must follow the bean assignment, because the factory captures
        // providesEventSelectBeanProvider when it is created.
        this.eventSelectPresenterProvider =
            EventSelectPresenter_Factory.create(
                MembersInjectors.<EventSelectPresenter>noOp(),
                providesEventSelectBeanProvider,
                dataDictRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                UserComponentImpl.this.eventsRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                provideApplicationProvider
            );
      }

      @Override
      public EventSelectPresenter presenter() {
        return eventSelectPresenterProvider.get();
      }
    }

    /**
     * Builds the redeploy presenter from the system-management and work-order repositories plus
     * the current company and user.
     */
    private final class RedeployComponentImpl implements RedeployComponent {
      private final RedeployModule redeployModule;

      private Provider<RedeployPresenter> redeployPresenterProvider;

      private RedeployComponentImpl(RedeployModule redeployModule) {
        this.redeployModule = Preconditions.checkNotNull(redeployModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // No members injector is passed here, unlike most factories in this class, so this create
        // call takes only the four dependency providers.
        this.redeployPresenterProvider =
            RedeployPresenter_Factory.create(
                sysManRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                UserComponentImpl.this.workOrderRepositoryProvider);
      }

      @Override
      public RedeployPresenter presenter() {
        return redeployPresenterProvider.get();
      }
    }

    /**
     * Wires the system-config apply presenter, the only one here that also receives the app id.
     */
    private final class ApplySystemConfigComponentImpl implements ApplySystemConfigComponent {
      private final ApplySystemConfigModule applySystemConfigModule;

      private Provider<ApplySystemConfigPresenter> applySystemConfigPresenterProvider;

      private ApplySystemConfigComponentImpl(ApplySystemConfigModule applySystemConfigModule) {
        this.applySystemConfigModule = Preconditions.checkNotNull(applySystemConfigModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The user id (Long) and the app id (Integer) are passed as the last two arguments, in
        // that order.
        this.applySystemConfigPresenterProvider =
            ApplySystemConfigPresenter_Factory.create(
                sysManRepositoryProvider,
                mainRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                provideAppIdProvider);
      }

      @Override
      public ApplySystemConfigPresenter presenter() {
        return applySystemConfigPresenterProvider.get();
      }
    }
  }

}
