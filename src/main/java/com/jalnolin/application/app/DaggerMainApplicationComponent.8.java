package com.jalnolin.application.app;

import android.app.Application;
import com.jalnolin.application.electricaltest.ElectricalTestComponent;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsComponent;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsModule;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsPresenter;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsPresenter_Factory;
import com.jalnolin.application.electricaltest.testrecord.TestRecordComponent;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.testrecord.TestRecordPresenter;
import com.jalnolin.application.electricaltest.testrecord.TestRecordPresenter_Factory;
import com.jalnolin.application.electricaltest.testremind.TestRemindComponent;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.testremind.TestRemindPresenter;
import com.jalnolin.application.electricaltest.testremind.TestRemindPresenter_Factory;
import com.jalnolin.application.statisticsreport.MonthReportManagerComponent;
import com.jalnolin.application.statisticsreport.MonthReportManagerModule;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsComponent;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsModule;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsPresenter;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter;
import com.jalnolin.application.trouble.TroubleManagerComponent;
import com.jalnolin.application.trouble.TroubleManagerModule;
import com.jalnolin.application.trouble.add.AddTroubleComponent;
import com.jalnolin.application.trouble.add.AddTroubleModule;
import com.jalnolin.application.trouble.add.AddTroubleModule_ProvideContainerFactory;
import com.jalnolin.application.trouble.add.AddTroublePresenter;
import com.jalnolin.application.trouble.add.AddTroublePresenter_Factory;
import com.jalnolin.application.trouble.details.TroubleDetailsComponent;
import com.jalnolin.application.trouble.details.TroubleDetailsModule;
import com.jalnolin.application.trouble.details.TroubleDetailsModule_ProvidesContainerFactory;
import com.jalnolin.application.trouble.details.TroubleDetailsPresenter;
import com.jalnolin.application.trouble.details.TroubleDetailsPresenter_Factory;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryComponent;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule_ProvidesContainerFactory;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryPresenter;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryPresenter_Factory;
import com.jalnolin.application.trouble.statistic.TroubleStatisticComponent;
import com.jalnolin.application.trouble.statistic.TroubleStatisticModule;
import com.jalnolin.application.trouble.statistic.TroubleStatisticModule_ProvidesContainerFactory;
import com.jalnolin.application.trouble.statistic.TroubleStatisticPresenter;
import com.jalnolin.application.trouble.statistic.TroubleStatisticPresenter_Factory;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectComponent;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule_ProvidesContainerFactory;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectPresenter;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectPresenter_Factory;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerComponent;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerModule;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerPresenter;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerPresenter_Factory;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.data.trouble.TroubleRepository_Factory;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root object graph. The nested components are inner classes, so each one reads the providers of
 * the instance that created it and shares the application-wide data sources held here.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<LocationRepository> provideLocationRepositoryProvider;
  private Provider<UserDataStore> provideUserDataStoreProvider;
  private Provider<QiniuService> qiniuServiceProvider;
  private Provider<DataDictRepository> dataDictRepositoryProvider;
  private Provider<DevicesRepository> devicesRepositoryProvider;
  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;
  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;
  private Provider<TroubleLocalDataSource> providesTroubleLocalDataSourceProvider;
  private Provider<TroubleRemoteDataSource> providsTroubleRemoteDataSourceProvider;
  private Provider<MeasRepository> measRepositoryProvider;
  private Provider<SysManRepository> sysManRepositoryProvider;
  private Provider<SmsService> smsServiceProvider;

  /**
   * Per-user scope. Every nested component below reads these four providers, so they must be set
   * before any nested component is built.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserCompanyManager> provideCompanyManagerProvider;
    private Provider<StationsRepository> stationsRepositoryProvider;
    private Provider<PermissionsController> providePermissionsControllerProvider;
    private Provider<VehicleRepository> vehicleRepositoryProvider;

    /**
     * Only groups the test-record component; it holds no providers of its own.
     */
    private final class ElectricalTestComponentImpl implements ElectricalTestComponent {

      /**
       * Nested two levels deep, it can use providers from this file's top-level class and from the
       * enclosing user scope.
       */
      private final class TestRecordComponentImpl implements TestRecordComponent {
        private Provider providesContainerProvider;
        private Provider<TestRecordPresenter> testRecordPresenterProvider;
        private final TestRecordModule testRecordModule;

        /**
         * The module is checked and stored before initialize() runs, because the container factory
         * captures it there. A null module throws NullPointerException here, not later on first
         * use.
         */
        private TestRecordComponentImpl(TestRecordModule testRecordModule) {
          this.testRecordModule = Preconditions.checkNotNull(testRecordModule);
          initialize();
        }

        private void initialize() {

          // DoubleCheck caches the first result, so every presenter from this component shares one
          // container instance instead of calling the module again.
          this.providesContainerProvider =
              DoubleCheck.provider(TestRecordModule_ProvidesContainerFactory.create(testRecordModule));
          // The factory captures provider references when create() runs, so the container provider
          // must be assigned first. A field still null at that moment stays null inside the
          // factory. noOp means the presenter gets everything through its constructor and nothing
          // through fields.
          this.testRecordPresenterProvider =
              TestRecordPresenter_Factory.create(MembersInjectors.<TestRecordPresenter>noOp(), providesContainerProvider, stationsRepositoryProvider, provideCompanyManagerProvider, provideApplicationProvider, qiniuServiceProvider, providePermissionsControllerProvider);
        }

        @Override
        public TestRecordPresenter presener() {
          // The presenter provider is not cached, so each call builds a new presenter. Only the
          // container inside it is shared.
          return testRecordPresenterProvider.get();
        }
      }
    }

    /**
     * Same pattern as the test-record component. Its presenter takes the user data store from the
     * top-level class as well as the user-scope providers.
     */
    private final class ElectricalTestDetailsComponentImpl implements ElectricalTestDetailsComponent {
      private Provider<ElectricalTestDetailsPresenter> electricalTestDetailsPresenterProvider;
      private Provider providesContainerProvider;
      private final ElectricalTestDetailsModule electricalTestDetailsModule;

      private ElectricalTestDetailsComponentImpl(ElectricalTestDetailsModule electricalTestDetailsModule) {
        this.electricalTestDetailsModule = Preconditions.checkNotNull(electricalTestDetailsModule);
        initialize();
      }

      private void initialize() {

        // Cached so repeated presenter() calls reuse one container for the lifetime of this
        // component.
        this.providesContainerProvider =
            DoubleCheck.provider(ElectricalTestDetailsModule_ProvidesContainerFactory.create(electricalTestDetailsModule));
        // Argument order must match the presenter factory's create() signature. A swapped pair of
        // providers with the same type would compile and wire the wrong dependency.
        this.electricalTestDetailsPresenterProvider =
            ElectricalTestDetailsPresenter_Factory.create(MembersInjectors.<ElectricalTestDetailsPresenter>noOp(), providesContainerProvider, stationsRepositoryProvider, provideApplicationProvider, providePermissionsControllerProvider, provideCompanyManagerProvider, provideUserDataStoreProvider);
      }

      @Override
      public ElectricalTestDetailsPresenter presenter() {
        return electricalTestDetailsPresenterProvider.get();
      }
    }

    private final class TestRemindComponentImpl implements TestRemindComponent {
      private Provider providesContainerProvider;
      private Provider<TestRemindPresenter> testRemindPresenterProvider;
      private final TestRemindModule testRemindModule;

      private TestRemindComponentImpl(TestRemindModule testRemindModule) {
        this.testRemindModule = Preconditions.checkNotNull(testRemindModule);
        initialize();
      }

      private void initialize() {

        // Cached container, one per component instance.
        this.providesContainerProvider =
            DoubleCheck.provider(TestRemindModule_ProvidesContainerFactory.create(testRemindModule));
        // This presenter takes no permissions controller, unlike the other test presenters.
        this.testRemindPresenterProvider =
            TestRemindPresenter_Factory.create(MembersInjectors.<TestRemindPresenter>noOp(), providesContainerProvider, stationsRepositoryProvider, dataDictRepositoryProvider, provideCompanyManagerProvider, provideApplicationProvider);
      }

      @Override
      public TestRemindPresenter presenter() {
        return testRemindPresenterProvider.get();
      }
    }

    private final class MonthReportManagerComponentImpl implements MonthReportManagerComponent {
      private Provider<MonthReportsPresenter> monthReportsPresenterProvider;
      private Provider<CustomReportListPresenter> customReportListPresenterProvider;
      private final MonthReportManagerModule monthReportManagerModule;

      /**
       * Stores the module after the null check and before initialization, like the other nested
       * components.
       */
      private MonthReportManagerComponentImpl(MonthReportManagerModule monthReportManagerModule) {
        this.monthReportManagerModule = Preconditions.checkNotNull(monthReportManagerModule);
        initialize();
      }
    }

    private final class MonthReportDetailsComponentImpl implements MonthReportDetailsComponent {
      private Provider<MonthReportDetailsPresenter> monthReportDetailsPresenterProvider;
      private final MonthReportDetailsModule monthReportDetailsModule;

      private MonthReportDetailsComponentImpl(MonthReportDetailsModule monthReportDetailsModule) {
        this.monthReportDetailsModule = Preconditions.checkNotNull(monthReportDetailsModule);
        initialize();
      }

      /**
       * No container here, so the presenter depends only on providers of the enclosing user scope.
       */
      private void initialize() {

        this.monthReportDetailsPresenterProvider =
            MonthReportDetailsPresenter_Factory.create(MembersInjectors.<MonthReportDetailsPresenter>noOp(), providePermissionsControllerProvider, provideCompanyManagerProvider);
      }

      @Override
      public MonthReportDetailsPresenter presenter() {
        return monthReportDetailsPresenterProvider.get();
      }
    }

    private final class VehiclePickerComponentImpl implements VehiclePickerComponent {
      private Provider<VehiclePickerPresenter> vehiclePickerPresenterProvider;
      private final VehiclePickerModule vehiclePickerModule;

      private VehiclePickerComponentImpl(VehiclePickerModule vehiclePickerModule) {
        this.vehiclePickerModule = Preconditions.checkNotNull(vehiclePickerModule);
        initialize();
      }

      private void initialize() {

        // The vehicle repository comes from the user scope. Presenters from different user
        // components therefore use different repository providers.
        this.vehiclePickerPresenterProvider =
            VehiclePickerPresenter_Factory.create(MembersInjectors.<VehiclePickerPresenter>noOp(), provideApplicationProvider, vehicleRepositoryProvider);
      }

      @Override
      public VehiclePickerPresenter presenter() {
        return vehiclePickerPresenterProvider.get();
      }
    }

    private final class TroubleSelectComponentImpl implements TroubleSelectComponent {
      private Provider providesContainerProvider;
      private Provider<ObjectModelRepository> objectModelRepositoryProvider;
      private Provider<TroubleRepository> troubleRepositoryProvider;
      private Provider<TroubleSelectPresenter> troubleSelectPresenterProvider;
      private final TroubleSelectModule troubleSelectModule;

      private TroubleSelectComponentImpl(TroubleSelectModule troubleSelectModule) {
        this.troubleSelectModule = Preconditions.checkNotNull(troubleSelectModule);
        initialize();
      }

      private void initialize() {

        // Not wrapped in DoubleCheck, so each presenter built here makes a fresh call to the
        // module's provides method rather than sharing one container.
        this.providesContainerProvider =
            TroubleSelectModule_ProvidesContainerFactory.create(troubleSelectModule);
        // Unscoped. Each get() builds a new repository over the shared local and remote sources,
        // and each component keeps its own provider.
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
        // Also unscoped. A new trouble repository is made per presenter, while the data sources
        // behind it come from the top-level class.
        this.troubleRepositoryProvider =
            TroubleRepository_Factory.create(providesTroubleLocalDataSourceProvider, providsTroubleRemoteDataSourceProvider);
        // The container, object-model and trouble providers must all be assigned above before this
        // line, since create() holds their current references.
        this.troubleSelectPresenterProvider =
            TroubleSelectPresenter_Factory.create(MembersInjectors.<TroubleSelectPresenter>noOp(), providesContainerProvider, objectModelRepositoryProvider, troubleRepositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, provideApplicationProvider);
      }

      @Override
      public TroubleSelectPresenter presenter() {
        return troubleSelectPresenterProvider.get();
      }
    }

    private final class TroubleDetailsComponentImpl implements TroubleDetailsComponent {
      private Provider providesContainerProvider;
      private Provider<TroubleRepository> troubleRepositoryProvider;
      private Provider<TroubleDetailsPresenter> troubleDetailsPresenterProvider;
      private final TroubleDetailsModule troubleDetailsModule;

      private TroubleDetailsComponentImpl(TroubleDetailsModule troubleDetailsModule) {
        this.troubleDetailsModule = Preconditions.checkNotNull(troubleDetailsModule);
        initialize();
      }

      private void initialize() {

        // Cached, unlike the container in the trouble-select and add-trouble components.
        this.providesContainerProvider =
            DoubleCheck.provider(TroubleDetailsModule_ProvidesContainerFactory.create(troubleDetailsModule));
        // A separate repository provider from the other trouble components, so no repository state
        // is shared between them at this level.
        this.troubleRepositoryProvider =
            TroubleRepository_Factory.create(providesTroubleLocalDataSourceProvider, providsTroubleRemoteDataSourceProvider);
        this.troubleDetailsPresenterProvider =
            TroubleDetailsPresenter_Factory.create(MembersInjectors.<TroubleDetailsPresenter>noOp(), providesContainerProvider, troubleRepositoryProvider, qiniuServiceProvider, dataDictRepositoryProvider, providePermissionsControllerProvider, provideApplicationProvider, provideCompanyManagerProvider);
      }

      @Override
      public TroubleDetailsPresenter presenter() {
        return troubleDetailsPresenterProvider.get();
      }
    }

    /**
     * Uses the widest set of dependencies in this file: fourteen providers drawn from both the
     * top-level and the user scope.
     */
    private final class AddTroubleComponentImpl implements AddTroubleComponent {
      private Provider provideContainerProvider;
      private Provider<TroubleRepository> troubleRepositoryProvider;
      private Provider<ObjectModelRepository> objectModelRepositoryProvider;
      private Provider<AddTroublePresenter> addTroublePresenterProvider;
      private final AddTroubleModule addTroubleModule;

      private AddTroubleComponentImpl(AddTroubleModule addTroubleModule) {
        this.addTroubleModule = Preconditions.checkNotNull(addTroubleModule);
        initialize();
      }

      private void initialize() {

        // Not cached, so every presenter request calls the module again for its container.
        this.provideContainerProvider =
            AddTroubleModule_ProvideContainerFactory.create(addTroubleModule);
        // The two repositories are built before the presenter factory, which needs both references
        // at create() time.
        this.troubleRepositoryProvider =
            TroubleRepository_Factory.create(providesTroubleLocalDataSourceProvider, providsTroubleRemoteDataSourceProvider);
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
        // Argument order must follow the presenter factory's signature exactly. Several of these
        // share a type with neighbours, so a reorder may not fail to compile.
        this.addTroublePresenterProvider =
            AddTroublePresenter_Factory.create(MembersInjectors.<AddTroublePresenter>noOp(), provideContainerProvider, stationsRepositoryProvider, dataDictRepositoryProvider, devicesRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, sysManRepositoryProvider, provideUserDataStoreProvider, measRepositoryProvider, troubleRepositoryProvider, provideLocationRepositoryProvider, objectModelRepositoryProvider, smsServiceProvider);
      }

      @Override
      public AddTroublePresenter prensenter() {
        return addTroublePresenterProvider.get();
      }
    }

    /**
     * Acts only as a factory for its two child components and builds no providers itself.
     */
    private final class TroubleManagerComponentImpl implements TroubleManagerComponent {
      private final TroubleManagerModule troubleManagerModule;

      /**
       * The module is only null-checked and stored. No initialize() step is needed because nothing
       * here is provided directly.
       */
      private TroubleManagerComponentImpl(TroubleManagerModule troubleManagerModule) {
        this.troubleManagerModule = Preconditions.checkNotNull(troubleManagerModule);
      }

      @Override
      public TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule troubleHistoryModule) {
        return new TroubleHistoryComponentImpl(troubleHistoryModule);
      }

      @Override
      public TroubleStatisticComponent troubleStatisticComponent(TroubleStatisticModule troubleStatisticModule) {
        return new TroubleStatisticComponentImpl(troubleStatisticModule);
      }

      private final class TroubleStatisticComponentImpl implements TroubleStatisticComponent {
        private Provider providesContainerProvider;
        private Provider<TroubleStatisticPresenter> troubleStatisticPresenterProvider;
        private final TroubleStatisticModule troubleStatisticModule;

        private TroubleStatisticComponentImpl(TroubleStatisticModule troubleStatisticModule) {
          this.troubleStatisticModule = Preconditions.checkNotNull(troubleStatisticModule);
          initialize();
        }

        private void initialize() {

          this.providesContainerProvider =
              DoubleCheck.provider(TroubleStatisticModule_ProvidesContainerFactory.create(troubleStatisticModule));
          // The container is this presenter's only dependency, so no user-scope provider needs to
          // be set for it.
          this.troubleStatisticPresenterProvider =
              TroubleStatisticPresenter_Factory.create(MembersInjectors.<TroubleStatisticPresenter>noOp(), providesContainerProvider);
        }

        @Override
        public TroubleStatisticPresenter presenter() {
          return troubleStatisticPresenterProvider.get();
        }
      }

      /**
       * Third level of nesting, so it reaches providers of the trouble manager, the user scope and
       * the top-level class.
       */
      private final class TroubleHistoryComponentImpl implements TroubleHistoryComponent {
        private Provider providesContainerProvider;
        private Provider<TroubleRepository> troubleRepositoryProvider;
        private Provider<ObjectModelRepository> objectModelRepositoryProvider;
        private Provider<TroubleHistoryPresenter> troubleHistoryPresenterProvider;
        private final TroubleHistoryModule troubleHistoryModule;

        private TroubleHistoryComponentImpl(TroubleHistoryModule troubleHistoryModule) {
          this.troubleHistoryModule = Preconditions.checkNotNull(troubleHistoryModule);
          initialize();
        }

        private void initialize() {

          // Cached container, shared by every presenter this component returns.
          this.providesContainerProvider =
              DoubleCheck.provider(TroubleHistoryModule_ProvidesContainerFactory.create(troubleHistoryModule));
          // The repositories are unscoped, so each presenter gets its own instance even though the
          // container is shared.
          this.troubleRepositoryProvider =
              TroubleRepository_Factory.create(providesTroubleLocalDataSourceProvider, providsTroubleRemoteDataSourceProvider);
          this.objectModelRepositoryProvider =
              ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          this.troubleHistoryPresenterProvider =
              TroubleHistoryPresenter_Factory.create(MembersInjectors.<TroubleHistoryPresenter>noOp(), providesContainerProvider, troubleRepositoryProvider, devicesRepositoryProvider, provideCompanyManagerProvider, providePermissionsControllerProvider, dataDictRepositoryProvider, provideApplicationProvider, objectModelRepositoryProvider);
        }

        @Override
        public TroubleHistoryPresenter presenter() {
          return troubleHistoryPresenterProvider.get();
        }
      }
    }
  }
}
