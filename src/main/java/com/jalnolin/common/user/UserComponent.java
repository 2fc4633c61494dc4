package com.jalnolin.common.user;

// out: P07 import com.jalnolin.application.assets.StationAssetsComponent;
// out: P07 import com.jalnolin.application.assets.StationAssetsModule;
import com.jalnolin.application.bind.BindComponent;
import com.jalnolin.application.bind.mcu.McuListByStationComponent;
import com.jalnolin.application.chart.editdata.EditChartComponent;
import com.jalnolin.application.chart.editdata.EditChartModule;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartComponent;
import com.jalnolin.application.chart.historybarcharts.HistoryBarChartModule;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartComponent;
import com.jalnolin.application.chart.historylinechart.HistoryLineChartModule;
import com.jalnolin.application.company.addTeam.AddTeamComponent;
import com.jalnolin.application.company.addTeam.AddTeamModule;
import com.jalnolin.application.company.addcompany.AddCompanyComponent;
import com.jalnolin.application.company.addcompany.AddCompanyModule;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigComponent;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigModule;
import com.jalnolin.application.company.authority.AuthorityComponent;
import com.jalnolin.application.company.authority.AuthorityModule;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerComponent;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerModule;
import com.jalnolin.application.company.companyStructure.CompanyStructureComponent;
import com.jalnolin.application.company.companyStructure.CompanyStructureModule;
import com.jalnolin.application.company.editemployee.EditEmployeeComponent;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule;
import com.jalnolin.application.company.ownerTeam.OwnerTeamComponent;
import com.jalnolin.application.company.ownerTeam.OwnerTeamModule;
import com.jalnolin.application.company.role.RoleComponent;
import com.jalnolin.application.company.role.RoleModule;
import com.jalnolin.application.company.role.createRole.RoleCreateComponent;
import com.jalnolin.application.company.role.createRole.RoleCreateModule;
import com.jalnolin.application.company.roleEdit.RoleEditSubComponent;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule;
// out: P11 import com.jalnolin.application.defect.DefectManagerComponent;
// out: P11 import com.jalnolin.application.defect.DefectManagerModule;
import com.jalnolin.application.defect.SysUserPicker.UserPickerComponent;
import com.jalnolin.application.defect.SysUserPicker.UserPickerModule;
// out: P11 import com.jalnolin.application.defect.add.DefectAddComponent;
// out: P11 import com.jalnolin.application.defect.add.DefectAddModule;
import com.jalnolin.application.defect.defectcheck.DefectCheckComponent;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsComponent;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsModule;
import com.jalnolin.application.defect.defectlist.DefectListComponent;
import com.jalnolin.application.defect.defectlist.DefectListModule;
import com.jalnolin.application.device.expire.ExpireNotificationInject;
import com.jalnolin.application.device.v2.DeviceInfoComponent;
import com.jalnolin.application.device.v2.DeviceInfoModule;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule;
import com.jalnolin.application.electricaltest.ElectricalTestComponent;
import com.jalnolin.application.electricaltest.ElectricalTestModule;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsComponent;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsModule;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestComponent;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestModule;
import com.jalnolin.application.electricaltest.testrecord.TestRecordComponent;
import com.jalnolin.application.electricaltest.testrecord.TestRecordModule;
import com.jalnolin.application.electricaltest.testremind.TestRemindComponent;
import com.jalnolin.application.electricaltest.testremind.TestRemindModule;
import com.jalnolin.application.feedback.add.FeedbackComponent;
import com.jalnolin.application.feedback.add.FeedbackModule;
import com.jalnolin.application.feedback.details.FeedBackDetailsComponent;
import com.jalnolin.application.feedback.details.FeedBackDetailsModule;
import com.jalnolin.application.feedback.list.FeedBackListComponent;
import com.jalnolin.application.feedback.list.FeedBackListModule;
import com.jalnolin.application.filemanager.FileManagerComponent;
import com.jalnolin.application.filemanager.FileManagerModule;
// out: P07 import com.jalnolin.application.gdb.GeoMapActivity;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathComponent;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathModule;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationComponent;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationModule;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerModule;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsModule;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
// out: P12 import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayComponent;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
import com.jalnolin.application.inspections.planmap.PlanMapComponent;
import com.jalnolin.application.inspections.planresult.PlanResultComponent;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsComponent;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsModule;
import com.jalnolin.application.main.v2.MainComponent;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeInject;
// out: P14 import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
// out: P14 import com.jalnolin.application.maintenance.add.MaintenanceAddComponent;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectInject;
// out: P14 import com.jalnolin.application.maintenance.audit.MaintenanceAuditInject;
// out: P14 import com.jalnolin.application.maintenance.info.MaintenanceInfoInject;
// out: P14 import com.jalnolin.application.maintenance.list.MaintenanceListInject;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListInject;
import com.jalnolin.application.maintenance.select.MaintenanceSelectInject;
import com.jalnolin.application.mcu.v2.McuInfoComponent;
import com.jalnolin.application.mcu.v2.McuInfoModule;
// out: P08 import com.jalnolin.application.node.NodeOutboundActivity;
// out: P14 import com.jalnolin.application.operticket.OperTicketActivity;
// out: P14 import com.jalnolin.application.operticket.add.OperTicketAddComponent;
// out: P14 import com.jalnolin.application.operticket.info.OperTicketInfoComponennt;
// out: P14 import com.jalnolin.application.operticket.list.OperTicketComponent;
// out: P14 import com.jalnolin.application.operticket.select.OperTicketSelectComponent;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.profile.ProfileComponent;
import com.jalnolin.application.settings.profile.ProfileNameActivity;
import com.jalnolin.application.settings.profile.ProfilePresenterModule;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerComponent;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListComponent;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosComponent;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule;
import com.jalnolin.application.station.picker.StationPickerComponent;
import com.jalnolin.application.station.picker.StationPickerModule;
import com.jalnolin.application.station.picker2.StationPickerComponent2;
import com.jalnolin.application.station.picker2.StationPickerModule2;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity;
import com.jalnolin.application.station.smartnode.SmartNodeModule;
import com.jalnolin.application.station.smartnode.SmartNodeStateComponent;
// out: P06 import com.jalnolin.application.station.stationlist.StationListComponent;
// out: P06 import com.jalnolin.application.station.stationlist.StationListPresenterModule;
// out: P06 import com.jalnolin.application.station.v2.StationActivityV2;
// out: P06 import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
// out: P08 import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
// out: P08 import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
// out: P08 import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerComponent;
import com.jalnolin.application.statisticsreport.MonthReportManagerModule;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsComponent;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsModule;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsModuel;
import com.jalnolin.application.toolinspection.ToolInspectionComponent;
import com.jalnolin.application.toolinspection.ToolInspectionModule;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInPresenterModule;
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
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListComponent;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListModule;
import com.jalnolin.application.trouble.TroubleManagerComponent;
import com.jalnolin.application.trouble.TroubleManagerModule;
import com.jalnolin.application.trouble.add.AddTroubleComponent;
import com.jalnolin.application.trouble.add.AddTroubleModule;
import com.jalnolin.application.trouble.details.TroubleDetailsComponent;
import com.jalnolin.application.trouble.details.TroubleDetailsModule;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryComponent;
import com.jalnolin.application.trouble.historysearch.TroubleHistoryModule;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingComponent;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingModule;
// out: P14 import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.defectselect.DefectSelectComponent;
import com.jalnolin.application.workorder.defectselect.DefectSelectModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
// out: P09 import com.jalnolin.application.workorder.orderlist.OrderListComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
import com.jalnolin.application.workorder.process.WorkOrderProcessInject;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.workorder.redeploy.RedeployComponent;
import com.jalnolin.application.workorder.redeploy.RedeployModule;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectComponent;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerComponent;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerModule;
// out: P10 import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
// out: P10 import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule;
// out: P09 import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsComponent;
// out: P09 import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.common.app.service.core.CoreServiceComponent;
import com.jalnolin.common.app.service.core.CoreServiceModule;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.event.EventsRepositoryModule;
import com.jalnolin.common.data.inspection.InspectionModule;
import com.jalnolin.common.data.station.StationsRepositoryModule;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.widget.BaseReactUserActivity;
// out: P04 import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.picker.SimplePickerComponent;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleReComponent;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
import com.loveplusplus.update.UpdateChecker;
// out: P08 import com.zxing.activity.ScanActivity;
// out: P08 import com.zxing.activity.ScannerActivity;

