package com.jalnolin.application.app;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.jalnolin.application.StartupActivity_MembersInjector;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.filemanager.FileManagerActivity_MembersInjector;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity_MembersInjector;
import com.jalnolin.application.filemanager.service.DownloadService;
import com.jalnolin.application.filemanager.service.DownloadService_MembersInjector;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity_MembersInjector;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment_MembersInjector;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment_MembersInjector;
import com.jalnolin.application.settings.SettingsActivity_MembersInjector;
import com.jalnolin.application.settings.about.WebViewActivity_MembersInjector;
import com.jalnolin.common.accounts.Authenticator;
import com.jalnolin.common.accounts.AuthenticatorActivity;
import com.jalnolin.common.accounts.AuthenticatorActivity_MembersInjector;
import com.jalnolin.common.accounts.Authenticator_Factory;
import com.jalnolin.common.app.AppComponent;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.app.service.AuthenticatorService;
import com.jalnolin.common.app.service.AuthenticatorService_MembersInjector;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.app.service.CoreService_MembersInjector;
import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.auth.AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory;
import com.jalnolin.common.data.auth.AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory;
import com.jalnolin.common.data.auth.AuthRepository_Factory;
import com.jalnolin.common.data.auth.local.AuthLocalDataSource;
import com.jalnolin.common.data.auth.local.AuthLocalDataSource_Factory;
import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource;
import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource_Factory;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepositoryModule_ProvideDataDictLocalDataSourceFactory;
import com.jalnolin.common.data.datadictionary.DataDictRepositoryModule_ProvideDataDictRemoteDataSourceFactory;
import com.jalnolin.common.data.datadictionary.DataDictRepository_Factory;
import com.jalnolin.common.data.datadictionary.local.DataDictLocalDataSource;
import com.jalnolin.common.data.datadictionary.local.DataDictLocalDataSource_Factory;
import com.jalnolin.common.data.datadictionary.remote.DataDictRemoteDataSource;
import com.jalnolin.common.data.datadictionary.remote.DataDictRemoteDataSource_Factory;
import com.jalnolin.common.data.dataset.DataSetRepository;
import com.jalnolin.common.data.dataset.DataSetRepository_Factory;
import com.jalnolin.common.data.datcheck.DatCheckResponse;
import com.jalnolin.common.data.datcheck.DatCheckResponse_Factory;
import com.jalnolin.common.data.defect.DefectDataSource;
import com.jalnolin.common.data.defect.DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory;
import com.jalnolin.common.data.defect.DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory;
import com.jalnolin.common.data.defect.local.DefectLocalDataSource_Factory;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource_Factory;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.demand.DemandRepository_Factory;
import com.jalnolin.common.data.device.DevicesDataSource;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.device.DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory;
import com.jalnolin.common.data.device.DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory;
import com.jalnolin.common.data.device.DevicesRepository_Factory;
import com.jalnolin.common.data.device.local.DevicesLocalDataSource;
import com.jalnolin.common.data.device.local.DevicesLocalDataSource_Factory;
import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource;
import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource_Factory;
import com.jalnolin.common.data.file.FileRepository;
import com.jalnolin.common.data.file.FileRepository_Factory;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.gdb.GdbResponse_Factory;
import com.jalnolin.common.data.graph.GraphDataSource;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.graph.GraphRepositoryModule_ProvideGraphLocalDataSourceFactory;
import com.jalnolin.common.data.graph.GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory;
import com.jalnolin.common.data.graph.GraphRepository_Factory;
import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource;
import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource_Factory;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository_Factory;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainDataSource;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.MainRepositoryModule_ProvideMainRemoteDataSourceFactory;
import com.jalnolin.common.data.main.MainRepository_Factory;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository_Factory;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.meas.MeasRepository_Factory;
import com.jalnolin.common.data.objectmodel.ObjectModelModule_ProvidesObjectModeLocalFactory;
import com.jalnolin.common.data.objectmodel.ObjectModelModule_ProvidesObjectModeRemoteFactory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource_Factory;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource_Factory;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository_Factory;
import com.jalnolin.common.data.plugin.PluginRepository;
import com.jalnolin.common.data.plugin.PluginRepository_Factory;
import com.jalnolin.common.data.realdata.RealDataRepository_Factory;
import com.jalnolin.common.data.report.MonthReportRepositoryModule_ProvidesMonthLocalDataFactory;
import com.jalnolin.common.data.report.MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource_Factory;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource_Factory;
import com.jalnolin.common.data.resource.ResourceRepository_Factory;
import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory;
import com.jalnolin.common.data.schedule.ScheduleRepository_Factory;
import com.jalnolin.common.data.schedule.remote.ScheduleRemoteDataSource_Factory;
import com.jalnolin.common.data.statistic.StatisticRepository_Factory;
import com.jalnolin.common.data.sysman.SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory;
import com.jalnolin.common.data.sysman.SysManRepository_Factory;
import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource_Factory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository_Factory;
import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource_Factory;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource_Factory;
import com.jalnolin.common.data.videos.VideoResponse_Factory;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory;
import com.jalnolin.common.data.workorder.local.WorkOrderLocalDataSource_Factory;
import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource_Factory;
import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource_Factory;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider_MembersInjector;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity_MembersInjector;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.yokeyword.rxbus.RxBus;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

