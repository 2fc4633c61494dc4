package com.jalnolin.application.app;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.AuthenticatorComponent;
import com.jalnolin.application.authenticator.AuthenticatorModule;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.application.filemanager.service.DownloadService;
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment;
import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
import com.jalnolin.application.node.NodeOutboundActivity;
import com.jalnolin.application.operticket.OperTicketActivity;
import com.jalnolin.application.registration.RegistrationComponent;
import com.jalnolin.application.registration.RegistrationPresenterModule;
import com.jalnolin.application.settings.SettingsActivity;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.about.WebViewActivity;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity;
import com.jalnolin.application.toolinspection.detail.ToolsInspectionDetailActivity;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.tourchekin.v2.TrackService;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.common.accounts.AuthenticatorActivity;
import com.jalnolin.common.app.AppConfig;
import com.jalnolin.common.app.service.AuthenticatorService;
import com.jalnolin.common.app.service.CoreService;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.data.event.EventsDataSource;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.event.local.EventsLocalDataSource;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource;
import com.jalnolin.common.data.feedback.FeedbackDataSource;
import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory;
import com.jalnolin.common.data.feedback.FeedbackRepository_Factory;
import com.jalnolin.common.data.feedback.local.FeedbackLocalDataSource_Factory;
import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource;
import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource_Factory;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.plugin.LoadPluginImpl;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.station.StationsDataSource;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.station.local.StationsLocalDataSource;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource_Factory;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource_Factory;
import com.jalnolin.common.data.vehicle.VehicleDataSource;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.permission.PermissionsControllerImpl;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.LogoutManager;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserCompanyManagerImpl;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider;
import com.jalnolin.common.widget.BaseReactUserActivity;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.plugin.ILoadPlugin;
import com.loveplusplus.update.UpdateChecker;
import com.zxing.activity.ScanActivity;
import com.zxing.activity.ScannerActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;