import dagger.Subcomponent;

import org.jetbrains.annotations.NotNull;

@PerUser
@Subcomponent(
        modules = {UserModule.class, StationsRepositoryModule.class, EventsRepositoryModule.class,
                VehicleRepositoryModule.class,
                InspectionModule.class
        }
)
public interface UserComponent {

    // Dagger generates this builder and hands it out through the parent component. Each call to
    // build() produces an independent graph. Scoped objects are not shared between two graphs
    // built this way, even for the same user.
    @Subcomponent.Builder
    interface Builder {
        /**
         * Dagger rejects a null argument here. Calling the setter twice keeps the last module. If
         * UserModule cannot be created without arguments, build() throws IllegalStateException
         * when this setter was never called.
         */
        Builder userModule(UserModule userModule);

        UserComponent build();
    }

    // Each call creates a new child graph that can use this component's per-user bindings.
    // CoreServiceModule must be declared by CoreServiceComponent, not by this component. Dagger
    // refuses a factory parameter for a module the parent already installs.
    CoreServiceComponent coreServiceComponent(CoreServiceModule coreServiceModule);

// out: P07     // Any single-argument void method here is a members-injection method. It fills the @Inject
// out: P07     // fields and methods of the declared parameter type and its supertypes. Those fields stay
// out: P07     // unset until the call is made.
// out: P07     void inject(GeoMapActivity geoMapActivity);

