/*
 * Defines the per-user Dagger graph: a child of a parent component, built through its Builder with
 * a UserModule, that adds bindings from the station, event and vehicle repository modules and the
 * inspection module, and keeps objects scoped @PerUser to one instance per built graph. Dagger
 * sorts its methods into three kinds by signature alone. No-argument methods hand out objects or
 * children from the graph. Methods that take module instances return a new child component. Void
 * one-argument methods fill the @Inject members of an object created elsewhere, such as an
 * activity, view or service. Every child and every injected object built from the same
 * UserComponent instance shares that instance's @PerUser bindings, so the component must be built
 * before any consumer asks for it, and building a new one yields fresh user-scoped state.
 */
package com.jalnolin.common.user;

import com.jalnolin.application.assets.StationAssetsComponent;
import com.jalnolin.application.assets.StationAssetsModule;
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
import com.jalnolin.application.defect.DefectManagerComponent;
import com.jalnolin.application.defect.DefectManagerModule;
import com.jalnolin.application.defect.SysUserPicker.UserPickerComponent;
import com.jalnolin.application.defect.SysUserPicker.UserPickerModule;
import com.jalnolin.application.defect.add.DefectAddComponent;
import com.jalnolin.application.defect.add.DefectAddModule;
import com.jalnolin.application.defect.defectcheck.DefectCheckComponent;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule;
import com.jalnolin.application.defect.defectdetails.DefectDetailsComponent;
import com.jalnolin.application.defect.defectdetails.DefectDetailsModule;
import com.jalnolin.application.defect.defectlist.DefectListComponent;
import com.jalnolin.application.defect.defectlist.DefectListModule;
import com.jalnolin.application.device.expire.ExpireNotificationInject;
import com.jalnolin.application.device.v2.DeviceInfoComponent;
import com.jalnolin.application.device.v2.DeviceInfoModule;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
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
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.inspections.addpath.AddPathComponent;
import com.jalnolin.application.inspections.addpath.AddPathModule;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationComponent;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationModule;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerModule;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
import com.jalnolin.application.inspections.pathdetails.PathDetailsModule;
import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayComponent;
import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
import com.jalnolin.application.inspections.planmap.PlanMapComponent;
import com.jalnolin.application.inspections.planresult.PlanResultComponent;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
import com.jalnolin.application.workorder.inspectionselect.InspectionSeleteActivity;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsComponent;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsModule;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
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
import com.jalnolin.application.station.stationlist.StationListComponent;
import com.jalnolin.application.station.stationlist.StationListPresenterModule;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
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
import com.jalnolin.application.vehicle.VehicleSchedulingComponent;
import com.jalnolin.application.vehicle.VehicleSchedulingModule;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.defectselect.DefectSelectComponent;
import com.jalnolin.application.workorder.defectselect.DefectSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
import com.jalnolin.application.workorder.orderlist.OrderListComponent;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
import com.jalnolin.application.workorder.process.WorkOrderProcessInject;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.workorder.redeploy.RedeployComponent;
import com.jalnolin.application.workorder.redeploy.RedeployModule;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectComponent;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerComponent;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerModule;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsComponent;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule;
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
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.picker.SimplePickerComponent;
import com.jalnolin.schedule.temporary.ScheduleReComponent;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
import com.loveplusplus.update.UpdateChecker;
import com.zxing.activity.ScanActivity;
import com.zxing.activity.ScannerActivity;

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

    // Builder reached from the parent component. Callers set the user module and then call
    // build(), and each graph that build() returns owns its own @PerUser instances.
    @Subcomponent.Builder
    interface Builder {
        /**
         * Supplies the UserModule instance whose bindings feed this graph and returns the builder
         * for chaining. If Dagger cannot construct UserModule on its own, build() without this
         * call fails with an IllegalStateException, and Dagger's generated setter rejects null
         * with a NullPointerException.
         */
        Builder userModule(UserModule userModule);

        /**
         * Creates the user graph from the parent's bindings plus the modules set on this builder.
         * Nothing in the child factories below can be called until this has returned a component.
         */
        UserComponent build();
    }

    // A method that takes a module and returns a component is a subcomponent factory. Each call
    // makes a new CoreServiceComponent whose bindings can draw on everything in this graph,
    // including the @PerUser objects, and on the CoreServiceModule passed in, which must not be
    // null.
    CoreServiceComponent coreServiceComponent(CoreServiceModule coreServiceModule);

    // Void methods with one parameter are members-injection methods. Dagger sets the @Inject
    // fields and methods of the given, already constructed GeoMapActivity from this graph; it does
    // not create the activity itself.
    void inject(GeoMapActivity geoMapActivity);

    // @NotNull is a JetBrains annotation read by tools and Kotlin callers. Dagger's generated
    // injection behaves the same with or without it.
    void inject(@NotNull ProfitAnalyzeActivity profitAnalyzeActivity);
    // Dagger matches members injection on the exact parameter type, so each activity class that
    // wants fields filled needs its own method like this one.
    void inject(EarnAnalyzeActivity earnAnalyzeActivity);

    // Dagger ignores method names and recognizes members injection by the void return and single
    // parameter, so this name works the same as an inject overload; callers must call it by this
    // name.
    void injectNodeOutboundActivity(NodeOutboundActivity nodeOutboundActivity);

    // Another named members-injection method; the activity passed in must already exist, and only
    // its @Inject members are touched.
    void injectReportManualAddActivity(ReportManualAddActivity reportManualAddActivity);

    // Injects the month report manager activity directly. The MonthReportManagerComponent factory
    // further down is a separate entry point that builds a child graph instead of filling this
    // activity.
    void inject(MonthReportManagerActivity monthReportManagerActivity);

    // Injected from this user graph, so any @PerUser object the activity receives is the same one
    // shared with the rest of this user's components and injections.
    void inject(YunXinLoginActivity yunXinLoginActivity);

    // Factory for the system-config child. Each call yields a new child, so anything scoped inside
    // that child is not shared between two calls.
    ApplySystemConfigComponent applySystemConfigComponent(ApplySystemConfigModule applySystemConfigModule);

    // Provision method that returns the graph's BadgeNumberManager binding. Whether repeated calls
    // return the same object depends on how that binding is scoped.
    BadgeNumberManager badgeNumberManager();
    // E X P O S E D

    UserContext userContext();

    // Exposed so code holding only the component can reach the database helper without declaring
    // its own injection target.
    UserDatabaseHelper userDatabaseHelper();

    // @UserId is a qualifier: it picks the long bound under that qualifier instead of any
    // unqualified long, so the providing binding must carry the same annotation.
    @UserId
    long userId();

    // Provision method; the object comes from the UserCompanyManager binding of this graph or of
    // its parent.
    UserCompanyManager userCompanyManager();

    // Provision method for the LogoutManager binding, reachable by any holder of this component.
    LogoutManager logoutManager();

    // A no-argument method returning a component type: when that type is a subcomponent, each call
    // builds a new child, and any module it installs must be one Dagger can create without help.
    SimplePickerComponent simplePickerComponent();

    // The maintenance children from here through the device-select one take no arguments, so they
    // rely only on bindings from this graph, its parent and modules Dagger can instantiate.
    MaintenanceAddComponent maintenanceAddComponent();

    // Component type nested inside MaintenanceSelectInject, reached through its enclosing class
    // name.
    MaintenanceSelectInject.MaintenanceComponent maintenanceComponent();

    MaintenanceInfoInject.Component maintenanceInfoComponent();

    // @NotNull on the return only states the contract for callers; the value comes from
    // Dagger-generated code.
    @NotNull
    MaintenanceListInject.Component maintenanceList();

    // Same no-argument pattern; the nested component type is reached through
    // MaintenanceSimpleListInject.
    @NotNull
    MaintenanceSimpleListInject.MaintenanceSimpleListComponent maintenanceSimpleComponent();

    // Nested component type from MaintenanceAuditInject; no module instance is passed.
    MaintenanceAuditInject.Component maintenanceAuditComponent();
    
    // Nested component type from MaintenanceDeviceSelectInject; no module instance is passed.
    MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent maintenanceDeviceSelectComponent();


    // The four operation-ticket methods starting here take no modules; callers use the method
    // names exactly as declared.
    OperTicketAddComponent operTicketAddComponenct();

    // No-argument factory for the operation-ticket list component.
    OperTicketComponent operTicketComponenct();

    // No-argument factory returning the OperTicketInfoComponennt type as declared.
    OperTicketInfoComponennt operTicketInfoComponenct();

    // No-argument factory for the operation-ticket select component.
    OperTicketSelectComponent operTicketSelectComponenct();

    // Takes the SmartNodeModule from the caller so values known only at the call site can enter
    // the child graph; Dagger's generated code rejects a null module with a NullPointerException.
    SmartNodeStateComponent smartNodeStateComponent(SmartNodeModule smartNodeModule);

    // Picker child built from its own module instance; the child can also use every binding of
    // this graph.
    StationPickerComponent stationPickerComponent(StationPickerModule stationPickerModule);

    // Second picker with its own component and module types; the StationPickerModule2 argument
    // feeds only StationPickerComponent2.
    StationPickerComponent2 stationPickerComponent2(StationPickerModule2 stationPickerModule);

    // StationModuleV2 is accepted by three factories here, this one, the video-ready one and the
    // graph one. Each child uses only the module instance passed to its own call.
    StationComponentV2 stationComponentV2(StationModuleV2 stationModuleV2);

    // Takes the same module type as the station factory above, yet builds a separate child with
    // its own scoped state.
    StationVideoReadyComponent stationVideoReadyComponent(StationModuleV2 stationModuleV2);

    // No-argument child for node check errors; every binding it needs must come from this graph,
    // its parent or modules Dagger can create.
    NodeCheckErrorComponent nodeCheckErrorComponent();

    // No-argument child for the grouped node check errors, independent of the one above.
    NodeCheckErrorGroupComponent nodeCheckErrorGroupComponent();

    // No-argument child; each call works from the same user graph.
    BindComponent bindComponent();

    // Factory that takes the McuInfoModule instance the caller built, typically carrying call-site
    // values.
    McuInfoComponent mcuInfoComponent(McuInfoModule mcuInfoModule);

    // The three defect factories here each require their own module instance and return
    // independent children.
    DefectDetailsComponent defectDetailsComponent(DefectDetailsModule defectDetailsModule);

    DefectListComponent defectListComponent(DefectListModule defectListModule);

    DefectCheckComponent defectCheckComponent(DefectCheckModule defectCheckModule);

    // Dagger accepts any method name for a factory, so this capitalized name is called as written.
    StatisticsComponent StatisticsComponent(StatisticsModuel StatisticsModuel);

    // MainComponent is created with an ActivityModule, so its bindings can combine activity-level
    // objects with the user graph.
    MainComponent mainComponentV2(ActivityModule activityModule);

    // Factory taking a single AlarmModule; a null argument fails in Dagger's generated code.
    AlarmComponent alarmComponent(AlarmModule module);

    // Factory taking a DeviceInfoModule; the child sees that module's bindings plus this graph's.
    DeviceInfoComponent deviceInfoComponent(DeviceInfoModule module);

    // Factory taking a DeviceMaintenanceModule; one new child per call.
    DeviceMaintenanceComponent deviceMaintenanceComponent(DeviceMaintenanceModule module);

    // Factory for the authority child built from the caller's AuthorityModule.
    AuthorityComponent authorityComponent(AuthorityModule authorityModule);

    // Returns RoleEditSubComponent under the name authoritySubComponent; callers use this name.
    RoleEditSubComponent authoritySubComponent(RoleEditSubModule roleEditSubModule);

    // Factories with two parameters need both modules; Dagger checks each for null, and the child
    // sees bindings from both plus this graph.
    TourCheckInComponent tourCheckInComponentV2(TourCheckInPresenterModule module, ActivityModule activityModule);

    // Two-module factory: the feature module and an ActivityModule must both be passed.
    DeviceMaintenanceAddComponent deviceMaintenanceAddComponent(DeviceMaintenanceAddModule module, ActivityModule activityModule);

    // Two-module factory for employee editing; both arguments must be non-null.
    EditEmployeeComponent editEmployeeComponent(EditEmployeePresenterModule module, ActivityModule activityModule);

    // Two-module factory for the check-in detail child.
    CheckInDetailComponent checkInDetailComponent(CheckInDetailModule detailModule, ActivityModule activityModule);

    // Two-module factory; the CheckInModule argument feeds only the distribution child.
    CheckInDistComponent checkInDistComponent(CheckInModule checkInModule, ActivityModule activityModule);

    // Single-module factory for the device maintain record child.
    DeviceMaintainRecordComponent deviceMaintainRecordComponent(DeviceMaintainRecordModule module);

    // Role list and role creation use separate factories and modules, so their children do not
    // share child-scoped state.
    RoleComponent roleComponent(RoleModule roleModule);

    RoleCreateComponent roleCreateComponent(RoleCreateModule roleCreateModule);

    // Factory for the company structure child from its own module instance.
    CompanyStructureComponent companyStructureComponent(CompanyStructureModule companyStructureModule);

    // Two-module factory; the ActivityModule lets the child reach activity-level bindings.
    OwnerTeamComponent ownerTeamComponent(OwnerTeamModule ownerTeamModule, ActivityModule activityModule);

    // Two-module factory returning AddTeamComponent under the name teamAddComponent.
    AddTeamComponent teamAddComponent(AddTeamModule addTeamModule, ActivityModule activityModule);

    // Single-module factory for the company member manager child.
    CompanyMemberManagerComponent companyMemberManagerComponent(CompanyMemberManagerModule companyMemberManagerModule);

    TestRecordComponent testRecordComponent(TestRecordModule testRecordModule);

    // Factory for the work order manager child; the WorkorderManagerActivity is injected
    // separately below through its own method.
    WorkorderManagerComponent workorderManagerComponent(WorkorderManagerModule workorderManagerModule);

    // The event history and event select children each take their own module type and are built
    // independently.
    EventHistoryComponent eventHistoryComponent(EventHistoryModule eventHistoryModule);

    EventSelectComponent eventSelectComponent(EventSelectModule eventSelectModule);

    EventTypeListComponent eventTypeListComponent(EventTypeListModule eventTypeListModule);

    // The selector and scheduling factories here each take one module, and a new child is made per
    // call.
    DefectSelectComponent defectSelectComponent(DefectSelectModule module);

    VehiclePickerComponent vehiclePickerComponent(VehiclePickerModule module);

    VehicleSchedulingComponent vehicleSchedulingComponent(VehicleSchedulingModule module);

    // Factory for the work order builder child from the caller's module.
    WorkOrderBuilderComponent workOrderBuilderComponent(WorkOrderBuilderModule module);

    WorkOrderDetatilsComponent workOrderDetatilsComponent(WorkOrderDetatilsModule module);

    // Factory for the plan child from the caller's PlanModule.
    PlanComponent planComponent(PlanModule planModule);

    // No-argument method returning a component nested inside WorkOrderAddInject; @NotNull only
    // annotates the return.
    @NotNull
    WorkOrderAddInject.WororderAddComponent workorderAddComponent();

    // No-argument child for the order list; no caller state enters it.
    OrderListComponent orderListComponent();

    // The path map list, add path and path details factories each take their own module type.
    PathMapListComponent pathMapListComponent(PathMapListModule pathMapListModule);

    AddPathComponent addPathComponent(AddPathModule addPathModule);

    FeedbackComponent feedbackComponent(FeedbackModule feedbackModule);

    PathDetailsComponent pathDetailsComponent(PathDetailsModule pathDetailsModule);

    // No-argument children for the plan map and plan result screens; any module they install must
    // not need caller-supplied state.
    PlanMapComponent planMapComponent();

    PlanResultComponent planResultComponent();

    // The feedback list and details factories each need their own module instance.
    FeedBackListComponent feedBackListComponent(FeedBackListModule feedBackListModule);

    FeedBackDetailsComponent feedBackDetailsComponent(FeedBackDetailsModule feedBackDetailsModule);

    // Factory for the inspections plan manager child.
    InspectionsPlanManagerComponent inspectionsPlanManagerComponent(InspectionsPlanManagerModule inspectionsPlanManagerModule);

    // Factory for the history line chart child from its module.
    HistoryLineChartComponent historyLineChartComponent(HistoryLineChartModule module);

    // No-argument child listing MCUs per station.
    McuListByStationComponent mcuListByStationComponent();

    // The electrical test, reminder and details factories each take their own module.
    ElectricalTestComponent electricalTestComponent(ElectricalTestModule electricalTestModule);

    TestRemindComponent testRemindComponent(TestRemindModule testRemindModule);

    ElectricalTestDetailsComponent electricalTestDetailsComponent(ElectricalTestDetailsModule electricalTestDetailsModule);

    // Factory returning InspectionCalenderComponent from an InspectionCalendarModule.
    InspectionCalenderComponent inspectionCalenderComponent(InspectionCalendarModule inspectionCalendarModule);

    // No-argument child for plans by day; only graph bindings are available to it.
    InspectionPlanByDayComponent inspectionPlanByDayComponent();

    InspectionPlanDetailsComponent inspectionPlanDetailsComponent(InspectionPlanDetailsModule inspectionPlanDetailsModule);

    // Month report manager and details factories, each from its own module.
    MonthReportManagerComponent monthReportManagerComponent(MonthReportManagerModule monthReportManagerModule);

    MonthReportDetailsComponent monthReportDetailsComponent(MonthReportDetailsModule monthReportDetailsModule);

    // Trouble add, select and details factories each need their own module instance.
    AddTroubleComponent addTroubleComponent(AddTroubleModule addTroubleModule);

    TroubleSelectComponent troubleSelectComponent(TroubleSelectModule module);

    TroubleDetailsComponent troubleDetailsComponent(TroubleDetailsModule troubleDetailsModule);

    // Factory for the redeploy child from its module.
    RedeployComponent redeployComponent(RedeployModule redeployModule);

    // Nested component type reached through ExpireNotificationInject; no module is passed.
    ExpireNotificationInject.ExpireNotificationComponent expireNotificationComponent();

    // Record list and record details factories for inspection stations, each with its own module.
    InspectionStationRecordListComponent inspectionStationRecordListComponent(InspectionStationRecordListModule inspectionStationRecordListModule);

    InspectionStationRecordDetailsComponent inspectionStationRecordDetailsComponent(InspectionStationRecordDetailsModule inspectionStationRecordDetailsModule);

    // Nested component type reached through WorkOrderProcessInject; no module is passed.
    WorkOrderProcessInject.WorkOrderProcessComponent workOrderProcessComponent();

    // Factory for the filtered work order list child.
    WorkOrderScreenListComponent workOrderScreenListComponent(WorkOrderScreenListModule workOrderScreenListModule);

    TroubleManagerComponent troubleManagerComponent(TroubleManagerModule troubleManagerModule);

    // Edit plan and edit station factories for inspections, one module each.
    EditInspectionPlanComponent editInspectionPlanComponent(EditInspectionPlanModule editInspectionPlanModule);

    EditInspectionStationComponent editInspectionStationComponent(EditInspectionStationModule editInspectionStationModule);

    // Two-module factory for the user's own check-ins.
    MyCheckInComponent myCheckInComponent(MyCheckInModule myCheckInModule, ActivityModule activityModule);

    // Reuses the StationModuleV2 type together with an ActivityModule; the child sees both plus
    // this graph.
    StationGraphComponent stationGraphComponent(StationModuleV2 stationModuleV2, ActivityModule activityModule);

    // Two-module factory for the station track child.
    CheckInStationTrackComponent checkInStationTrackComponent(CheckInStationTrackModule checkInStationTrackModule, ActivityModule activityModule);

    CheckInListComponent checkInListComponent(CheckInListModule checkInListModule);

    // Two-module factory for the tool inspection child.
    ToolInspectionComponent toolInspectionComponent(ToolInspectionModule toolInspectionModule, ActivityModule activityModule);

    TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule troubleHistoryModule);

    OrderDisposeCommponent orderDisposeCommponent(OrderDisposeModule orderDisposeModule);

    DefectAddComponent defectAddComponent(DefectAddModule module);

    // Capitalized method name that shares its spelling with the return type; callers use it as
    // written.
    TourCheckInDetailComponent TourCheckInDetailComponent(TourCheckInDetailModule detailModule, ActivityModule activityModule);

    // Factory returning DefectManagerComponent under the name defectmanagerComponent.
    DefectManagerComponent defectmanagerComponent(DefectManagerModule defectManagerModule);

    EditElecTestComponent editElecTestComponent(EditElecTestModule editElecTestModule);

    // Factory returning HistoryBarChartComponent under the name historyBarCharComponent.
    HistoryBarChartComponent historyBarCharComponent(HistoryBarChartModule historyBarChartModule);

    ScheduleReComponent scheduleReComponent(ScheduleRePresenterModule scheduleRePresenterModule);

    // Factory returning EventsDetailComponent under the name addEventsDetailComponent.
    EventsDetailComponent addEventsDetailComponent(EventsDetailModule eventsDetailModule);

    EditChartComponent editChartComponent(EditChartModule editChartModule);

    StationListComponent stationListComponent(StationListPresenterModule stationListPresenterModule);

    // Capitalized factory name matching the return type; Dagger accepts it as written.
    UserPickerComponent UserPickerComponent(UserPickerModule userPickerModule);

    // Two-module factories for adding or editing stations and customers; both arguments are
    // required.
    AddEditStationComponent addEditStationComponent(AddEditStationPresenterModule addEditStationPresenterModule, ActivityModule activityModule);

    AddEditCustomerComponent addEditCustomerComponent(AddEditCustomerPresenterModule addEditCustomerPresenterModule, ActivityModule activityModule);

    ProfileComponent profileComponent(ProfilePresenterModule profilePresenterModule, ActivityModule activityModule);

    // Component type nested inside ProfileNameActivity, created without any module argument.
    ProfileNameActivity.ProfileNameComponent profileNameComponent();

    // Customer info screens each get a two-module factory and also have their own
    // members-injection methods below.
    CustomerInfosComponent customerInfosComponent(CustomerInfosPresenterModule customerInfosPresenterModule, ActivityModule activityModule);

    CustomerInfoListComponent customerInfoListComponent(CustomerInfoListPresenterModule customerInfoListPresenterModule, ActivityModule activityModule);

    // Two-module factory returning AddCompanyComponent under the name companyAddComponent.
    AddCompanyComponent companyAddComponent(AddCompanyModule addCompanyModule, ActivityModule activityModule);

    AddEditScheduleDutyModeComponent addEditScheduleModeComponent(AddEditScheduleModeModule addEditScheduleModeModule);

    // Factory returning StationAssetsComponent under the name addStationAssetsComponent.
    StationAssetsComponent addStationAssetsComponent(StationAssetsModule stationAssetsModule);

    // Nested component type reached through CompanyStatisticNativeInject; no module is passed.
    CompanyStatisticNativeInject.CompanyStatisticNativeComponent companyStatisticNativeComponent();

    // Two-module factory for the file manager child.
    FileManagerComponent fileManagerComponent(FileManagerModule fileManagerModule, ActivityModule activityModule);

    // Sits before the injection section but is an ordinary members-injection method like those
    // below.
    void inject(DeviceMaintenanceItemActivity activity);

    // I N J E C T     T O

    void inject(@NotNull CheckInListActivity checkInListActivity);

    // Members injection uses the declared type: only @Inject members declared on
    // BaseReactUserActivity and its superclasses are set, so a subclass passed here gets none of
    // its own @Inject fields filled.
    void inject(@NotNull BaseReactUserActivity activity);

    // Views can be injected as well; the view must already exist and be passed here before its
    // injected fields are read.
    void inject(@NotNull DefectListView defectListView);

    void inject(@NotNull WorkOrderEditRateActivity activity);

    // Injects a detail item widget; like the view above, its fields stay unset until this call
    // runs.
    void inject(@NotNull CheckInDetailsItem detailsItem);

    void inject(@NotNull PlanUserActivity planUserActivity);

    // Injects the inspection select activity from the work order package.
    void inject(InspectionSeleteActivity inspectionSeleteActivity);

    void inject(@NotNull MaintenanceManagerActivity maintenanceManagerActivity);

    // Fills the service's @Inject members from this user graph, so its @PerUser objects are the
    // same ones the activities receive.
    void inject(TrackService trackService);

    // The parameter is named module but receives the activity instance; Dagger uses only its type.
    void inject(CustomerInfosActivity module);

    void inject(CustomerInfoListActivity customerInfoListActivity);

    void inject(@NotNull MaintenanceSimpleListActivity simpleListActivity);

    void inject(OperTicketActivity operTicketActivity);

    // Activity injection for the station screen; the StationComponentV2 factory above is a
    // separate way to build a child graph.
    void inject(StationActivityV2 stationActivityV2);

    // Injects the work order manager activity directly, apart from the WorkorderManagerComponent
    // factory.
    void inject(WorkorderManagerActivity workorderManagerActivity);

    void inject(StationVideoManagerActivity stationVideoManagerActivity);

    void inject(PrivateVideoFullActivity privateVideoFullActivity);

    void inject(AboutActivity aboutActivity);

    // Members injection works for any class with @Inject members, including this update checker;
    // the object must be constructed before the call.
    void inject(UpdateChecker updateChecker);

    // Injects the vehicle track activity from this user graph.
    void inject(VehicleTrackActivity vehicleTrackActivity);


    // O T H E R

    void scanActivity(ScanActivity scannerActivity);
    // This method and the one just above are members-injection methods despite not being named
    // inject; each takes a different scanner activity type, so each type gets its own entry.
    void scannerActivity(ScannerActivity scannerActivity);

}
