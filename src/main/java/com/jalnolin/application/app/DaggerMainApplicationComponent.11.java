package com.jalnolin.application.app;
import android.app.Application;
import android.support.v4.app.FragmentManager;
import com.jalnolin.application.chart.historybarcharts.HistoryBarCharPresenter;
import com.jalnolin.application.chart.historybarcharts.HistoryBarCharPresenter_Factory;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartComponent;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartModule;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartModule_ProvideDasfIdFactory;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartModule_ProvideWorkSpaceFactory;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartModule_ProvidesAccFactory;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartComponent;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartModule;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartModule_ProvideDasTypeFactory;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartModule_ProvideIDFactory;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartModule_ProvideWorkSpaceFactory;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartPresenter;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartPresenter_Factory;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.application.company.editemployee.EditEmployeeComponent;
import com.jalnolin.application.company.editemployee.EditEmployeeContract;
import com.jalnolin.application.company.editemployee.EditEmployeePresenter;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule;
import com.jalnolin.application.defect.defectcheck.DefectCheckBean;
import com.jalnolin.application.defect.defectcheck.DefectCheckComponent;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule_ProidesDefectJsFactory;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule_ProvidesDefectChectBeanFactory;
import com.jalnolin.application.defect.defectcheck.DefectCheckPresenter;
import com.jalnolin.application.defect.defectcheck.DefectCheckPresenter_Factory;
import com.jalnolin.application.defect.defectdetails.DefectDetailsComponent;
import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment;
import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment_MembersInjector;
import com.jalnolin.application.defect.defectdetails.DefectDetailsModule;
import com.jalnolin.application.defect.defectdetails.DefectDetailsPresenter;
import com.jalnolin.application.defect.defectdetails.DefectDetailsPresenter_Factory;
import com.jalnolin.application.defect.defectlist.DefectListComponent;
import com.jalnolin.application.defect.defectlist.DefectListModule;
import com.jalnolin.application.defect.defectlist.DefectListModule_ProvideBeanFactory;
import com.jalnolin.application.defect.defectlist.DefectListModule_ProvideStaionFactory;
import com.jalnolin.application.defect.defectlist.DefectListPresenter;
import com.jalnolin.application.defect.defectlist.DefectListPresenter_Factory;
import com.jalnolin.application.station.picker.StationPickerComponent;
import com.jalnolin.application.station.picker.StationPickerModule;
import com.jalnolin.application.station.picker.StationPickerModule_ProvideCheckedStationsFactory;
import com.jalnolin.application.station.picker.StationPickerModule_ProvideCompanyIdFactory;
import com.jalnolin.application.station.picker.StationPickerPresenter;
import com.jalnolin.application.station.picker.StationPickerPresenter_Factory;
import com.jalnolin.application.station.picker2.StationPickerComponent2;
import com.jalnolin.application.station.picker2.StationPickerModule2;
import com.jalnolin.application.station.picker2.StationPickerPresenter2;
import com.jalnolin.application.station.picker2.StationPickerPresenter2_Factory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter_Factory;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