    // @NotNull is only an annotation for tools and Kotlin callers. Nothing in this interface
    // checks it at run time.
    void inject(@NotNull ProfitAnalyzeActivity profitAnalyzeActivity);
    void inject(EarnAnalyzeActivity earnAnalyzeActivity);

// out: P08     // The method name does not matter to Dagger. It is treated as members injection because it
// out: P08     // returns void and takes one argument, exactly like the methods named inject.
// out: P08     void injectNodeOutboundActivity(NodeOutboundActivity nodeOutboundActivity);

    // Same as above: only the single parameter and void return make this an injection method.
    void injectReportManualAddActivity(ReportManualAddActivity reportManualAddActivity);

    void inject(MonthReportManagerActivity monthReportManagerActivity);

    void inject(YunXinLoginActivity yunXinLoginActivity);

    // A fresh ApplySystemConfigComponent is returned on every call. State scoped to that child
    // lives only as long as the returned object.
    ApplySystemConfigComponent applySystemConfigComponent(ApplySystemConfigModule applySystemConfigModule);

    // This is still a provision method, although it sits above the marker below. If its binding is
    // @PerUser, every call on the same component returns the same manager.
    BadgeNumberManager badgeNumberManager();
    // E X P O S E D

    UserContext userContext();

    // Exposed so code holding only this component can reach the user's database helper. Child
    // components do not need these methods; they inherit bindings directly.
    UserDatabaseHelper userDatabaseHelper();

    // Only a binding carrying the @UserId qualifier satisfies this method. An unqualified long
    // elsewhere in the graph is a different key. The return type is primitive, so the binding must
    // never yield null or the call fails on unboxing. Dagger treats long and Long as the same key.
    @UserId
    long userId();

    // Returned from the per-user graph. Callers in the same user session get whatever sharing the
    // binding's scope gives.
    UserCompanyManager userCompanyManager();

    LogoutManager logoutManager();