/**
 * Application-level component layered on an AppComponent. Objects the parent exposes (context,
 * Retrofit, preferences, config, RxBus, logger, Qiniu and SMS services) are fetched from it on
 * every get(). Repositories, data sources and module values built here are mostly wrapped in
 * DoubleCheck, so each is created once per component instance.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * Delegates to AppComponent.context() on each get(); never cached here.
   */
  private Provider<Context> contextProvider;

  /**
   * Unscoped: every get() builds a new Authenticator.
   */
  private Provider<Authenticator> authenticatorProvider;

  private MembersInjector<AuthenticatorActivity> authenticatorActivityMembersInjector;

  private MembersInjector<AuthenticatorService> authenticatorServiceMembersInjector;

  private MembersInjector<BaseUserActivity> baseUserActivityMembersInjector;

  private MembersInjector<CoreService> coreServiceMembersInjector;

  private MembersInjector<DefaultAddressProvider> defaultAddressProviderMembersInjector;

  private MembersInjector<DownloadService> downloadServiceMembersInjector;

  private MembersInjector<FileManagerActivity> fileManagerActivityMembersInjector;

  private MembersInjector<FilePreviewActivity> filePreviewActivityMembersInjector;

  private MembersInjector<ImageDetailsActivity> imageDetailsActivityMembersInjector;

  private MembersInjector<InspectionCalenderActivity> inspectionCalenderActivityMembersInjector;

  private MembersInjector<InspectionListFragment> inspectionListFragmentMembersInjector;

  private MembersInjector<InspectionMapFragment> inspectionMapFragmentMembersInjector;

  private Provider<AppConfig> applicationConfigProvider;

  private Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  private Provider<AuthRemoteDataSource> authRemoteDataSourceProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<DatCheckResponse> datCheckResponseProvider;

  private Provider<DataDictLocalDataSource> dataDictLocalDataSourceProvider;

  private Provider<DataDictRemoteDataSource> dataDictRemoteDataSourceProvider;

  private Provider<DataDictRepository> dataDictRepositoryProvider;

  private Provider<DataSetRepository> dataSetRepositoryProvider;

  private Provider<DefectRemoteDataSource> defectRemoteDataSourceProvider;

  /**
   * Both DefectDataSource fields share one type, so only the field tells local from remote.
   * Swapping them at a call site would still compile.
   */
  private Provider<DefectDataSource> defectrepositoryLocalDataSourceProvider;

  private Provider<DefectDataSource> defectrepositoryRemoteDataSourceProvider;

  private Provider<DemandRepository> demandRepositoryProvider;

  private Provider<DevicesLocalDataSource> devicesLocalDataSourceProvider;

  private Provider<DevicesRemoteDataSource> devicesRemoteDataSourceProvider;

  private Provider<DevicesRepository> devicesRepositoryProvider;

  private Provider<FileRepository> fileRepositoryProvider;

  private Provider<GdbResponse> gdbResponseProvider;

  private Provider<GraphRemoteDataSource> graphRemoteDataSourceProvider;

  private Provider<GraphRepository> graphRepositoryProvider;

  private Provider<HisDataRepository> hisDataRepositoryProvider;

  private Provider<Logger> loggerProvider;

  private Provider<MainRemoteDataSource> mainRemoteDataSourceProvider;

  private Provider<MainRepository> mainRepositoryProvider;

  private Provider<MaintenanceRespository> maintenanceRespositoryProvider;

  private Provider<MeasRepository> measRepositoryProvider;

  private Provider<MonthReportRemoteDataSource> monthReportRemoteDataSourceProvider;

  private Provider<ObjectModeRemoteDataSource> objectModeRemoteDataSourceProvider;

  private Provider<PhyNodeRepository> phyNodeRepositoryProvider;

  private Provider<PluginRepository> pluginRepositoryProvider;

  private Provider<AccountManager> provideAccountManagerProvider;

  private Provider<ActivityManager> provideActivityManagerProvider;

  /**
   * Derived once from AppConfig and then cached. A later change to the config is not seen by
   * anything that already holds this value.
   */
  private Provider<String> provideApiUrlProvider;

  /**
   * Boxed app id, computed once by the module and reused by every data source and repository that
   * takes it.
   */
  private Provider<Integer> provideAppIdProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<DataDictDataSource> provideDataDictLocalDataSourceProvider;

  private Provider<DataDictDataSource> provideDataDictRemoteDataSourceProvider;

  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  private Provider<DevicesDataSource> provideDevicesLocalDataSourceProvider;

  /**
   * Holds an AuthDataSource from AuthRepositoryModule, unlike the DevicesDataSource in
   * provideDevicesLocalDataSourceProvider. This field and provideDevicesRemoteDataSourceProvider2
   * feed only authRepositoryProvider.
   */
  private Provider<AuthDataSource> provideDevicesLocalDataSourceProvider2;

  private Provider<DevicesDataSource> provideDevicesRemoteDataSourceProvider;

  private Provider<AuthDataSource> provideDevicesRemoteDataSourceProvider2;

  private Provider<String> provideFromAppProvider;

  private Provider<GraphDataSource> provideGraphLocalDataSourceProvider;

  private Provider<GraphDataSource> provideGraphRemoteDataSourceProvider;

  /**
   * Same caching as the API URL: resolved once from AppConfig.
   */
  private Provider<String> provideGraphUrlProvider;

  private Provider<LocationRepository> provideLocationRepositoryProvider;

  private Provider<MainDataSource> provideMainRemoteDataSourceProvider;

  private Provider<Picasso> providePicassoProvider;

  /**
   * Same caching as the API URL: resolved once from AppConfig.
   */
  private Provider<String> provideResUrlProvider;

  private Provider<ScheduleDataSource> provideScheduleLocalDataSourceProvider;

  private Provider<ScheduleDataSource> provideScheduleRemoteDataSourceProvider;

  private Provider<UserManager> provideUserManagerProvider;

  // Wires the application-level providers and members injectors; order matters because
  // later factories capture providers assigned earlier.
  private void initialize(final Builder builder) {

    // Every AppComponent bridge has this shape: nothing is cached here, and a null from the parent
    // throws a NullPointerException at get() time rather than while the component is being built.
    this.contextProvider =
        new Factory<Context>() {
          // The parent reference is captured when this factory is built, so builder.appComponent
          // must already be set when initialize runs; a later change to the builder does not reach
          // this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck caches the first result and locks creation, so concurrent first calls still
    // yield a single instance per component. The same holds for every DoubleCheck.provider below.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideApplicationFactory.create(builder.mainApplicationModule));

    // Not cached here. How many Retrofit instances the data sources below see depends on the
    // parent, not on this component.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow contextProvider for the same reason: the current field value is captured, not a
    // reference to the field.
    this.provideDatabaseHelperProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideDatabaseHelperFactory.create(
                builder.mainApplicationModule, contextProvider));

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SharedPreferences get() {
            return Preconditions.checkNotNull(
                appComponent.sharedPreferences(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Returns a new UserComponentBuilder on every call, and UserManager receives the provider
    // rather than one builder, so each build gets its own builder instance.
    this.userComponentBuilderProvider =
        new Factory<UserComponent.Builder>() {
          @Override
          public UserComponent.Builder get() {
            return new UserComponentBuilder();
          }
        };

    this.applicationConfigProvider =
        new Factory<AppConfig>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppConfig get() {
            return Preconditions.checkNotNull(
                appComponent.applicationConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideAccountManagerProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideAccountManagerFactory.create(builder.mainApplicationModule));

    this.rxBusProvider =
        new Factory<RxBus>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads four providers that must already be assigned above. A Java field passed here is read
    // at this moment, so moving the block earlier would capture nulls that only fail on first use.
    this.provideUserDataStoreProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideUserDataStoreFactory.create(
                builder.mainApplicationModule,
                applicationConfigProvider,
                provideAccountManagerProvider,
                rxBusProvider,
                sharedPreferencesProvider));

    this.provideAppIdProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideAppIdFactory.create(builder.mainApplicationModule));

    this.loggerProvider =
        new Factory<Logger>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Logger get() {
            return Preconditions.checkNotNull(
                appComponent.logger(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unscoped on its own. In this method only the DoubleCheck wrapper below reads it, so that
    // path builds one MainRemoteDataSource.
    this.mainRemoteDataSourceProvider =
        MainRemoteDataSource_Factory.create(retrofitProvider, provideAppIdProvider, loggerProvider);

    this.provideMainRemoteDataSourceProvider =
        DoubleCheck.provider(
            MainRepositoryModule_ProvideMainRemoteDataSourceFactory.create(
                builder.mainRepositoryModule, mainRemoteDataSourceProvider));

    // A single MainRepository is shared by the user manager and the startup, authenticator
    // activity and Authenticator injections.
    this.mainRepositoryProvider =
        DoubleCheck.provider(MainRepository_Factory.create(provideMainRemoteDataSourceProvider));

    // Has to follow both provideUserDataStoreProvider and mainRepositoryProvider. Every injector
    // below that takes the user manager must come after this line.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideUserManagerFactory.create(
                builder.mainApplicationModule,
                userComponentBuilderProvider,
                provideUserDataStoreProvider,
                mainRepositoryProvider));

    // Members injectors hold providers, not instances. Values are resolved with get() each time an
    // object is injected, so scoping decides whether two activities share an instance.
    this.startupActivityMembersInjector =
        StartupActivity_MembersInjector.create(
            loggerProvider,
            provideAccountManagerProvider,
            mainRepositoryProvider,
            provideUserManagerProvider);

    this.authenticatorActivityMembersInjector =
        AuthenticatorActivity_MembersInjector.create(
            provideUserDataStoreProvider, mainRepositoryProvider, provideAccountManagerProvider);

    // Assigned after authenticatorActivityMembersInjector but before every injector and repository
    // that takes the API URL; the this. prefix reads the same field.
    this.provideApiUrlProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideApiUrlFactory.create(
                builder.mainApplicationModule, applicationConfigProvider));

    this.baseUserActivityMembersInjector =
        BaseUserActivity_MembersInjector.create(
            provideUserManagerProvider, this.provideApiUrlProvider);

    this.coreServiceMembersInjector =
        CoreService_MembersInjector.create(
            rxBusProvider, provideUserManagerProvider, sharedPreferencesProvider);

    // The noOp members injector means no field injection after construction, only the three
    // constructor arguments. The provider is unscoped, so each AuthenticatorService injection
    // builds its own Authenticator.
    this.authenticatorProvider =
        Authenticator_Factory.create(
            MembersInjectors.<Authenticator>noOp(),
            contextProvider,
            mainRepositoryProvider,
            provideAccountManagerProvider);

    this.authenticatorServiceMembersInjector =
        AuthenticatorService_MembersInjector.create(authenticatorProvider);

    this.inspectionCalenderActivityMembersInjector =
        InspectionCalenderActivity_MembersInjector.create(
            provideUserManagerProvider, this.provideApiUrlProvider);

    // Needs applicationConfigProvider, which is assigned near the top of this method.
    this.provideResUrlProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideResUrlFactory.create(
                builder.mainApplicationModule, applicationConfigProvider));

    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(this.provideResUrlProvider);

    this.qiniuServiceProvider =
        new Factory<QiniuService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public QiniuService get() {
            return Preconditions.checkNotNull(
                appComponent.qiniuService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageDetailsActivityMembersInjector =
        ImageDetailsActivity_MembersInjector.create(qiniuServiceProvider);

    // The local and remote data dictionary sources both take provideDatabaseHelperProvider, so
    // they work on the one cached helper.
    this.dataDictLocalDataSourceProvider =
        DataDictLocalDataSource_Factory.create(provideDatabaseHelperProvider, contextProvider);

    this.provideDataDictLocalDataSourceProvider =
        DoubleCheck.provider(
            DataDictRepositoryModule_ProvideDataDictLocalDataSourceFactory.create(
                builder.dataDictRepositoryModule, dataDictLocalDataSourceProvider));

    this.dataDictRemoteDataSourceProvider =
        DataDictRemoteDataSource_Factory.create(provideDatabaseHelperProvider, retrofitProvider);

    this.provideDataDictRemoteDataSourceProvider =
        DoubleCheck.provider(
            DataDictRepositoryModule_ProvideDataDictRemoteDataSourceFactory.create(
                builder.dataDictRepositoryModule, dataDictRemoteDataSourceProvider));

    this.dataDictRepositoryProvider =
        DoubleCheck.provider(
            DataDictRepository_Factory.create(
                provideDataDictLocalDataSourceProvider, provideDataDictRemoteDataSourceProvider));

    this.defaultAddressProviderMembersInjector =
        DefaultAddressProvider_MembersInjector.create(dataDictRepositoryProvider);

    this.fileManagerActivityMembersInjector =
        FileManagerActivity_MembersInjector.create(
            provideUserManagerProvider, this.provideApiUrlProvider);

    this.filePreviewActivityMembersInjector =
        FilePreviewActivity_MembersInjector.create(rxBusProvider);

    this.downloadServiceMembersInjector = DownloadService_MembersInjector.create(rxBusProvider);

    this.inspectionListFragmentMembersInjector =
        InspectionListFragment_MembersInjector.create(rxBusProvider);

    this.inspectionMapFragmentMembersInjector =
        InspectionMapFragment_MembersInjector.create(rxBusProvider);

    this.settingsActivityMembersInjector =
        SettingsActivity_MembersInjector.create(provideUserManagerProvider);

    this.smsServiceProvider =
        new Factory<SmsService>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SmsService get() {
            return Preconditions.checkNotNull(
                appComponent.smsService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Unlike the other remote data sources, this one is cached by itself as well as by the module
    // wrapper below.
    this.sysManRemoteDataSourceProvider =
        DoubleCheck.provider(
            SysManRemoteDataSource_Factory.create(retrofitProvider, provideAppIdProvider));

    this.provideSysManRemoteDataSourceProvider =
        DoubleCheck.provider(
            SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory.create(
                builder.sysManRepositoryModule, sysManRemoteDataSourceProvider));

    this.sysManRepositoryProvider =
        DoubleCheck.provider(SysManRepository_Factory.create(provideSysManRemoteDataSourceProvider));

    // The module takes no providers, so the repository comes from module state alone and is then
    // cached.
    this.provideLocationRepositoryProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideLocationRepositoryFactory.create(
                builder.mainApplicationModule));

    this.provideGraphUrlProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideGraphUrlFactory.create(
                builder.mainApplicationModule, applicationConfigProvider));

    this.hisDataRepositoryProvider =
        DoubleCheck.provider(HisDataRepository_Factory.create(retrofitProvider, loggerProvider));

    this.phyNodeRepositoryProvider =
        DoubleCheck.provider(PhyNodeRepository_Factory.create(retrofitProvider, loggerProvider));

    this.videoResponseProvider =
        DoubleCheck.provider(VideoResponse_Factory.create(retrofitProvider, loggerProvider));

    this.monthReportRemoteDataSourceProvider =
        MonthReportRemoteDataSource_Factory.create(retrofitProvider);

    this.providesMonthRemoteDataProvider =
        DoubleCheck.provider(
            MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory.create(
                builder.monthReportRepositoryModule, monthReportRemoteDataSourceProvider));

    // The local source factory takes no arguments, so it is built without injected dependencies.
    this.providesMonthLocalDataProvider =
        DoubleCheck.provider(
            MonthReportRepositoryModule_ProvidesMonthLocalDataFactory.create(
                builder.monthReportRepositoryModule, MonthReportLocalDataSource_Factory.create()));

    // Reads provideApiUrlProvider, which must be assigned earlier in this method.
    this.resourceRepositoryProvider =
        DoubleCheck.provider(
            ResourceRepository_Factory.create(
                retrofitProvider, loggerProvider, provideApiUrlProvider));

    // Unscoped; in this method only the module wrapper below reads it.
    this.workOrderLocalDataSourceProvider = WorkOrderLocalDataSource_Factory.create(loggerProvider);

    this.workOrderRepositoryLocalDataSourceProvider =
        DoubleCheck.provider(
            WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory.create(
                builder.workOrderRepositoryModule, workOrderLocalDataSourceProvider));

    this.workOrderRemoteDataSourceProvider =
        WorkOrderRemoteDataSource_Factory.create(retrofitProvider, loggerProvider);

    this.workOrderRepositoryRemoteDataSourceProvider =
        DoubleCheck.provider(
            WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory.create(
                builder.workOrderRepositoryModule, workOrderRemoteDataSourceProvider));

    this.provideActivityManagerProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideActivityManagerFactory.create(builder.mainApplicationModule));

    this.tourCheckInRemoteDataSourceProvider =
        TourCheckInRemoteDataSource_Factory.create(retrofitProvider);

    this.provideTourCheckInRemoteDataSourceProvider =
        DoubleCheck.provider(
            TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory.create(
                builder.tourCheckInRepositoryModule, tourCheckInRemoteDataSourceProvider));

    // Shares the cached database helper with the data dictionary sources.
    this.tourCheckInLocalDataSourceProvider =
        TourCheckInLocalDataSource_Factory.create(provideDatabaseHelperProvider, loggerProvider);

    this.provideTourCheckInLocalDataSourceProvider =
        DoubleCheck.provider(
            TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory.create(
                builder.tourCheckInRepositoryModule, tourCheckInLocalDataSourceProvider));

    this.tourCheckInRepositoryProvider =
        DoubleCheck.provider(
            TourCheckInRepository_Factory.create(
                provideTourCheckInRemoteDataSourceProvider,
                provideTourCheckInLocalDataSourceProvider));

    this.yunXinRemoteDataSourceProvider =
        DoubleCheck.provider(YunXinRemoteDataSource_Factory.create(retrofitProvider, loggerProvider));

    this.devicesLocalDataSourceProvider =
        DevicesLocalDataSource_Factory.create(contextProvider, loggerProvider);

    this.provideDevicesLocalDataSourceProvider =
        DoubleCheck.provider(
            DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory.create(
                builder.devicesRepositoryModule, devicesLocalDataSourceProvider));

    this.devicesRemoteDataSourceProvider = DevicesRemoteDataSource_Factory.create(retrofitProvider);

    this.provideDevicesRemoteDataSourceProvider =
        DoubleCheck.provider(
            DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory.create(
                builder.devicesRepositoryModule, devicesRemoteDataSourceProvider));

    this.devicesRepositoryProvider =
        DoubleCheck.provider(
            DevicesRepository_Factory.create(
                provideDevicesLocalDataSourceProvider, provideDevicesRemoteDataSourceProvider));

    this.datCheckResponseProvider =
        DoubleCheck.provider(DatCheckResponse_Factory.create(retrofitProvider));

    this.dataSetRepositoryProvider =
        DoubleCheck.provider(DataSetRepository_Factory.create(retrofitProvider));

    // Wired before its remote counterpart; neither reads the other, so their relative order does
    // not matter.
    this.providesObjectModeLocalProvider =
        DoubleCheck.provider(
            ObjectModelModule_ProvidesObjectModeLocalFactory.create(
                builder.objectModelModule, ObjectModeLocalDataSource_Factory.create()));

    this.objectModeRemoteDataSourceProvider =
        ObjectModeRemoteDataSource_Factory.create(retrofitProvider);

    this.providesObjectModeRemoteProvider =
        DoubleCheck.provider(
            ObjectModelModule_ProvidesObjectModeRemoteFactory.create(
                builder.objectModelModule, objectModeRemoteDataSourceProvider));

    this.maintenanceRespositoryProvider =
        DoubleCheck.provider(MaintenanceRespository_Factory.create(retrofitProvider));

    this.defectRemoteDataSourceProvider =
        DefectRemoteDataSource_Factory.create(retrofitProvider, loggerProvider);

    this.defectrepositoryRemoteDataSourceProvider =
        DoubleCheck.provider(
            DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory.create(
                builder.defectRepositoryModule, defectRemoteDataSourceProvider));

    this.defectrepositoryLocalDataSourceProvider =
        DoubleCheck.provider(
            DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory.create(
                builder.defectRepositoryModule, DefectLocalDataSource_Factory.create()));

    this.statisticRepositoryProvider =
        DoubleCheck.provider(StatisticRepository_Factory.create(retrofitProvider, loggerProvider));

    this.gdbResponseProvider = DoubleCheck.provider(GdbResponse_Factory.create(retrofitProvider));

    this.measRepositoryProvider =
        DoubleCheck.provider(MeasRepository_Factory.create(retrofitProvider));

    this.realDataRepositoryProvider =
        DoubleCheck.provider(RealDataRepository_Factory.create(retrofitProvider, loggerProvider));

    // Needs both the app id and the API URL providers already assigned.
    this.pluginRepositoryProvider =
        DoubleCheck.provider(
            PluginRepository_Factory.create(
                retrofitProvider, provideAppIdProvider, provideApiUrlProvider));

    this.authRemoteDataSourceProvider = AuthRemoteDataSource_Factory.create(retrofitProvider);

    // In the auth block the remote source is wired before the local one. AuthRepository_Factory
    // takes remote then local, while DevicesRepository_Factory takes local then remote, so keep
    // each call matched to its own parameter order when editing.
    this.provideDevicesRemoteDataSourceProvider2 =
        DoubleCheck.provider(
            AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory.create(
                builder.authRepositoryModule, authRemoteDataSourceProvider));

    this.authLocalDataSourceProvider =
        AuthLocalDataSource_Factory.create(contextProvider, loggerProvider);

    this.provideDevicesLocalDataSourceProvider2 =
        DoubleCheck.provider(
            AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory.create(
                builder.authRepositoryModule, authLocalDataSourceProvider));

    this.authRepositoryProvider =
        DoubleCheck.provider(
            AuthRepository_Factory.create(
                provideDevicesRemoteDataSourceProvider2, provideDevicesLocalDataSourceProvider2));

    // One Picasso per component, built from the context provider.
    this.providePicassoProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvidePicassoFactory.create(
                builder.mainApplicationModule, contextProvider));

    this.demandRepositoryProvider =
        DoubleCheck.provider(DemandRepository_Factory.create(retrofitProvider, loggerProvider));

    // Cached string derived from the context; computed once per component.
    this.provideFromAppProvider =
        DoubleCheck.provider(
            MainApplicationModule_ProvideFromAppFactory.create(
                builder.mainApplicationModule, contextProvider));

    // Built by the module with no injected dependencies.
    this.provideGraphLocalDataSourceProvider =
        DoubleCheck.provider(
            GraphRepositoryModule_ProvideGraphLocalDataSourceFactory.create(
                builder.graphRepositoryModule));

    this.graphRemoteDataSourceProvider =
        GraphRemoteDataSource_Factory.create(applicationConfigProvider, retrofitProvider);

    this.provideGraphRemoteDataSourceProvider =
        DoubleCheck.provider(
            GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory.create(
                builder.graphRepositoryModule, graphRemoteDataSourceProvider));

    // Argument order is local then remote, matching the devices repository.
    this.graphRepositoryProvider =
        DoubleCheck.provider(
            GraphRepository_Factory.create(
                provideGraphLocalDataSourceProvider, provideGraphRemoteDataSourceProvider));

    this.fileRepositoryProvider =
        DoubleCheck.provider(FileRepository_Factory.create(retrofitProvider));

    this.scheduleRemoteDataSourceProvider =
        ScheduleRemoteDataSource_Factory.create(retrofitProvider);

    this.provideScheduleRemoteDataSourceProvider =
        DoubleCheck.provider(
            ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory.create(
                builder.scheduleRepositoryModule, scheduleRemoteDataSourceProvider));

    // Like the graph local source, built by the module with no injected dependencies.
    this.provideScheduleLocalDataSourceProvider =
        DoubleCheck.provider(
            ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory.create(
                builder.scheduleRepositoryModule));

    // Argument order is remote then local, the opposite of the graph and devices repositories.
    this.scheduleRepositoryProvider =
        DoubleCheck.provider(
            ScheduleRepository_Factory.create(
                provideScheduleRemoteDataSourceProvider, provideScheduleLocalDataSourceProvider));
  }
}
