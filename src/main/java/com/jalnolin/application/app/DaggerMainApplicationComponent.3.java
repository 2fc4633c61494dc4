package com.jalnolin.application.app;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity_MembersInjector;
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.gdb.GeoMapActivity_MembersInjector;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
import com.jalnolin.application.inspections.planuser.PlanUserActivity_MembersInjector;
import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.application.maintenance.MaintenanceHelper_Factory;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity_MembersInjector;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity_MembersInjector;
import com.jalnolin.application.node.NodeOutboundActivity;
import com.jalnolin.application.node.NodeOutboundActivity_MembersInjector;
import com.jalnolin.application.operticket.OperTicketActivity;
import com.jalnolin.application.operticket.OperTicketActivity_MembersInjector;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.about.AboutActivity_MembersInjector;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity_MembersInjector;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity_MembersInjector;
import com.jalnolin.application.station.v2.StationActivityV2_MembersInjector;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity_MembersInjector;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity_MembersInjector;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity_MembersInjector;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity_MembersInjector;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.tourchekin.v2.CheckInUtils_Factory;
import com.jalnolin.application.tourchekin.v2.TrackService_MembersInjector;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity_MembersInjector;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity_MembersInjector;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity_MembersInjector;
import com.jalnolin.application.yunxin.YunXinLoginActivity_MembersInjector;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.event.EventsDataSource;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.event.EventsRepositoryModule_ProvideEventsLocalDataSourceFactory;
import com.jalnolin.common.data.event.EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory;
import com.jalnolin.common.data.event.EventsRepository_Factory;
import com.jalnolin.common.data.event.local.EventsLocalDataSource;
import com.jalnolin.common.data.event.local.EventsLocalDataSource_Factory;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource_Factory;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.inspection.InspectionModule_ProvidesInspectionLocalDataSourceFactory;
import com.jalnolin.common.data.inspection.InspectionModule_ProvidesInspetionRemoteDataSourceFactory;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.inspection.InspectionRepository_Factory;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource_Factory;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource_Factory;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.operticket.OperTicketRepository_Factory;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.plugin.LoadPluginImpl;
import com.jalnolin.common.data.plugin.LoadPluginImpl_Factory;
import com.jalnolin.common.data.plugin.PluginRepository;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.report.MonthReportRepository_Factory;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.station.StationsRepositoryModule_ProvideLocalStationsDataSourceFactory;
import com.jalnolin.common.data.station.StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory;
import com.jalnolin.common.data.station.StationsRepository_Factory;
import com.jalnolin.common.data.station.local.StationsLocalDataSource_Factory;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource_Factory;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory;
import com.jalnolin.common.data.vehicle.VehicleRepository_Factory;
import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource_Factory;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.data.workorder.WorkOrderDataSource;
import com.jalnolin.common.data.workorder.WorkOrderRepository_Factory;
import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.permission.PermissionsControllerImpl;
import com.jalnolin.common.permission.PermissionsControllerImpl_Factory;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserCompanyManagerImpl_Factory;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.user.UserModule_ProvideCompanyManagerFactory;
import com.jalnolin.common.user.UserModule_ProvideDatabaseHelperFactory;
import com.jalnolin.common.user.UserModule_ProvideILoadPluginFactory;
import com.jalnolin.common.user.UserModule_ProvideLogoutManagerFactory;
import com.jalnolin.common.user.UserModule_ProvidePermissionsControllerFactory;
import com.jalnolin.common.user.UserModule_ProvideUserContextFactory;
import com.jalnolin.common.user.UserModule_ProvideUserFactory;
import com.jalnolin.common.user.UserModule_ProvideUserIdFactory;
import com.jalnolin.common.user.UserModule_ProvidesBadgeNumberManagerFactory;
import com.jalnolin.common.widget.BaseReactUserActivity;
import com.jalnolin.common.widget.BaseReactUserActivity_MembersInjector;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.DefectListView_MembersInjector;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem_MembersInjector;
import com.jalnolin.plugin.ILoadPlugin;
import com.loveplusplus.update.UpdateChecker_MembersInjector;
import com.zxing.activity.ScanActivity_MembersInjector;
import com.zxing.activity.ScannerActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. Every Provider field here is shared by all user sessions, and
 * each UserComponentImpl reads these fields directly through the enclosing instance.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  private Provider<Context> contextProvider;

  private Provider<Logger> loggerProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<YunXinRemoteDataSource> yunXinRemoteDataSourceProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  private Provider<AppConfig> applicationConfigProvider;

  private Provider<VideoResponse> videoResponseProvider;

  private Provider<ResourceRepository> resourceRepositoryProvider;

  private Provider<MonthReportRemoteDataSource> providesMonthRemoteDataProvider;

  private Provider<MonthReportLocalDataSource> providesMonthLocalDataProvider;

  /**
   * One of several Provider<String> fields. The compiler cannot catch a mix-up between them, so
   * each must be passed exactly where its own name is expected.
   */
  private Provider<String> provideFromAppProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  /**
   * Local and remote work order sources share the type WorkOrderDataSource, so only the field name
   * tells them apart. Passing them in swapped order still compiles.
   */
  private Provider<WorkOrderDataSource> workOrderRepositoryRemoteDataSourceProvider;

  private Provider<WorkOrderDataSource> workOrderRepositoryLocalDataSourceProvider;

  private Provider<String> provideGraphUrlProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<String> provideApiUrlProvider;

  private Provider<String> provideResUrlProvider;

  private Provider<Integer> provideAppIdProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<PluginRepository> pluginRepositoryProvider;

  /**
   * Per-user graph. It is a non-static inner class, so an unqualified field name resolves to this
   * class's field when one exists and to the outer component's field otherwise. Explicit
   * DaggerMainApplicationComponent.this qualification is needed only where a name is declared in
   * both.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserCompanyManager> provideCompanyManagerProvider;

    private Provider<PermissionsControllerImpl> permissionsControllerImplProvider;

    private MembersInjector<GeoMapActivity> geoMapActivityMembersInjector;

    /**
     * This shadows the outer provideDatabaseHelperProvider. Unqualified uses inside this class get
     * the UserDatabaseHelper, while
     * DaggerMainApplicationComponent.this.provideDatabaseHelperProvider gets the
     * AppDatabaseHelper.
     */
    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

    private MembersInjector<EarnAnalyzeActivity> earnAnalyzeActivityMembersInjector;

    private MembersInjector<OperTicketActivity> operTicketActivityMembersInjector;

    private Provider<MonthReportRepository> monthReportRepositoryProvider;

    private MembersInjector<NodeOutboundActivity> nodeOutboundActivityMembersInjector;

    private Provider<MaintenanceHelper> maintenanceHelperProvider;

    private MembersInjector<MaintenanceManagerActivity> maintenanceManagerActivityMembersInjector;

    private MembersInjector<PrivateVideoFullActivity> privateVideoFullActivityMembersInjector;

    private MembersInjector<MaintenanceSimpleListActivity> maintenanceSimpleListActivityMembersInjector;

    private MembersInjector<BaseReactUserActivity> baseReactUserActivityMembersInjector;

    private MembersInjector<ProfitAnalyzeActivity> profitAnalyzeActivityMembersInjector;

    private Provider<InspectionLocalDataSource> inspectionLocalDataSourceProvider;

    private Provider<InspectionRemoteDataSource> inspectionRemoteDataSourceProvider;

    private Provider<InspectionRepository> inspectionRepositoryProvider;

    private MembersInjector<PlanUserActivity> planUserActivityMembersInjector;

    private MembersInjector<MonthReportManagerActivity> monthReportManagerActivityMembersInjector;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private MembersInjector<DeviceMaintenanceItemActivity> deviceMaintenanceItemActivityMembersInjector;

    private MembersInjector<CustomerInfosActivity> customerInfosActivityMembersInjector;

    private MembersInjector<CustomerInfoListActivity> customerInfoListActivityMembersInjector;

    private Provider<CheckInUtils> checkInUtilsProvider;

    private MembersInjector<CheckInDetailsItem> checkInDetailsItemMembersInjector;

    private MembersInjector<DefectListView> defectListViewMembersInjector;

    private MembersInjector<CheckInListActivity> checkInListActivityMembersInjector;

    private Provider<OperTicketRepository> operTicketRepositoryProvider;

    private Provider<LoadPluginImpl> loadPluginImplProvider;

    private Provider<ILoadPlugin> provideILoadPluginProvider;

    private Provider<EventsLocalDataSource> eventsLocalDataSourceProvider;

    /**
     * Local and remote events sources are both typed EventsDataSource. The repository factory at
     * the end of initialize therefore depends on argument order alone to tell them apart.
     */
    private Provider<EventsDataSource> provideEventsLocalDataSourceProvider;

    private Provider<EventsRemoteDataSource> eventsRemoteDataSourceProvider;

    private Provider<EventsDataSource> provideEventsRemoteDataSourceProvider;

    private Provider<EventsRepository> eventsRepositoryProvider;

    /**
     * Builds the user graph in dependency order. Each factory receives the current value of the
     * fields passed to it, so a provider must be assigned before any factory that takes it. Moving
     * a step above one of its inputs would hand that factory a null provider, which fails only
     * when the provider is first asked for a value.
     */
    private void initialize(UserComponentBuilder builder) {

      // DoubleCheck makes the first get() create the value and every later get() on this component
      // return that same value. So there is one user id per UserComponentImpl, and it must exist
      // before the company manager, permissions, stations, check-in and plugin providers below.
      provideUserIdProvider =
          DoubleCheck.provider(UserModule_ProvideUserIdFactory.create(builder.userModule));

      // Depends on the user id from the previous step and on outer application providers. The
      // argument order follows the factory's parameter list.
      userCompanyManagerImplProvider =
          DoubleCheck.provider(
            UserCompanyManagerImpl_Factory.create(
              mainRepositoryProvider,
              provideUserIdProvider,
              applicationConfigProvider,
              sysManRepositoryProvider,
              provideUserDataStoreProvider,
              loggerProvider, 
              provideAppIdProvider));

      // The module method turns the implementation into the UserCompanyManager it exposes.
      // Wrapping it again in DoubleCheck means every consumer in this user graph shares one
      // company manager.
      this.provideCompanyManagerProvider =
          DoubleCheck.provider(
            UserModule_ProvideCompanyManagerFactory.create(
              builder.userModule, 
              userCompanyManagerImplProvider));

      // Must be assigned before the module provider that wraps it, and before the GeoMap, scanner,
      // maintenance and About injectors that take the permissions provider.
      this.permissionsControllerImplProvider =
          DoubleCheck.provider(
            PermissionsControllerImpl_Factory.create(
              mainRepositoryProvider, provideUserIdProvider));

      providePermissionsControllerProvider =
          DoubleCheck.provider(
            UserModule_ProvidePermissionsControllerFactory.create(
              builder.userModule,
              permissionsControllerImplProvider));

      // Members injectors are not cached. Each injection pulls from the providers again, so
      // unscoped dependencies yield a fresh instance per injected object.
      this.geoMapActivityMembersInjector =
          GeoMapActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideGraphUrlProvider,
              provideUserIdProvider,
              provideAppIdProvider,
              provideCompanyManagerProvider, 
              providePermissionsControllerProvider);

      this.earnAnalyzeActivityMembersInjector =
          EarnAnalyzeActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);

      vehicleTrackActivityMembersInjector =
          VehicleTrackActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              hisDataRepositoryProvider, 
              provideLocationRepositoryProvider);

      this.operTicketActivityMembersInjector =
          OperTicketActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);

      // Not wrapped in DoubleCheck on its own, so each get() builds a new remote source. The
      // module provider wrapped next caches one, and that cached one is what the repository sees.
      stationsRemoteDataSourceProvider =
          StationsRemoteDataSource_Factory.create(
            retrofitProvider,
            provideAppIdProvider,
            provideUserIdProvider,
            provideCompanyManagerProvider,
            loggerProvider);

      provideRemoteStationsDataSourceProvider =
          DoubleCheck.provider(
            StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory.create(
            builder.stationsRepositoryModule, stationsRemoteDataSourceProvider));

      // The per-user database helper. It must be created before the stations, inspection, badge,
      // operation ticket and events sources that take it.
      this.provideDatabaseHelperProvider =
          DoubleCheck.provider(
            UserModule_ProvideDatabaseHelperFactory.create(
              builder.userModule, 
              contextProvider));

      // Takes both helpers. The first, unqualified one is the user helper, and the second is the
      // application helper. Their types differ, so swapping them would not compile.
      stationsLocalDataSourceProvider =
          StationsLocalDataSource_Factory.create(
            loggerProvider,
            provideDatabaseHelperProvider, 
            DaggerMainApplicationComponent.this.provideDatabaseHelperProvider, 
              provideCompanyManagerProvider);
              
      provideLocalStationsDataSourceProvider =
          DoubleCheck.provider(
              StationsRepositoryModule_ProvideLocalStationsDataSourceFactory
              .create(
                builder.stationsRepositoryModule, 
                stationsLocalDataSourceProvider));

      // The repository is scoped, so scanner, node outbound, station and check-in code in this
      // user graph all share one StationsRepository.
      stationsRepositoryProvider =
          DoubleCheck.provider(
            StationsRepository_Factory.create(
                provideRemoteStationsDataSourceProvider, provideLocalStationsDataSourceProvider));

      scanActivityMembersInjector =
          ScanActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              providePermissionsControllerProvider,
              provideCompanyManagerProvider,
              stationsRepositoryProvider,
              phyNodeRepositoryProvider);

      stationVideoManagerActivityMembersInjector =
          StationVideoManagerActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, videoResponseProvider);

      // Unscoped: every injection that asks for it gets a new MonthReportRepository. The manual
      // add and month report manager screens therefore do not share one instance.
      this.monthReportRepositoryProvider =
          MonthReportRepository_Factory.create(
              providesMonthRemoteDataProvider, providesMonthLocalDataProvider);

      // The user context must exist before the injectors for manual report, React, profit analysis
      // and update checker, which take it.
      provideUserContextProvider =
          DoubleCheck.provider(UserModule_ProvideUserContextFactory.create(builder.userModule));

      reportManualAddActivityMembersInjector =
          ReportManualAddActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideUserIdProvider,
              monthReportRepositoryProvider,
              qiniuServiceProvider,
              provideUserContextProvider,
              resourceRepositoryProvider);

      this.nodeOutboundActivityMembersInjector =
          NodeOutboundActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              dataDictRepositoryProvider,
              phyNodeRepositoryProvider,
              stationsRepositoryProvider);

      // Unscoped and built from the application-level sources. The argument order is local then
      // remote, and both are WorkOrderDataSource, so this order is not type-checked.
      workOrderRepositoryProvider =
          WorkOrderRepository_Factory.create(
            workOrderRepositoryLocalDataSourceProvider,
            workOrderRepositoryRemoteDataSourceProvider);

      // Unscoped, so every MaintenanceHelper get() also creates a new work order repository
      // through the provider above.
      this.maintenanceHelperProvider =
          MaintenanceHelper_Factory.create(
              dataDictRepositoryProvider,
              workOrderRepositoryProvider,
              provideCompanyManagerProvider,
              providePermissionsControllerProvider);

      this.maintenanceManagerActivityMembersInjector =
          MaintenanceManagerActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, maintenanceHelperProvider);

      this.privateVideoFullActivityMembersInjector =
          PrivateVideoFullActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, videoResponseProvider);

      this.maintenanceSimpleListActivityMembersInjector =
          MaintenanceSimpleListActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, maintenanceHelperProvider);

      workOrderEditRateActivityMembersInjector =
          WorkOrderEditRateActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, workOrderRepositoryProvider);

      stationActivityV2MembersInjector =
          StationActivityV2_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, stationsRepositoryProvider);

      // Scoped to this user graph. The provider is built but not passed to any injector assigned
      // in this method.
      provideLogoutManagerProvider =
          DoubleCheck.provider(
            UserModule_ProvideLogoutManagerFactory.create(
                builder.userModule, provideApplicationProvider));

      // Uses the user database helper. It must precede the About, update checker, work order
      // manager and plugin loader steps, which take this provider.
      providesBadgeNumberManagerProvider =
          DoubleCheck.provider(
            UserModule_ProvidesBadgeNumberManagerFactory.create(
              builder.userModule,
              loggerProvider,
              provideDatabaseHelperProvider));

      scannerActivityMembersInjector =
          ScannerActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              providePermissionsControllerProvider,
              provideCompanyManagerProvider);

      this.baseReactUserActivityMembersInjector =
          BaseReactUserActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideCompanyManagerProvider,
              provideUserContextProvider);

      this.profitAnalyzeActivityMembersInjector =
          ProfitAnalyzeActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideCompanyManagerProvider,
              provideUserContextProvider);

      // A new local inspection source per get(). The module provider below caches the one the
      // repository uses.
      this.inspectionLocalDataSourceProvider =
          InspectionLocalDataSource_Factory.create(
              provideDatabaseHelperProvider,
              provideCompanyManagerProvider,
              loggerProvider);

      providesInspectionLocalDataSourceProvider =
          DoubleCheck.provider(InspectionModule_ProvidesInspectionLocalDataSourceFactory.create(
                builder.inspectionModule, inspectionLocalDataSourceProvider));

      // Uses only application-level Retrofit and logger, so it has no ordering tie to the user
      // helpers.
      this.inspectionRemoteDataSourceProvider =
          InspectionRemoteDataSource_Factory.create(retrofitProvider, loggerProvider);

      providesInspetionRemoteDataSourceProvider =
          DoubleCheck.provider(InspectionModule_ProvidesInspetionRemoteDataSourceFactory.create(
                  builder.inspectionModule, inspectionRemoteDataSourceProvider));

      // Scoped, and built from the two cached module sources, so the plan user screen and any
      // later consumer share one repository.
      this.inspectionRepositoryProvider =
          DoubleCheck.provider(InspectionRepository_Factory.create(
              providesInspectionLocalDataSourceProvider, providesInspetionRemoteDataSourceProvider,
              qiniuServiceProvider, provideApplicationProvider, loggerProvider));

      this.planUserActivityMembersInjector =
          PlanUserActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              sysManRepositoryProvider,
              qiniuServiceProvider,
              provideCompanyManagerProvider,
              inspectionRepositoryProvider);

      this.monthReportManagerActivityMembersInjector =
          MonthReportManagerActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideCompanyManagerProvider,
              monthReportRepositoryProvider, 
              provideUserIdProvider,
              provideAppIdProvider);

      this.aboutActivityMembersInjector =
          AboutActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              provideResUrlProvider,
              provideActivityManagerProvider,
              provideCompanyManagerProvider, 
              providePermissionsControllerProvider,
              providesBadgeNumberManagerProvider);

      this.deviceMaintenanceItemActivityMembersInjector =
          DeviceMaintenanceItemActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider,
              qiniuServiceProvider);

      this.customerInfosActivityMembersInjector =
          CustomerInfosActivity_MembersInjector.create(
              provideUserManagerProvider, 
              provideApiUrlProvider);

      this.customerInfoListActivityMembersInjector =
          CustomerInfoListActivity_MembersInjector.create(
              provideUserManagerProvider,
              provideApiUrlProvider);

      // TrackService is a service rather than an activity, and gets the location and check-in
      // repositories and the Application from the outer graph. Only its user id and company
      // manager come from this user graph.
      trackServiceMembersInjector =
          TrackService_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                  DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                  provideCompanyManagerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  provideUserIdProvider);

      updateCheckerMembersInjector =
          UpdateChecker_MembersInjector.create(
            DaggerMainApplicationComponent.this.provideApiUrlProvider,
            provideUserContextProvider,
            providesBadgeNumberManagerProvider);

      workorderManagerActivityMembersInjector =
          WorkorderManagerActivity_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  providesBadgeNumberManagerProvider);

      // Must be assigned before the YunXin login injector and CheckInUtils, which both take the
      // user provider.
      provideUserProvider =
          DoubleCheck.provider(UserModule_ProvideUserFactory.create(builder.userModule));

      yunXinLoginActivityMembersInjector =
          YunXinLoginActivity_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  DaggerMainApplicationComponent.this.yunXinRemoteDataSourceProvider,
                  provideUserProvider);

      this.checkInDetailsItemMembersInjector =
          CheckInDetailsItem_MembersInjector.create(DaggerMainApplicationComponent.this.qiniuServiceProvider);

      this.defectListViewMembersInjector =
          DefectListView_MembersInjector.create(DaggerMainApplicationComponent.this.dataDictRepositoryProvider);

      this.checkInListActivityMembersInjector =
          CheckInListActivity_MembersInjector.create(
                  DaggerMainApplicationComponent.this.provideUserManagerProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                  DaggerMainApplicationComponent.this.qiniuServiceProvider);

      // The unqualified helper here is the per-user UserDatabaseHelper. Retrofit and Application
      // are the shared outer instances.
      this.operTicketRepositoryProvider =
          DoubleCheck.provider(
            OperTicketRepository_Factory.create(
                DaggerMainApplicationComponent.this.retrofitProvider,
                provideDatabaseHelperProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider));

      // Scoped, so all check-in code in this user graph shares one CheckInUtils. It reads the
      // stations repository and the user provider, both assigned earlier.
      this.checkInUtilsProvider =
          DoubleCheck.provider(
            CheckInUtils_Factory.create(
              provideCompanyManagerProvider,
              stationsRepositoryProvider,
              provideLocationRepositoryProvider,
              provideUserProvider));

      // A new remote vehicle source per get(). The module wrapper below caches one for the
      // repository.
      vehicleRemoteDataSourceProvider =
          VehicleRemoteDataSource_Factory.create(
                  DaggerMainApplicationComponent.this.retrofitProvider, provideCompanyManagerProvider);

      provideVehicleRemoteDataSourceProvider =
          DoubleCheck.provider(VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory.create(
            builder.vehicleRepositoryModule, vehicleRemoteDataSourceProvider));

      // The module builds the local vehicle source without other dependencies, so only the module
      // instance is passed.
      provideVehicleLocalDataSourceProvider =
          DoubleCheck.provider(VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory.create(
                builder.vehicleRepositoryModule));

      vehicleRepositoryProvider =
          DoubleCheck.provider(
            VehicleRepository_Factory.create(provideVehicleRemoteDataSourceProvider,
                    provideVehicleLocalDataSourceProvider));

      // The plugin loader combines the application-level plugin repository with user-scoped
      // company, badge and user id providers. It therefore has to come after all three are
      // assigned.
      this.loadPluginImplProvider =
          DoubleCheck.provider(
            LoadPluginImpl_Factory.create(
                DaggerMainApplicationComponent.this.pluginRepositoryProvider,
                provideCompanyManagerProvider,
                providesBadgeNumberManagerProvider,
                provideUserIdProvider));

      // Exposes the cached implementation as ILoadPlugin. Both wrappers are scoped, so callers get
      // one loader per user graph.
      this.provideILoadPluginProvider =
          DoubleCheck.provider(UserModule_ProvideILoadPluginFactory
                  .create(builder.userModule, loadPluginImplProvider));

      // The application helper comes first and the user helper second. The reverse order would not
      // compile because the types differ.
      this.eventsLocalDataSourceProvider =
          EventsLocalDataSource_Factory.create(
                  DaggerMainApplicationComponent.this.provideDatabaseHelperProvider,
                  provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.loggerProvider);

      this.provideEventsLocalDataSourceProvider =
          DoubleCheck.provider(EventsRepositoryModule_ProvideEventsLocalDataSourceFactory.create(
                  builder.eventsRepositoryModule, eventsLocalDataSourceProvider));

      // Takes the user helper plus outer providers, including the String and Integer providers.
      // Those are matched to the factory only by position.
      this.eventsRemoteDataSourceProvider =
          EventsRemoteDataSource_Factory.create(
                  provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.retrofitProvider,
                  DaggerMainApplicationComponent.this.provideFromAppProvider,
                  DaggerMainApplicationComponent.this.provideAppIdProvider,
                  DaggerMainApplicationComponent.this.loggerProvider);

      this.provideEventsRemoteDataSourceProvider =
          DoubleCheck.provider(EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory.create(
                  builder.eventsRepositoryModule, eventsRemoteDataSourceProvider));

      // Local source first, then remote. Both are EventsDataSource, so swapping them compiles and
      // silently exchanges the two roles.
      this.eventsRepositoryProvider =
          DoubleCheck.provider(EventsRepository_Factory.create(
                  provideEventsLocalDataSourceProvider, provideEventsRemoteDataSourceProvider));
    }
  }
}