    // Child getters with no parameters require every module of the returned subcomponent to be
    // creatable by Dagger without arguments.
    SimplePickerComponent simplePickerComponent();

// out: P14     // Like the other no-argument child getters, this returns a new child graph per call.
// out: P14     MaintenanceAddComponent maintenanceAddComponent();

    MaintenanceSelectInject.MaintenanceComponent maintenanceComponent();

// out: P14     MaintenanceInfoInject.Component maintenanceInfoComponent();

// out: P14     // @NotNull here documents for Kotlin callers that the result is non-null. Dagger never returns
// out: P14     // null from a subcomponent factory method.
// out: P14     @NotNull
// out: P14     MaintenanceListInject.Component maintenanceList();

// out: P14     @NotNull
// out: P14     MaintenanceSimpleListInject.MaintenanceSimpleListComponent maintenanceSimpleComponent();

// out: P14     MaintenanceAuditInject.Component maintenanceAuditComponent();
    
    MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent maintenanceDeviceSelectComponent();


// out: P14     OperTicketAddComponent operTicketAddComponenct();

// out: P14     OperTicketComponent operTicketComponenct();

// out: P14     OperTicketInfoComponennt operTicketInfoComponenct();

// out: P14     OperTicketSelectComponent operTicketSelectComponenct();

    // Each factory parameter must be a module that the returned subcomponent itself declares.
    // Dagger rejects a null module argument when the child is created.
    SmartNodeStateComponent smartNodeStateComponent(SmartNodeModule smartNodeModule);

    StationPickerComponent stationPickerComponent(StationPickerModule stationPickerModule);

    StationPickerComponent2 stationPickerComponent2(StationPickerModule2 stationPickerModule);

// out: P06     // StationModuleV2 is passed separately to StationComponentV2, StationVideoReadyComponent and
// out: P06     // StationGraphComponent. Each child owns the module instance it is given. State carried by the
// out: P06     // module is shared between them only if callers pass the same instance. StationModuleV2 cannot
// out: P06     // be added to this component's module list while these children take it as a parameter.
// out: P06     StationComponentV2 stationComponentV2(StationModuleV2 stationModuleV2);

// out: P08     // Uses the same module type as stationComponentV2 but returns a different child. That is why
// out: P08     // the two overloads differ only in return type and name.
// out: P08     StationVideoReadyComponent stationVideoReadyComponent(StationModuleV2 stationModuleV2);

    NodeCheckErrorComponent nodeCheckErrorComponent();

    NodeCheckErrorGroupComponent nodeCheckErrorGroupComponent();

    BindComponent bindComponent();

    McuInfoComponent mcuInfoComponent(McuInfoModule mcuInfoModule);

// out: P11     DefectDetailsComponent defectDetailsComponent(DefectDetailsModule defectDetailsModule);

    DefectListComponent defectListComponent(DefectListModule defectListModule);

    DefectCheckComponent defectCheckComponent(DefectCheckModule defectCheckModule);

    // The method shares its name with its return type. This is legal Java because method names and
    // type names live in separate namespaces. Callers must write it with the capital S.
    StatisticsComponent StatisticsComponent(StatisticsModuel StatisticsModuel);

    // ActivityModule is supplied per child here and in the methods below. It must stay out of this
    // component's module list. Dagger rejects a child factory parameter for a module an ancestor
    // already installs.
    MainComponent mainComponentV2(ActivityModule activityModule);

    AlarmComponent alarmComponent(AlarmModule module);

    DeviceInfoComponent deviceInfoComponent(DeviceInfoModule module);

    DeviceMaintenanceComponent deviceMaintenanceComponent(DeviceMaintenanceModule module);

    AuthorityComponent authorityComponent(AuthorityModule authorityModule);

    RoleEditSubComponent authoritySubComponent(RoleEditSubModule roleEditSubModule);

// out: P16     // With two parameters, each module type may appear only once. Both modules must be declared by
// out: P16     // TourCheckInComponent. Argument order follows the declaration and is not interchangeable at
// out: P16     // call sites.
// out: P16     TourCheckInComponent tourCheckInComponentV2(TourCheckInPresenterModule module, ActivityModule activityModule);