/**
 * Implements MainApplicationComponent by holding one provider or members injector per binding.
 * Providers wrapped in DoubleCheck build their value on the first get() and return that same
 * instance afterwards, so such objects live once per instance of this class. Keep a single
 * instance for the whole application if those objects must be shared.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
    private Provider<Application> provideApplicationProvider;

    private Provider<AppConfig> applicationConfigProvider;

    /**
     * Typed as FeedbackDataSource rather than the concrete class, so FeedbackRepository depends
     * only on the interface. The same pairing of a concrete-typed field and an interface-typed
     * field recurs for trouble, stations, vehicle and events sources.
     */
    private Provider<FeedbackDataSource> provideFeedbackLocalDataSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() builds a new FeedbackRemoteDataSource. The scoped
     * provider built from it in initialize2 calls it once and then reuses that result.
     */
    private Provider<FeedbackRemoteDataSource> feedbackRemoteDataSourceProvider;

    private Provider<FeedbackDataSource> provideFeedbackRemoteDataSourceProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<TroubleLocalDataSource> providesTroubleLocalDataSourceProvider;

    private Provider<TroubleRemoteDataSource> troubleRemoteDataSourceProvider;

    /**
     * Holds the scoped instance. troubleRemoteDataSourceProvider above is the unscoped factory it
     * wraps.
     */
    private Provider<TroubleRemoteDataSource> providsTroubleRemoteDataSourceProvider;

    /**
     * The fields below are not final because they are assigned in initialize methods after the
     * Builder is read, not in field initializers.
     */
    private MembersInjector<AuthenticatorActivity> authenticatorActivityMembersInjector;

    private MembersInjector<AuthenticatorService> authenticatorServiceMembersInjector;

    private MembersInjector<BaseUserActivity> baseUserActivityMembersInjector;

    private Provider<Context> contextProvider;

    private MembersInjector<CoreService> coreServiceMembersInjector;

    private MembersInjector<DefaultAddressProvider> defaultAddressProviderMembersInjector;

    private MembersInjector<DownloadService> downloadServiceMembersInjector;

    private MembersInjector<FileManagerActivity> fileManagerActivityMembersInjector;

    private MembersInjector<FilePreviewActivity> filePreviewActivityMembersInjector;

    private MembersInjector<ImageDetailsActivity> imageDetailsActivityMembersInjector;

    private MembersInjector<InspectionCalenderActivity> inspectionCalenderActivityMembersInjector;

    private MembersInjector<InspectionListFragment> inspectionListFragmentMembersInjector;

    private MembersInjector<InspectionMapFragment> inspectionMapFragmentMembersInjector;

    private Provider<Logger> loggerProvider;

    private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<String> provideMsgServerUrlProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<Retrofit> retrofitProvider;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private MembersInjector<StartupActivity> startupActivityMembersInjector;

    private Provider<UserComponent.Builder> userComponentBuilderProvider;

    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

    /**
     * Order matters here and before this call. Each factory's create() captures the Provider
     * references it is given at that moment. applicationConfigProvider, retrofitProvider and
     * loggerProvider must already be assigned when this runs; a null captured here only fails
     * later, on the first get(). The same rule holds inside this method: each field must be set
     * before the line that passes it on.
     */
    private void initialize2(Builder builder) {
        // Scoped, so the message server URL is resolved from AppConfig once and then reused for
        // every later request.
        this.provideMsgServerUrlProvider =
                DoubleCheck.provider(
                        MainApplicationModule_ProvideMsgServerUrlFactory.create(
                                builder.mainApplicationModule, applicationConfigProvider));

        // The module method receives the local source factory and returns the FeedbackDataSource.
        // DoubleCheck keeps the first result.
        this.provideFeedbackLocalDataSourceProvider =
                DoubleCheck.provider(
                        FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory.create(
                                builder.feedbackRepositoryModule, FeedbackLocalDataSource_Factory.create()));

        this.feedbackRemoteDataSourceProvider =
                FeedbackRemoteDataSource_Factory.create(retrofitProvider, loggerProvider);

        this.provideFeedbackRemoteDataSourceProvider =
                DoubleCheck.provider(
                        FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory.create(
                                builder.feedbackRepositoryModule, feedbackRemoteDataSourceProvider));

        // Needs both feedback sources already assigned above. Moving this statement earlier would
        // capture null providers.
        this.feedbackRepositoryProvider =
                DoubleCheck.provider(
                        FeedbackRepository_Factory.create(
                                provideFeedbackLocalDataSourceProvider,
                                provideFeedbackRemoteDataSourceProvider));

        // Uses the module instance carried on the Builder, so the Builder must supply
        // troubleRepositoryModule before initialization starts.
        this.providesTroubleLocalDataSourceProvider =
                DoubleCheck.provider(
                        TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory.create(
                                builder.troubleRepositoryModule, TroubleLocalDataSource_Factory.create()));

        this.troubleRemoteDataSourceProvider =
                TroubleRemoteDataSource_Factory.create(retrofitProvider);

        // Built after troubleRemoteDataSourceProvider for the same capture reason as the feedback
        // chain.
        this.providsTroubleRemoteDataSourceProvider =
                DoubleCheck.provider(
                        TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory.create(
                                builder.troubleRepositoryModule, troubleRemoteDataSourceProvider));
    }

    /**
     * context() and application() read separate providers. They are not assumed to return the same
     * object.
     */
    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public Application application() {
        return provideApplicationProvider.get();
    }

    @Override
    public Retrofit retrofit() {
        return retrofitProvider.get();
    }

    @Override
    public AppDatabaseHelper appDatabaseHelper() {
        return provideDatabaseHelperProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        return sharedPreferencesProvider.get();
    }

    @Override
    public UserManager userManager() {
        return provideUserManagerProvider.get();
    }

    @Override
    public void inject(StartupActivity startupActivity) {
        startupActivityMembersInjector.injectMembers(startupActivity);
    }

    @Override
    public void inject(AuthenticatorActivity authenticatorActivity) {
        authenticatorActivityMembersInjector.injectMembers(authenticatorActivity);
    }

    @Override
    public void inject(AuthenticatorActivityV2 authenticatorActivityV2) {
        // A no-op injector: calling this sets no fields on AuthenticatorActivityV2. The method
        // still satisfies the component interface. The same applies to the other noOp() calls
        // below.
        MembersInjectors.<AuthenticatorActivityV2>noOp().injectMembers(authenticatorActivityV2);
    }

    @Override
    public void inject(BaseUserActivity baseUserActivity) {
        baseUserActivityMembersInjector.injectMembers(baseUserActivity);
    }

    @Override
    public void inject(CoreService coreService) {
        coreServiceMembersInjector.injectMembers(coreService);
    }

    @Override
    public void inject(AuthenticatorService authenticatorService) {
        authenticatorServiceMembersInjector.injectMembers(authenticatorService);
    }

    @Override
    public void inject(ToolsInspectionDetailActivity toolsInspectionDetailActivity) {
        MembersInjectors.<ToolsInspectionDetailActivity>noOp().injectMembers(toolsInspectionDetailActivity);
    }

    @Override
    public void inject(InspectionCalenderActivity inspectionCalenderActivity) {
        inspectionCalenderActivityMembersInjector.injectMembers(inspectionCalenderActivity);
    }

    @Override
    public void inject(AddMemberByHandActivity addMemberByHandActivity) {
        MembersInjectors.<AddMemberByHandActivity>noOp().injectMembers(addMemberByHandActivity);
    }

    @Override
    public void inject(UserByHandActivity userByHandActivity) {
        MembersInjectors.<UserByHandActivity>noOp().injectMembers(userByHandActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
        webViewActivityMembersInjector.injectMembers(webViewActivity);
    }

    @Override
    public void inject(ImageDetailsActivity imageDetailsActivity) {
        imageDetailsActivityMembersInjector.injectMembers(imageDetailsActivity);
    }

    @Override
    public void inject(DefaultAddressProvider defaultAddressProvider) {
        defaultAddressProviderMembersInjector.injectMembers(defaultAddressProvider);
    }

    @Override
    public void inject(FileManagerActivity fileManagerActivity) {
        fileManagerActivityMembersInjector.injectMembers(fileManagerActivity);
    }

    @Override
    public void inject(FilePreviewActivity filePreviewActivity) {
        filePreviewActivityMembersInjector.injectMembers(filePreviewActivity);
    }

    @Override
    public void inject(DownloadService downloadService) {
        downloadServiceMembersInjector.injectMembers(downloadService);
    }

    @Override
    public void inject(InspectionListFragment inspectionListFragment) {
        inspectionListFragmentMembersInjector.injectMembers(inspectionListFragment);
    }

    @Override
    public void inject(InspectionMapFragment inspectionMapFragment) {
        inspectionMapFragmentMembersInjector.injectMembers(inspectionMapFragment);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
        settingsActivityMembersInjector.injectMembers(settingsActivity);
    }

    /**
     * Returns whatever userComponentBuilderProvider yields. Whether a fresh builder comes back on
     * each call depends on how that provider was set up.
     */
    @Override
    public UserComponent.Builder userComponentBuilder() {
        return userComponentBuilderProvider.get();
    }

    /**
     * Each call constructs a new RegistrationComponentImpl from the given modules. Nothing is
     * cached here, so state scoped inside it lasts only as long as the caller keeps the returned
     * component.
     */
    @Override
    public RegistrationComponent registrationComponent(
            RegistrationPresenterModule registrationPresenterModule, ActivityModule activityModule) {
        return new RegistrationComponentImpl(registrationPresenterModule, activityModule);
    }

    /**
     * Same as registrationComponent: a new AuthenticatorComponentImpl on every call, built from
     * the supplied modules.
     */
    @Override
    public AuthenticatorComponent authenticatorComponent(
            AuthenticatorModule authenticatorModule, ActivityModule activityModule) {
        return new AuthenticatorComponentImpl(authenticatorModule, activityModule);
    }

    /**
     * A non-static inner class, so every instance holds a reference to this component and can
     * reach its application-wide providers. Its own providers carry per-user objects such as the
     * SysUser, the user id, repositories and managers. Objects scoped here live as long as one
     * UserComponentImpl, separate from the application-wide ones.
     */
    private final class UserComponentImpl implements UserComponent {
        private Provider<SysUser> provideUserProvider;

        /**
         * Typed as a boxed Long. Callers that unbox the value need it to be non-null.
         */
        private Provider<Long> provideUserIdProvider;

        /**
         * Shadows the outer field of the same name. Inside this class the name means the
         * UserDatabaseHelper provider; reaching the outer AppDatabaseHelper provider requires
         * DaggerMainApplicationComponent.this.
         */
        private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;

        private Provider<StationsLocalDataSource> stationsLocalDataSourceProvider;

        private Provider<StationsDataSource> provideLocalStationsDataSourceProvider;

        private Provider<StationsRemoteDataSource> stationsRemoteDataSourceProvider;

        private Provider<StationsDataSource> provideRemoteStationsDataSourceProvider;

        private Provider<StationsRepository> stationsRepositoryProvider;

        private Provider<InspectionLocalDataSource> inspectionLocalDataSourceProvider;

        /**
         * Shares the InspectionLocalDataSource type with the field above but comes from a separate
         * provider. The repository is built from this one.
         */
        private Provider<InspectionLocalDataSource> providesInspectionLocalDataSourceProvider;

        private Provider<InspectionRemoteDataSource> inspectionRemoteDataSourceProvider;

        private Provider<InspectionRemoteDataSource> providesInspetionRemoteDataSourceProvider;

        private Provider<InspectionRepository> inspectionRepositoryProvider;

        private Provider<UserContext> provideUserContextProvider;

        private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;

        private Provider<MonthReportRepository> monthReportRepositoryProvider;

        private Provider<VehicleRemoteDataSource> vehicleRemoteDataSourceProvider;

        private Provider<VehicleDataSource> provideVehicleLocalDataSourceProvider;

        private Provider<VehicleDataSource> provideVehicleRemoteDataSourceProvider;

        private Provider<VehicleRepository> vehicleRepositoryProvider;

        private Provider<EventsLocalDataSource> eventsLocalDataSourceProvider;

        private Provider<EventsDataSource> provideEventsLocalDataSourceProvider;

        private Provider<EventsRemoteDataSource> eventsRemoteDataSourceProvider;

        private Provider<EventsDataSource> provideEventsRemoteDataSourceProvider;

        private Provider<EventsRepository> eventsRepositoryProvider;

        private Provider<UserCompanyManagerImpl> userCompanyManagerImplProvider;

        /**
         * Exposes UserCompanyManagerImpl under the UserCompanyManager interface.
         * PermissionsController below follows the same pattern with PermissionsControllerImpl.
         */
        private Provider<UserCompanyManager> provideCompanyManagerProvider;

        private Provider<PermissionsControllerImpl> permissionsControllerImplProvider;

        private Provider<PermissionsController> providePermissionsControllerProvider;

        private Provider<LogoutManager> provideLogoutManagerProvider;

        private Provider<CheckInUtils> checkInUtilsProvider;

        private Provider<LoadPluginImpl> loadPluginImplProvider;

        private Provider<ILoadPlugin> provideILoadPluginProvider;

        private Provider<WorkOrderRepository> workOrderRepositoryProvider;

        private Provider<OperTicketRepository> operTicketRepositoryProvider;

        private Provider<MaintenanceHelper> maintenanceHelperProvider;

        private MembersInjector<PrivateVideoFullActivity> privateVideoFullActivityMembersInjector;

        private MembersInjector<BaseReactUserActivity> baseReactUserActivityMembersInjector;

        private MembersInjector<CheckInDetailsItem> checkInDetailsItemMembersInjector;

        private MembersInjector<CheckInListActivity> checkInListActivityMembersInjector;

        private MembersInjector<ScanActivity> scanActivityMembersInjector;

        private MembersInjector<CustomerInfosActivity> customerInfosActivityMembersInjector;

        private MembersInjector<TrackService> trackServiceMembersInjector;

        private MembersInjector<EarnAnalyzeActivity> earnAnalyzeActivityMembersInjector;

        private MembersInjector<StationVideoManagerActivity>
                stationVideoManagerActivityMembersInjector;

        private MembersInjector<WorkorderManagerActivity> workorderManagerActivityMembersInjector;

        private MembersInjector<MaintenanceManagerActivity> maintenanceManagerActivityMembersInjector;

        private MembersInjector<VehicleTrackActivity> vehicleTrackActivityMembersInjector;

        private MembersInjector<ReportManualAddActivity> reportManualAddActivityMembersInjector;

        private MembersInjector<MaintenanceSimpleListActivity>
                maintenanceSimpleListActivityMembersInjector;

        private MembersInjector<DeviceMaintenanceItemActivity>
                deviceMaintenanceItemActivityMembersInjector;

        private MembersInjector<MonthReportManagerActivity> monthReportManagerActivityMembersInjector;

        private MembersInjector<StationActivityV2> stationActivityV2MembersInjector;

        private MembersInjector<DefectListView> defectListViewMembersInjector;

        private MembersInjector<AboutActivity> aboutActivityMembersInjector;

        private MembersInjector<PlanUserActivity> planUserActivityMembersInjector;

        private MembersInjector<ProfitAnalyzeActivity> profitAnalyzeActivityMembersInjector;

        private MembersInjector<OperTicketActivity> operTicketActivityMembersInjector;

        private MembersInjector<CustomerInfoListActivity> customerInfoListActivityMembersInjector;

        private MembersInjector<UpdateChecker> updateCheckerMembersInjector;

        private MembersInjector<GeoMapActivity> geoMapActivityMembersInjector;

        private MembersInjector<NodeOutboundActivity> nodeOutboundActivityMembersInjector;

        private MembersInjector<YunXinLoginActivity> yunXinLoginActivityMembersInjector;

        private MembersInjector<ScannerActivity> scannerActivityMembersInjector;

        private MembersInjector<WorkOrderEditRateActivity>
                workOrderEditRateActivityMembersInjector;

        /**
         * Private constructor: instances are created only from this file, through a
         * UserComponentBuilder.
         */
        private UserComponentImpl(UserComponentBuilder builder) {
            // The assert runs only when Java assertions are enabled. Otherwise a null builder
            // passes straight into initialize.
            assert builder != null;
            initialize(builder);
        }
    }
}