/**
 * Root of the object graph. The application-wide providers held here are shared by every nested
 * component below. Each nested class reaches them through DaggerMainApplicationComponent.this, so
 * all of them resolve against one root instance.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  /**
   * Non-static inner class: every component nested in it reads user-level providers (user id,
   * company manager, permissions, user database) from the UserComponentImpl instance that created
   * it. Two user components never share those providers.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<EventsRepository> eventsRepositoryProvider;

    private Provider<MonthReportRepository> monthReportRepositoryProvider;

    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<PermissionsController> providePermissionsControllerProvider;

    private Provider<Long> provideUserIdProvider;

    private Provider<StationsRepository> stationsRepositoryProvider;

    private Provider<WorkOrderRepository> workOrderRepositoryProvider;

    private final class DefectCheckComponentImpl implements DefectCheckComponent {
      private Provider<DefectCheckPresenter> defectCheckPresenterProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<DefectBean> proidesDefectJsProvider;

      private Provider<DefectCheckBean> providesDefectChectBeanProvider;

      private final DefectCheckModule defectCheckModule;

      private DefectCheckComponentImpl(DefectCheckModule defectCheckModule) {
        // Throws NullPointerException on a null module before initialize() runs, so no factory
        // below is ever built around a null module.
        this.defectCheckModule = Preconditions.checkNotNull(defectCheckModule);
        initialize();
      }

      /**
       * Order matters here. Each factory captures the provider field's current value when create()
       * is called, so a provider must be assigned before it is passed on. Moving the presenter
       * factory above the bean providers would hand it null providers.
       */
      private void initialize() {
        // DoubleCheck memoizes: the module method runs at most once per DefectCheckComponentImpl,
        // and every presenter built by this component gets the same DefectBean and DefectCheckBean
        // objects.
        this.proidesDefectJsProvider =
            DoubleCheck.provider(DefectCheckModule_ProidesDefectJsFactory.create(defectCheckModule));

        this.providesDefectChectBeanProvider =
            DoubleCheck.provider(
                DefectCheckModule_ProvidesDefectChectBeanFactory.create(defectCheckModule));

        // Not memoized: every get() builds a new DefectRepository over the shared remote and local
        // data sources. Each component class creates its own factory, so repositories are never
        // shared across components.
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(
                DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);

        // The no-op members injector means the presenter receives everything through its
        // constructor. The arguments are matched by position only, so the order must follow
        // DefectCheckPresenter's constructor.
        this.defectCheckPresenterProvider =
            DefectCheckPresenter_Factory.create(
                MembersInjectors.noOp(),
                proidesDefectJsProvider,
                providesDefectChectBeanProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                DaggerMainApplicationComponent.this.provideUserDataStoreProvider,
                defectRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.workOrderRepositoryProvider);
      }

      @Override
      public DefectCheckPresenter presenter() {
        // Unscoped provider: each call returns a new presenter with its own repository, while the
        // two beans stay the same objects across calls.
        return defectCheckPresenterProvider.get();
      }
    }

    private final class DefectDetailsComponentImpl implements DefectDetailsComponent {
      private MembersInjector<DefectDetailsFragment> defectDetailsFragmentMembersInjector;

      private Provider<DefectDetailsPresenter> defectDetailsPresenterProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private final DefectDetailsModule defectDetailsModule;

      private DefectDetailsComponentImpl(DefectDetailsModule defectDetailsModule) {
        this.defectDetailsModule = Preconditions.checkNotNull(defectDetailsModule);
        initialize();
      }

      private void initialize() {
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(
                DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);

        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);

        // provideUserIdProvider is a Provider<Long> and is bound to its constructor parameter by
        // position alone. Swapping it with another Long provider would still compile but would
        // pass the wrong value.
        this.defectDetailsPresenterProvider =
            DefectDetailsPresenter_Factory.create(
                MembersInjectors.noOp(),
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                defectRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                objectModelRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider);

        // Injects only the RxBus and data dictionary fields. The fragment is expected to obtain
        // its presenter via Presenter(), not through this injector.
        this.defectDetailsFragmentMembersInjector =
            DefectDetailsFragment_MembersInjector.create(
                DaggerMainApplicationComponent.this.rxBusProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
      }

      @Override
      public DefectDetailsPresenter Presenter() {
        return defectDetailsPresenterProvider.get();
      }

      @Override
      public void inject(DefectDetailsFragment fragment) {
        // Writes the fields on every call; injecting the same fragment twice overwrites them with
        // the same shared instances.
        defectDetailsFragmentMembersInjector.injectMembers(fragment);
      }
    }

    private final class DefectListComponentImpl implements DefectListComponent {
      private Provider<DefectListPresenter> defectListPresenterProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider provideBeanProvider;

      private Provider<Long> provideStaionProvider;

      private final DefectListModule defectListModule;

      private DefectListComponentImpl(DefectListModule defectListModule) {
        this.defectListModule = Preconditions.checkNotNull(defectListModule);
        initialize();
      }

      private void initialize() {
        // Station id and bean are memoized, so every DefectListPresenter from this component sees
        // the values the module returned on the first call.
        this.provideStaionProvider =
            DoubleCheck.provider(DefectListModule_ProvideStaionFactory.create(defectListModule));

        this.provideBeanProvider =
            DoubleCheck.provider(DefectListModule_ProvideBeanFactory.create(defectListModule));

        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);

        this.defectRepositoryProvider =
            DefectRepository_Factory.create(
                DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);

        this.defectListPresenterProvider =
            DefectListPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideStaionProvider,
                provideBeanProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                objectModelRepositoryProvider,
                defectRepositoryProvider);
      }

      @Override
      public DefectListPresenter presenter() {
        return defectListPresenterProvider.get();
      }
    }

    private final class AlarmComponentImpl implements AlarmComponent {
      private Provider<AlarmPresenter> alarmPresenterProvider;

      private Provider<Long> provideStationIdProvider;

      private final AlarmModule alarmModule;

      private AlarmComponentImpl(AlarmModule alarmModule) {
        this.alarmModule = Preconditions.checkNotNull(alarmModule);
        initialize();
      }

      private void initialize() {
        // Memoized: the station id is read from the module once per AlarmComponentImpl, even if
        // presenter() is called repeatedly.
        this.provideStationIdProvider =
            DoubleCheck.provider(AlarmModule_ProvideStationIdFactory.create(alarmModule));

        // provideDatabaseHelperProvider here is the user-scoped one from UserComponentImpl, which
        // shadows the root's application database helper of the same name.
        this.alarmPresenterProvider =
            AlarmPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideStationIdProvider,
                UserComponentImpl.this.provideDatabaseHelperProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.eventsRepositoryProvider);
      }

      @Override
      public AlarmPresenter presenter() {
        return alarmPresenterProvider.get();
      }
    }

    private final class HistoryBarChartComponentImpl implements HistoryBarChartComponent {
      private Provider<HistoryBarCharPresenter> historyBarCharPresenterProvider;

      private Provider<Long> provideDasfIdProvider;

      private Provider<Integer> provideWorkSpaceProvider;

      private Provider<Integer> providesAccProvider;

      private final HistoryBarChartModule historyBarChartModule;

      private HistoryBarChartComponentImpl(HistoryBarChartModule historyBarChartModule) {
        this.historyBarChartModule = Preconditions.checkNotNull(historyBarChartModule);
        initialize();
      }

      private void initialize() {
        // These three providers are not memoized, so the module methods run again each time a
        // presenter is built.
        this.provideDasfIdProvider =
            HistoryBarChartModule_ProvideDasfIdFactory.create(historyBarChartModule);

        this.providesAccProvider =
            HistoryBarChartModule_ProvidesAccFactory.create(historyBarChartModule);

        this.provideWorkSpaceProvider =
            HistoryBarChartModule_ProvideWorkSpaceFactory.create(historyBarChartModule);

        // providesAccProvider and provideWorkSpaceProvider are both Provider<Integer>, and
        // provideDasfIdProvider and provideUserIdProvider are both Provider<Long>. Only the
        // argument position keeps them apart, so reordering compiles but mixes the values.
        this.historyBarCharPresenterProvider =
            HistoryBarCharPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideDasfIdProvider,
                providesAccProvider,
                UserComponentImpl.this.provideUserIdProvider,
                provideWorkSpaceProvider,
                DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.measRepositoryProvider);
      }

      @Override
      public HistoryBarCharPresenter presenter() {
        return historyBarCharPresenterProvider.get();
      }
    }

    private final class HistoryLineChartComponentImpl implements HistoryLineChartComponent {
      private Provider<HistoryLineChartPresenter> historyLineChartPresenterProvider;

      private Provider<Integer> provideDasTypeProvider;

      private Provider<Long> provideIDProvider;

      private Provider<Integer> provideWorkSpaceProvider;

      private final HistoryLineChartModule historyLineChartModule;

      private HistoryLineChartComponentImpl(HistoryLineChartModule historyLineChartModule) {
        this.historyLineChartModule = Preconditions.checkNotNull(historyLineChartModule);
        initialize();
      }

      private void initialize() {
        // Not memoized, so the module is queried anew for every presenter built.
        this.provideIDProvider =
            HistoryLineChartModule_ProvideIDFactory.create(historyLineChartModule);

        this.provideDasTypeProvider =
            HistoryLineChartModule_ProvideDasTypeFactory.create(historyLineChartModule);

        this.provideWorkSpaceProvider =
            HistoryLineChartModule_ProvideWorkSpaceFactory.create(historyLineChartModule);

        // Same positional pairing as the bar chart: provideIDProvider and provideUserIdProvider
        // are both Long, and provideDasTypeProvider and provideWorkSpaceProvider are both Integer.
        // Order must follow HistoryLineChartPresenter's constructor.
        this.historyLineChartPresenterProvider =
            HistoryLineChartPresenter_Factory.create(
                MembersInjectors.noOp(),
                provideIDProvider,
                provideDasTypeProvider,
                UserComponentImpl.this.provideUserIdProvider,
                provideWorkSpaceProvider,
                DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.measRepositoryProvider);
      }

      @Override
      public HistoryLineChartPresenter presenter() {
        return historyLineChartPresenterProvider.get();
      }
    }

    private final class StationPickerComponent2Impl implements StationPickerComponent2 {
      private Provider<StationPickerPresenter2> stationPickerPresenter2Provider;

      private final StationPickerModule2 stationPickerModule2;

      private StationPickerComponent2Impl(StationPickerModule2 stationPickerModule2) {
        // The module is null-checked but none of its methods feed the presenter; all dependencies
        // come from the user and root scopes.
        this.stationPickerModule2 = Preconditions.checkNotNull(stationPickerModule2);
        initialize();
      }

      private void initialize() {
        // provideAppIdProvider (Integer) and provideUserIdProvider (Long) come from different
        // scopes; the app id is fixed for the application, the user id per user component.
        this.stationPickerPresenter2Provider =
            StationPickerPresenter2_Factory.create(
                MembersInjectors.noOp(),
                UserComponentImpl.this.stationsRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.monthReportRepositoryProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public StationPickerPresenter2 presenter() {
        // Unscoped: each call builds a new StationPickerPresenter2.
        return stationPickerPresenter2Provider.get();
      }
    }

    private final class StationPickerComponentImpl implements StationPickerComponent {
      private Provider<long[]> provideCheckedStationsProvider;

      private Provider<Long> provideCompanyIdProvider;

      private Provider<StationPickerPresenter> stationPickerPresenterProvider;

      private final StationPickerModule stationPickerModule;

      private StationPickerComponentImpl(StationPickerModule stationPickerModule) {
        this.stationPickerModule = Preconditions.checkNotNull(stationPickerModule);
        initialize();
      }

      private void initialize() {
        // Company id and checked stations are not memoized. They are still read only once per
        // component, because the presenter that consumes them is memoized below.
        this.provideCompanyIdProvider =
            StationPickerModule_ProvideCompanyIdFactory.create(stationPickerModule);

        this.provideCheckedStationsProvider =
            StationPickerModule_ProvideCheckedStationsFactory.create(stationPickerModule);

        // Unlike the other components, the presenter is wrapped in DoubleCheck. presenter()
        // returns the same StationPickerPresenter for the life of this component, and the module
        // values are fixed at its first construction.
        this.stationPickerPresenterProvider =
            DoubleCheck.provider(
                StationPickerPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    provideCompanyIdProvider,
                    provideCheckedStationsProvider,
                    UserComponentImpl.this.stationsRepositoryProvider));
      }

      @Override
      public StationPickerPresenter presenter() {
        // Repeated calls return one shared presenter, so state held in it survives between callers
        // of this component.
        return stationPickerPresenterProvider.get();
      }
    }

    private final class EditEmployeeComponentImpl implements EditEmployeeComponent {
      private MembersInjector<EditEmployeeActivity> editEmployeeActivityMembersInjector;

      private Provider<EditEmployeePresenter> editEmployeePresenterProvider;

      private Provider<EditEmployeeContract.View> provideEditContractViewProvider;

      private Provider<Long> provideStationIdProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private final EditEmployeePresenterModule editEmployeePresenterModule;

      private final ActivityModule activityModule;

      /**
       * Both modules are required. They are checked in field order, so a null presenter module
       * throws before the activity module is looked at.
       */
      private EditEmployeeComponentImpl(
          EditEmployeePresenterModule editEmployeePresenterModule,
          ActivityModule activityModule) {
        this.editEmployeePresenterModule = Preconditions.checkNotNull(editEmployeePresenterModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }
    }
  }
}