    DeviceMaintenanceAddComponent deviceMaintenanceAddComponent(DeviceMaintenanceAddModule module, ActivityModule activityModule);

    EditEmployeeComponent editEmployeeComponent(EditEmployeePresenterModule module, ActivityModule activityModule);

    CheckInDetailComponent checkInDetailComponent(CheckInDetailModule detailModule, ActivityModule activityModule);

    CheckInDistComponent checkInDistComponent(CheckInModule checkInModule, ActivityModule activityModule);

// out: P07     DeviceMaintainRecordComponent deviceMaintainRecordComponent(DeviceMaintainRecordModule module);

    RoleComponent roleComponent(RoleModule roleModule);

    RoleCreateComponent roleCreateComponent(RoleCreateModule roleCreateModule);

    CompanyStructureComponent companyStructureComponent(CompanyStructureModule companyStructureModule);

    OwnerTeamComponent ownerTeamComponent(OwnerTeamModule ownerTeamModule, ActivityModule activityModule);

    AddTeamComponent teamAddComponent(AddTeamModule addTeamModule, ActivityModule activityModule);

    CompanyMemberManagerComponent companyMemberManagerComponent(CompanyMemberManagerModule companyMemberManagerModule);

    TestRecordComponent testRecordComponent(TestRecordModule testRecordModule);

// out: P09     WorkorderManagerComponent workorderManagerComponent(WorkorderManagerModule workorderManagerModule);

// out: P10     EventHistoryComponent eventHistoryComponent(EventHistoryModule eventHistoryModule);

// out: P10     EventSelectComponent eventSelectComponent(EventSelectModule eventSelectModule);

// out: P10     EventTypeListComponent eventTypeListComponent(EventTypeListModule eventTypeListModule);

    DefectSelectComponent defectSelectComponent(DefectSelectModule module);

    VehiclePickerComponent vehiclePickerComponent(VehiclePickerModule module);

// out: P14     VehicleSchedulingComponent vehicleSchedulingComponent(VehicleSchedulingModule module);

// out: P10     WorkOrderBuilderComponent workOrderBuilderComponent(WorkOrderBuilderModule module);

// out: P09     WorkOrderDetatilsComponent workOrderDetatilsComponent(WorkOrderDetatilsModule module);

// out: P13     PlanComponent planComponent(PlanModule planModule);

    // The non-null contract matters for Kotlin callers, who receive a non-nullable type.
    @NotNull
    WorkOrderAddInject.WororderAddComponent workorderAddComponent();

// out: P09     OrderListComponent orderListComponent();

// out: P13     PathMapListComponent pathMapListComponent(PathMapListModule pathMapListModule);

// out: P13     AddPathComponent addPathComponent(AddPathModule addPathModule);

    FeedbackComponent feedbackComponent(FeedbackModule feedbackModule);

// out: P13     PathDetailsComponent pathDetailsComponent(PathDetailsModule pathDetailsModule);

    PlanMapComponent planMapComponent();

    PlanResultComponent planResultComponent();

    FeedBackListComponent feedBackListComponent(FeedBackListModule feedBackListModule);

    FeedBackDetailsComponent feedBackDetailsComponent(FeedBackDetailsModule feedBackDetailsModule);

// out: P13     InspectionsPlanManagerComponent inspectionsPlanManagerComponent(InspectionsPlanManagerModule inspectionsPlanManagerModule);

    HistoryLineChartComponent historyLineChartComponent(HistoryLineChartModule module);

    McuListByStationComponent mcuListByStationComponent();

    ElectricalTestComponent electricalTestComponent(ElectricalTestModule electricalTestModule);

    TestRemindComponent testRemindComponent(TestRemindModule testRemindModule);

