package com.jalnolin.application.app;
import com.jalnolin.application.assets.StationAssetsComponent;
import com.jalnolin.application.assets.StationAssetsModule;
import com.jalnolin.application.bind.BindComponent;
import com.jalnolin.application.bind.mcu.McuListByStationComponent;
import com.jalnolin.application.defect.DefectManagerComponent;
import com.jalnolin.application.defect.DefectManagerModule;
import com.jalnolin.application.device.expire.ExpireNotificationInject;
import com.jalnolin.application.device.v2.DeviceInfoComponent;
import com.jalnolin.application.device.v2.DeviceInfoModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.filemanager.FileManagerComponent;
import com.jalnolin.application.filemanager.FileManagerModule;
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeInject;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.add.MaintenanceAddComponent;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectInject;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditInject;
import com.jalnolin.application.maintenance.info.MaintenanceInfoInject;
import com.jalnolin.application.maintenance.list.MaintenanceListInject;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListInject;
import com.jalnolin.application.maintenance.select.MaintenanceSelectInject;
import com.jalnolin.application.mcu.v2.McuInfoComponent;
import com.jalnolin.application.mcu.v2.McuInfoModule;
import com.jalnolin.application.node.NodeOutboundActivity;
import com.jalnolin.application.operticket.OperTicketActivity;
import com.jalnolin.application.operticket.add.OperTicketAddComponent;
import com.jalnolin.application.operticket.info.OperTicketInfoComponennt;
import com.jalnolin.application.operticket.list.OperTicketComponent;
import com.jalnolin.application.operticket.select.OperTicketSelectComponent;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.profile.ProfileComponent;
import com.jalnolin.application.settings.profile.ProfileNameActivity;
import com.jalnolin.application.settings.profile.ProfilePresenterModule;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerComponent;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule;
import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity;
import com.jalnolin.application.station.stationlist.StationListComponent;
import com.jalnolin.application.station.stationlist.StationListPresenterModule;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity;
import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenterModule;
import com.jalnolin.application.tourchekin.v2.TrackService;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistComponent;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInModule;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInComponent;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInModule;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackComponent;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackModule;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.process.WorkOrderProcessInject;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.common.app.service.core.CoreServiceComponent;
import com.jalnolin.common.app.service.core.CoreServiceModule;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.user.LogoutManager;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.widget.BaseReactUserActivity;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.picker.SimplePickerComponent;
import com.jalnolin.schedule.temporary.ScheduleReComponent;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
import com.loveplusplus.update.UpdateChecker;
import com.zxing.activity.ScanActivity;
import com.zxing.activity.ScannerActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the application-wide bindings. UserComponentImpl is a non-static inner class, so every
 * user component is tied to one instance of this class and can reach its fields.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * Application-level database helper provider. UserComponentImpl has a field of the same name, so
   * code there must qualify this one with the outer instance.
   */
  private Provider<AppDatabaseHelper> provideDatabaseHelperProvider;

  // User-scoped component: injection methods delegate to members injectors, factory
  // methods create the subcomponent implementations.
  private final class UserComponentImpl implements UserComponent {
    /**
     * These fields are not final. Each must hold a value before its accessor or inject method
     * first runs, because get() or injectMembers() on a null field throws NullPointerException.
     */
    private Provider<UserContext> provideUserContextProvider;
    private Provider<LogoutManager> provideLogoutManagerProvider;
    private Provider<UserCompanyManager> provideCompanyManagerProvider;
    /**
     * This is a Long because Provider needs a reference type. userId() unboxes it on every call.
     */
    private Provider<Long> provideUserIdProvider;
    /**
     * This field has the same name as the outer class's provideDatabaseHelperProvider but holds a
     * Provider<UserDatabaseHelper>. Inside UserComponentImpl the bare name always means this
     * user-level provider. Reaching the application-level AppDatabaseHelper provider needs
     * DaggerMainApplicationComponent.this.provideDatabaseHelperProvider.
     */
    private Provider<UserDatabaseHelper> provideDatabaseHelperProvider;
    private Provider<BadgeNumberManager> providesBadgeNumberManagerProvider;
    /**
     * There is one members injector per target type. Each one fills an object that already exists
     * and never constructs the target. The caller creates the activity, service or view, and must
     * call inject before touching any injected member.
     */
    private MembersInjector<AboutActivity> aboutActivityMembersInjector;
    private MembersInjector<BaseReactUserActivity> baseReactUserActivityMembersInjector;
    private MembersInjector<ProfitAnalyzeActivity> profitAnalyzeActivityMembersInjector;
    private MembersInjector<PlanUserActivity> planUserActivityMembersInjector;
    private MembersInjector<MonthReportManagerActivity> monthReportManagerActivityMembersInjector;
    private MembersInjector<CustomerInfosActivity> customerInfosActivityMembersInjector;
    private MembersInjector<CustomerInfoListActivity> customerInfoListActivityMembersInjector;
    private MembersInjector<DeviceMaintenanceItemActivity> deviceMaintenanceItemActivityMembersInjector;
    private MembersInjector<TrackService> trackServiceMembersInjector;
    private MembersInjector<UpdateChecker> updateCheckerMembersInjector;
    private MembersInjector<WorkorderManagerActivity> workorderManagerActivityMembersInjector;
    private MembersInjector<YunXinLoginActivity> yunXinLoginActivityMembersInjector;
    private MembersInjector<ScanActivity> scanActivityMembersInjector;
    private MembersInjector<ScannerActivity> scannerActivityMembersInjector;
    private MembersInjector<ReportManualAddActivity> reportManualAddActivityMembersInjector;
    private MembersInjector<NodeOutboundActivity> nodeOutboundActivityMembersInjector;
    private MembersInjector<CheckInDetailsItem> checkInDetailsItemMembersInjector;
    private MembersInjector<DefectListView> defectListViewMembersInjector;
    private MembersInjector<MaintenanceManagerActivity> maintenanceManagerActivityMembersInjector;
    private MembersInjector<CheckInListActivity> checkInListActivityMembersInjector;
    private MembersInjector<OperTicketActivity> operTicketActivityMembersInjector;
    private MembersInjector<PrivateVideoFullActivity> privateVideoFullActivityMembersInjector;
    private MembersInjector<WorkOrderEditRateActivity> workOrderEditRateActivityMembersInjector;
    private MembersInjector<MaintenanceSimpleListActivity> maintenanceSimpleListActivityMembersInjector;
    private MembersInjector<StationVideoManagerActivity> stationVideoManagerActivityMembersInjector;
    private MembersInjector<VehicleTrackActivity> vehicleTrackActivityMembersInjector;
    private MembersInjector<EarnAnalyzeActivity> earnAnalyzeActivityMembersInjector;
    private MembersInjector<GeoMapActivity> geoMapActivityMembersInjector;
    private MembersInjector<StationActivityV2> stationActivityV2MembersInjector;

    /**
     * The accessors below call get() on every invocation and keep nothing themselves. Whether two
     * callers receive the same LogoutManager, UserContext or other object depends entirely on the
     * provider stored in the field.
     */
    @Override
    public LogoutManager logoutManager() {
      return provideLogoutManagerProvider.get();
    }

    @Override
    public UserCompanyManager userCompanyManager() {
      return provideCompanyManagerProvider.get();
    }

    @Override
    public UserContext userContext() {
      return provideUserContextProvider.get();
    }

    @Override
    public UserDatabaseHelper userDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public long userId() {
      // The provider yields a boxed Long while this method returns a primitive long, so the value
      // is unboxed here. A null from the provider throws NullPointerException at this line rather
      // than reaching the caller.
      return provideUserIdProvider.get();
    }

    @Override
    public BadgeNumberManager badgeNumberManager() {
      return providesBadgeNumberManagerProvider.get();
    }

    /**
     * inject is overloaded by parameter type, and Java picks the overload from the argument's
     * declared type at compile time. A reference typed as a broader class reaches that class's
     * injector, even when the object belongs to a more specific class with its own overload.
     * Callers should pass the most specific static type.
     */
    @Override
    public void inject(AboutActivity aboutActivity) {
      aboutActivityMembersInjector.injectMembers(aboutActivity);
    }

    @Override
    public void inject(BaseReactUserActivity baseReactUserActivity) {
      baseReactUserActivityMembersInjector.injectMembers(baseReactUserActivity);
    }

    /**
     * This overload dispatches to the ProfitAnalyzeActivity injector. Which injector runs follows
     * the parameter type, not the parameter name.
     */
    @Override
    public void inject(ProfitAnalyzeActivity baseReactUserActivity) {
      profitAnalyzeActivityMembersInjector.injectMembers(baseReactUserActivity);
    }

    @Override
    public void inject(PlanUserActivity planUserActivity) {
      planUserActivityMembersInjector.injectMembers(planUserActivity);
    }

    @Override
    public void inject(MonthReportManagerActivity monthReportManagerActivity) {
      monthReportManagerActivityMembersInjector.injectMembers(monthReportManagerActivity);
    }

    @Override
    public void inject(CustomerInfosActivity activity) {
      customerInfosActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(CustomerInfoListActivity activity) {
      customerInfoListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DeviceMaintenanceItemActivity activity) {
      deviceMaintenanceItemActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Injection is not limited to activities. Services, views such as CheckInDetailsItem and
     * DefectListView, and UpdateChecker all go through the same members-injector path.
     */
    @Override
    public void inject(TrackService trackService) {
      trackServiceMembersInjector.injectMembers(trackService);
    }

    @Override
    public void inject(UpdateChecker updateChecker) {
      updateCheckerMembersInjector.injectMembers(updateChecker);
    }

    @Override
    public void inject(WorkorderManagerActivity workorderManagerActivity) {
      workorderManagerActivityMembersInjector.injectMembers(workorderManagerActivity);
    }

    @Override
    public void inject(YunXinLoginActivity yunXinLoginActivity) {
      yunXinLoginActivityMembersInjector.injectMembers(yunXinLoginActivity);
    }

    /**
     * This method is named differently from the inject overloads but does the same thing: it hands
     * the given instance to its members injector. Because it overrides a UserComponent method,
     * renaming it means changing UserComponent as well. The same applies to scannerActivity,
     * injectReportManualAddActivity and injectNodeOutboundActivity below.
     */
    @Override
    public void scanActivity(ScanActivity scanActivity) {
      scanActivityMembersInjector.injectMembers(scanActivity);
    }

    @Override
    public void scannerActivity(ScannerActivity scannerActivity) {
      scannerActivityMembersInjector.injectMembers(scannerActivity);
    }

    @Override
    public void injectReportManualAddActivity(ReportManualAddActivity reportManualAddActivity) {
      reportManualAddActivityMembersInjector.injectMembers(reportManualAddActivity);
    }

    @Override
    public void injectNodeOutboundActivity(NodeOutboundActivity nodeOutboundActivity) {
      nodeOutboundActivityMembersInjector.injectMembers(nodeOutboundActivity);
    }

    @Override
    public void inject(CheckInDetailsItem checkInDetailsItem) {
      checkInDetailsItemMembersInjector.injectMembers(checkInDetailsItem);
    }

    @Override
    public void inject(DefectListView defectListView) {
      defectListViewMembersInjector.injectMembers(defectListView);
    }

    @Override
    public void inject(MaintenanceManagerActivity maintenanceManagerActivity) {
      maintenanceManagerActivityMembersInjector.injectMembers(maintenanceManagerActivity);
    }

    @Override
    public void inject(CheckInListActivity checkInListActivity) {
      checkInListActivityMembersInjector.injectMembers(checkInListActivity);
    }

    @Override
    public void inject(OperTicketActivity operTicketActivity) {
      operTicketActivityMembersInjector.injectMembers(operTicketActivity);
    }

    @Override
    public void inject(PrivateVideoFullActivity privateVideoFullActivity) {
      privateVideoFullActivityMembersInjector.injectMembers(privateVideoFullActivity);
    }

    @Override
    public void inject(WorkOrderEditRateActivity workOrderEditRateActivity) {
      workOrderEditRateActivityMembersInjector.injectMembers(workOrderEditRateActivity);
    }

    @Override
    public void inject(MaintenanceSimpleListActivity maintenanceSimpleListActivity) {
      maintenanceSimpleListActivityMembersInjector.injectMembers(maintenanceSimpleListActivity);
    }

    @Override
    public void inject(StationVideoManagerActivity stationVideoManagerActivity) {
      stationVideoManagerActivityMembersInjector.injectMembers(stationVideoManagerActivity);
    }

    @Override
    public void inject(VehicleTrackActivity vehicleTrackActivity) {
      vehicleTrackActivityMembersInjector.injectMembers(vehicleTrackActivity);
    }

    @Override
    public void inject(EarnAnalyzeActivity earnAnalyzeActivity) {
      earnAnalyzeActivityMembersInjector.injectMembers(earnAnalyzeActivity);
    }

    @Override
    public void inject(GeoMapActivity geoMapActivity) {
      geoMapActivityMembersInjector.injectMembers(geoMapActivity);
    }

    @Override
    public void inject(StationActivityV2 stationActivityV2) {
      stationActivityV2MembersInjector.injectMembers(stationActivityV2);
    }

    /**
     * Each factory method builds a new subcomponent on every call and keeps no reference to it.
     * Two calls return two independent instances, so nothing a subcomponent holds for its lifetime
     * is shared between them. A caller that needs one shared instance must keep the returned
     * object.
     */
    @Override
    public BindComponent bindComponent() {
      return new BindComponentImpl();
    }

    @Override
    public McuListByStationComponent mcuListByStationComponent() {
      return new McuListByStationComponentImpl();
    }

    @Override
    public NodeCheckErrorComponent nodeCheckErrorComponent() {
      return new NodeCheckErrorComponentImpl();
    }

    @Override
    public NodeCheckErrorGroupComponent nodeCheckErrorGroupComponent() {
      return new NodeCheckErrorGroupComponentImpl();
    }

    @Override
    public OperTicketComponent operTicketComponenct() {
      return new OperTicketComponentImpl();
    }

    @Override
    public OperTicketAddComponent operTicketAddComponenct() {
      return new OperTicketAddComponentImpl();
    }

    @Override
    public OperTicketSelectComponent operTicketSelectComponenct() {
      return new OperTicketSelectComponentImpl();
    }

    @Override
    public OperTicketInfoComponennt operTicketInfoComponenct() {
      return new OperTicketInfoComponenntImpl();
    }

    @Override
    public MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent maintenanceDeviceSelectComponent() {
      return new MaintenanceDeviceSelectComponentImpl();
    }

    @Override
    public MaintenanceAddComponent maintenanceAddComponent() {
      return new MaintenanceAddComponentImpl();
    }

    @Override
    public SimplePickerComponent simplePickerComponent() {
      return new SimplePickerComponentImpl();
    }

    @Override
    public MaintenanceListInject.Component maintenanceList() {
      return new MaintenanceListInject_ComponentImpl();
    }

    @Override
    public MaintenanceInfoInject.Component maintenanceInfoComponent() {
      return new MaintenanceInfoInject_ComponentImpl();
    }

    @Override
    public MaintenanceAuditInject.Component maintenanceAuditComponent() {
      return new MaintenanceAuditInject_ComponentImpl();
    }

    @Override
    public WorkOrderAddInject.WororderAddComponent workorderAddComponent() {
      return new WororderAddComponentImpl();
    }

    @Override
    public MaintenanceSelectInject.MaintenanceComponent maintenanceComponent() {
      return new MaintenanceComponentImpl();
    }

    @Override
    public CompanyStatisticNativeInject.CompanyStatisticNativeComponent companyStatisticNativeComponent() {
      return new CompanyStatisticNativeComponentImpl();
    }

    @Override
    public ExpireNotificationInject.ExpireNotificationComponent expireNotificationComponent() {
      return new ExpireNotificationComponentImpl();
    }

    @Override
    public MaintenanceSimpleListInject.MaintenanceSimpleListComponent maintenanceSimpleComponent() {
      return new MaintenanceSimpleListComponentImpl();
    }

    @Override
    public WorkOrderProcessInject.WorkOrderProcessComponent workOrderProcessComponent() {
      return new WorkOrderProcessComponentImpl();
    }

    /**
     * The factories from here on take module instances from the caller and hand them to the
     * subcomponent constructor as given. The caller therefore decides each module's state.
     */
    @Override
    public MainComponent mainComponentV2(ActivityModule activityModule) {
      return new MainComponentImpl(activityModule);
    }

    /**
     * Argument order follows the UserComponent declaration: the feature module comes first and the
     * ActivityModule second. The other two-argument factories below follow the same order.
     */
    @Override
    public AddEditStationComponent addEditStationComponent(AddEditStationPresenterModule module,
        ActivityModule activityModule) {
      return new AddEditStationComponentImpl(module, activityModule);
    }

    @Override
    public StationAssetsComponent addStationAssetsComponent(StationAssetsModule module) {
      return new application_assets_StationAssetsComponentImpl(module);
    }

    @Override
    public EventsDetailComponent addEventsDetailComponent(EventsDetailModule module) {
      return new EventsDetailComponentImpl(module);
    }

    @Override
    public AddEditCustomerComponent addEditCustomerComponent(AddEditCustomerPresenterModule module,
        ActivityModule activityModule) {
      return new AddEditCustomerComponentImpl(module, activityModule);
    }

    @Override
    public StationListComponent stationListComponent(StationListPresenterModule module) {
      return new station_stationlist_StationListComponentImpl(module);
    }

    @Override
    public TourCheckInComponent tourCheckInComponentV2(TourCheckInPresenterModule module,
        ActivityModule activityModule) {
      return new TourCheckInComponentImpl(module, activityModule);
    }

    @Override
    public FileManagerComponent fileManagerComponent(FileManagerModule module, ActivityModule activityModule) {
      return new FileManagerComponentImpl(module, activityModule);
    }

    @Override
    public TourCheckInDetailComponent TourCheckInDetailComponent(TourCheckInDetailModule module,
        ActivityModule activityModule) {
      return new TourCheckInDetailComponentImpl(module, activityModule);
    }

    @Override
    public MyCheckInComponent myCheckInComponent(MyCheckInModule module, ActivityModule activityModule) {
      return new MyCheckInComponentImpl(module, activityModule);
    }

    @Override
    public CheckInDistComponent checkInDistComponent(CheckInModule module, ActivityModule activityModule) {
      return new CheckInDistComponentImpl(module, activityModule);
    }

    @Override
    public CheckInDetailComponent checkInDetailComponent(CheckInDetailModule module, ActivityModule activityModule) {
      return new CheckInDetailComponentImpl(module, activityModule);
    }

    @Override
    public CheckInStationTrackComponent checkInStationTrackComponent(CheckInStationTrackModule module,
        ActivityModule activityModule) {
      return new CheckInStationTrackComponentImpl(module, activityModule);
    }

    @Override
    public ProfileComponent profileComponent(ProfilePresenterModule module, ActivityModule activityModule) {
      return new ProfileComponentImpl(module, activityModule);
    }

    /**
     * Unlike profileComponent above, this factory takes no module and constructs its subcomponent
     * with no arguments.
     */
    @Override
    public ProfileNameActivity.ProfileNameComponent profileNameComponent() {
      return new ProfileNameComponentImpl();
    }

    @Override
    public CoreServiceComponent coreServiceComponent(CoreServiceModule module) {
      return new CoreServiceComponentImpl(module);
    }

    @Override
    public ScheduleReComponent scheduleReComponent(ScheduleRePresenterModule module) {
      return new ScheduleReComponentImpl(module);
    }

    @Override
    public StationComponentV2 stationComponentV2(StationModuleV2 module) {
      return new StationComponentV2Impl(module);
    }

    @Override
    public DeviceInfoComponent deviceInfoComponent(DeviceInfoModule module) {
      return new DeviceInfoComponentImpl(module);
    }

    @Override
    public DefectManagerComponent defectmanagerComponent(DefectManagerModule presenterModule) {
      return new DefectManagerComponentImpl(presenterModule);
    }

    @Override
    public EventHistoryComponent eventHistoryComponent(EventHistoryModule eventHistoryModule) {
      return new EventHistoryComponentImpl(eventHistoryModule);
    }

    @Override
    public McuInfoComponent mcuInfoComponent(McuInfoModule module) {
      return new McuInfoComponentImpl(module);
    }
  }
}