    ElectricalTestDetailsComponent electricalTestDetailsComponent(ElectricalTestDetailsModule electricalTestDetailsModule);

// out: P12     InspectionCalenderComponent inspectionCalenderComponent(InspectionCalendarModule inspectionCalendarModule);

// out: P12     InspectionPlanByDayComponent inspectionPlanByDayComponent();

// out: P13     InspectionPlanDetailsComponent inspectionPlanDetailsComponent(InspectionPlanDetailsModule inspectionPlanDetailsModule);

    MonthReportManagerComponent monthReportManagerComponent(MonthReportManagerModule monthReportManagerModule);

    MonthReportDetailsComponent monthReportDetailsComponent(MonthReportDetailsModule monthReportDetailsModule);

    AddTroubleComponent addTroubleComponent(AddTroubleModule addTroubleModule);

    TroubleSelectComponent troubleSelectComponent(TroubleSelectModule module);

    TroubleDetailsComponent troubleDetailsComponent(TroubleDetailsModule troubleDetailsModule);

    RedeployComponent redeployComponent(RedeployModule redeployModule);

    ExpireNotificationInject.ExpireNotificationComponent expireNotificationComponent();

// out: P12     InspectionStationRecordListComponent inspectionStationRecordListComponent(InspectionStationRecordListModule inspectionStationRecordListModule);

    InspectionStationRecordDetailsComponent inspectionStationRecordDetailsComponent(InspectionStationRecordDetailsModule inspectionStationRecordDetailsModule);

    WorkOrderProcessInject.WorkOrderProcessComponent workOrderProcessComponent();

// out: P09     WorkOrderScreenListComponent workOrderScreenListComponent(WorkOrderScreenListModule workOrderScreenListModule);

    TroubleManagerComponent troubleManagerComponent(TroubleManagerModule troubleManagerModule);

// out: P13     EditInspectionPlanComponent editInspectionPlanComponent(EditInspectionPlanModule editInspectionPlanModule);

// out: P13     EditInspectionStationComponent editInspectionStationComponent(EditInspectionStationModule editInspectionStationModule);

    MyCheckInComponent myCheckInComponent(MyCheckInModule myCheckInModule, ActivityModule activityModule);

    // This child takes both StationModuleV2 and ActivityModule. Passing the same StationModuleV2
    // instance used for stationComponentV2 is the only way for the two graphs to see the same
    // module state.
    StationGraphComponent stationGraphComponent(StationModuleV2 stationModuleV2, ActivityModule activityModule);

    CheckInStationTrackComponent checkInStationTrackComponent(CheckInStationTrackModule checkInStationTrackModule, ActivityModule activityModule);

    CheckInListComponent checkInListComponent(CheckInListModule checkInListModule);

    ToolInspectionComponent toolInspectionComponent(ToolInspectionModule toolInspectionModule, ActivityModule activityModule);

    TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule troubleHistoryModule);

// out: P09     OrderDisposeCommponent orderDisposeCommponent(OrderDisposeModule orderDisposeModule);

// out: P11     DefectAddComponent defectAddComponent(DefectAddModule module);

    // Named like its return type, so callers must use the capitalised method name.
    TourCheckInDetailComponent TourCheckInDetailComponent(TourCheckInDetailModule detailModule, ActivityModule activityModule);

// out: P11     DefectManagerComponent defectmanagerComponent(DefectManagerModule defectManagerModule);

    EditElecTestComponent editElecTestComponent(EditElecTestModule editElecTestModule);

    HistoryBarChartComponent historyBarCharComponent(HistoryBarChartModule historyBarChartModule);

// out: P16     ScheduleReComponent scheduleReComponent(ScheduleRePresenterModule scheduleRePresenterModule);

// out: P10     EventsDetailComponent addEventsDetailComponent(EventsDetailModule eventsDetailModule);

    EditChartComponent editChartComponent(EditChartModule editChartModule);

// out: P06     StationListComponent stationListComponent(StationListPresenterModule stationListPresenterModule);

    // Named like its return type, as with StatisticsComponent above.
    UserPickerComponent UserPickerComponent(UserPickerModule userPickerModule);

// out: P06     AddEditStationComponent addEditStationComponent(AddEditStationPresenterModule addEditStationPresenterModule, ActivityModule activityModule);

    AddEditCustomerComponent addEditCustomerComponent(AddEditCustomerPresenterModule addEditCustomerPresenterModule, ActivityModule activityModule);

    ProfileComponent profileComponent(ProfilePresenterModule profilePresenterModule, ActivityModule activityModule);

    ProfileNameActivity.ProfileNameComponent profileNameComponent();

    CustomerInfosComponent customerInfosComponent(CustomerInfosPresenterModule customerInfosPresenterModule, ActivityModule activityModule);

    CustomerInfoListComponent customerInfoListComponent(CustomerInfoListPresenterModule customerInfoListPresenterModule, ActivityModule activityModule);

    AddCompanyComponent companyAddComponent(AddCompanyModule addCompanyModule, ActivityModule activityModule);

// out: P16     AddEditScheduleDutyModeComponent addEditScheduleModeComponent(AddEditScheduleModeModule addEditScheduleModeModule);

// out: P07     StationAssetsComponent addStationAssetsComponent(StationAssetsModule stationAssetsModule);

    CompanyStatisticNativeInject.CompanyStatisticNativeComponent companyStatisticNativeComponent();

    FileManagerComponent fileManagerComponent(FileManagerModule fileManagerModule, ActivityModule activityModule);

    // This is an injection method even though it sits above the marker that groups the others.
    void inject(DeviceMaintenanceItemActivity activity);

    // I N J E C T     T O

    void inject(@NotNull CheckInListActivity checkInListActivity);

    // Injection uses the static parameter type. Passing a subclass of BaseReactUserActivity fills
    // only the @Inject members declared in BaseReactUserActivity and its supertypes. A subclass's
    // own @Inject fields stay unset unless it has its own overload.
    void inject(@NotNull BaseReactUserActivity activity);

// out: P04     // Views and list items can be injected too. Their @Inject fields are empty until the owner
// out: P04     // calls this with a live UserComponent.
// out: P04     void inject(@NotNull DefectListView defectListView);

    void inject(@NotNull WorkOrderEditRateActivity activity);

    void inject(@NotNull CheckInDetailsItem detailsItem);

    void inject(@NotNull PlanUserActivity planUserActivity);

// out: P14     void inject(@NotNull MaintenanceManagerActivity maintenanceManagerActivity);

    // The service gets per-user bindings only after this call. Anything it reads from @Inject
    // fields before then is unset.
    void inject(TrackService trackService);

    // Java overload resolution picks the method by the argument's compile-time type. Adding a
    // supertype overload does not change what this one injects for a CustomerInfosActivity
    // reference.
    void inject(CustomerInfosActivity module);

    void inject(CustomerInfoListActivity customerInfoListActivity);

// out: P14     void inject(@NotNull MaintenanceSimpleListActivity simpleListActivity);

// out: P14     void inject(OperTicketActivity operTicketActivity);

// out: P06     void inject(StationActivityV2 stationActivityV2);

// out: P09     void inject(WorkorderManagerActivity workorderManagerActivity);

// out: P08     void inject(StationVideoManagerActivity stationVideoManagerActivity);

// out: P08     void inject(PrivateVideoFullActivity privateVideoFullActivity);

    void inject(AboutActivity aboutActivity);

    // UpdateChecker comes from a library package. This call injects only members it declares with
    // @Inject, using the same per-user graph as the activities.
    void inject(UpdateChecker updateChecker);

// out: P14     void inject(VehicleTrackActivity vehicleTrackActivity);


// out: P08     // O T H E R

// out: P08     void scanActivity(ScanActivity scannerActivity);
// out: P08     // ScanActivity and ScannerActivity are distinct types, so each needs its own method. Names
// out: P08     // again do not matter; both are members injection because they are void and take one argument.
// out: P08     void scannerActivity(ScannerActivity scannerActivity);

}
