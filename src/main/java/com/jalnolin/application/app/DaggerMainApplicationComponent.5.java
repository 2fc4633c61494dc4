package com.jalnolin.application.app;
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
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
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
import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsComponent;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsModule;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListComponent;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule;
import com.jalnolin.application.station.customer.customers.CustomerInfosComponent;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule;
import com.jalnolin.application.station.picker.StationPickerComponent;
import com.jalnolin.application.station.picker.StationPickerModule;
import com.jalnolin.application.station.picker2.StationPickerComponent2;
import com.jalnolin.application.station.picker2.StationPickerModule2;
import com.jalnolin.application.station.smartnode.SmartNodeModule;
import com.jalnolin.application.station.smartnode.SmartNodeStateComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.statisticsreport.MonthReportManagerComponent;
import com.jalnolin.application.statisticsreport.MonthReportManagerModule;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsComponent;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsModule;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsModuel;
import com.jalnolin.application.toolinspection.ToolInspectionComponent;
import com.jalnolin.application.toolinspection.ToolInspectionModule;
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
import com.jalnolin.application.workorder.defectselect.DefectSelectComponent;
import com.jalnolin.application.workorder.defectselect.DefectSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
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
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;

/**
 * This class implements MainApplicationComponent and is declared final, so it cannot be subclassed
 * to alter how components are produced. Per-user factories live in the nested UserComponentImpl.
 */
public final class DaggerMainApplicationComponent implements MainApplicationComponent {
  /**
   * Because this is a non-static inner class, every UserComponentImpl holds a reference to its
   * enclosing DaggerMainApplicationComponent. It can only be created through an outer instance and
   * keeps that instance reachable for as long as it is held. Every method below is a plain factory
   * with no caching, so two calls with the same module return two distinct objects. No module is
   * checked for null here before it is passed on.
   */
  private final class UserComponentImpl implements UserComponent {
    @Override
    public WorkorderManagerComponent workorderManagerComponent(
        WorkorderManagerModule workorderManagerModule) {
      // A new instance is made on every call. Callers that need to share one component must keep
      // the returned object rather than call this again.
      return new WorkorderManagerComponentImpl(workorderManagerModule);
    }

    @Override
    public DeviceMaintenanceComponent deviceMaintenanceComponent(
        DeviceMaintenanceModule deviceMaintenanceModule) {
      return new DeviceMaintenanceComponentImpl(deviceMaintenanceModule);
    }

    /**
     * Both modules go straight to the constructor in the order they are declared. They are
     * distinct types, so swapping the arguments is a compile error rather than a silent
     * misbinding. The same holds for every two-module factory in this class.
     */
    @Override
    public DeviceMaintenanceAddComponent deviceMaintenanceAddComponent(
        DeviceMaintenanceAddModule deviceMaintenanceAddModule,
        ActivityModule activityModule) {
      return new DeviceMaintenanceAddComponentImpl(deviceMaintenanceAddModule, activityModule);
    }

    @Override
    public DeviceMaintainRecordComponent deviceMaintainRecordComponent(
        DeviceMaintainRecordModule module) {
      return new DeviceMaintainRecordComponentImpl(module);
    }

    /**
     * The name companyAddComponent does not mirror the returned AddCompanyComponent. The name
     * comes from UserComponent, so callers must use it as it stands.
     */
    @Override
    public AddCompanyComponent companyAddComponent(AddCompanyModule addCompanyModule,
        ActivityModule activityModule) {
      return new AddCompanyComponentImpl(addCompanyModule, activityModule);
    }

    @Override
    public FeedbackComponent feedbackComponent(FeedbackModule feedbackModule) {
      return new FeedbackComponentImpl(feedbackModule);
    }

    /**
     * OrderDisposeCommponent is the actual type name, and the method name repeats that spelling.
     * Changing either means changing the interface and the type together.
     */
    @Override
    public OrderDisposeCommponent orderDisposeCommponent(OrderDisposeModule orderDisposeModule) {
      return new OrderDisposeCommponentImpl(orderDisposeModule);
    }

    @Override
    public DefectAddComponent defectAddComponent(DefectAddModule module) {
      return new DefectAddComponentImpl(module);
    }

    @Override
    public ToolInspectionComponent toolInspectionComponent(
        ToolInspectionModule toolInspectionModule, ActivityModule activityModule) {
      return new ToolInspectionComponentImpl(toolInspectionModule, activityModule);
    }

    /**
     * The parameter is called teamPresenterModule but is an OwnerTeamModule. The same name is used
     * for the AddTeamModule in teamAddComponent, so the type is the only reliable guide.
     */
    @Override
    public OwnerTeamComponent ownerTeamComponent(OwnerTeamModule teamPresenterModule,
        ActivityModule activityModule) {
      return new OwnerTeamComponentImpl(teamPresenterModule, activityModule);
    }

    /**
     * teamAddComponent returns an AddTeamComponent, and its name is fixed by the interface in the
     * same way as companyAddComponent.
     */
    @Override
    public AddTeamComponent teamAddComponent(AddTeamModule teamPresenterModule,
        ActivityModule activityModule) {
      return new AddTeamComponentImpl(teamPresenterModule, activityModule);
    }

    /**
     * The parameter name companyMemberPresenterModule is shared with
     * companyMemberManagerComponent, but here it carries a CompanyStructureModule.
     */
    @Override
    public CompanyStructureComponent companyStructureComponent(
        CompanyStructureModule companyMemberPresenterModule) {
      return new CompanyStructureComponentImpl(companyMemberPresenterModule);
    }

    /**
     * The method name, return type and module type use different wording (ScheduleMode versus
     * ScheduleDutyMode). All three are bound by their declarations and must be used exactly as
     * spelled.
     */
    @Override
    public AddEditScheduleDutyModeComponent addEditScheduleModeComponent(
        AddEditScheduleModeModule addEditScheduleModeModule) {
      return new AddEditScheduleDutyModeComponentImpl(addEditScheduleModeModule);
    }

    @Override
    public CompanyMemberManagerComponent companyMemberManagerComponent(
        CompanyMemberManagerModule companyMemberPresenterModule) {
      return new CompanyMemberManagerComponentImpl(companyMemberPresenterModule);
    }

    @Override
    public UserPickerComponent UserPickerComponent(UserPickerModule userPickerModule) {
      return new UserPickerComponentImpl(userPickerModule);
    }

    @Override
    public VehicleSchedulingComponent vehicleSchedulingComponent(
        VehicleSchedulingModule vehicleSchedulingModule) {
      return new VehicleSchedulingComponentImpl(vehicleSchedulingModule);
    }

    @Override
    public RoleComponent roleComponent(RoleModule roleModule) {
      return new RoleComponentImpl(roleModule);
    }

    /**
     * The capitalised method name and the parameter type StatisticsModuel are both bound by
     * UserComponent and must be kept as written. The parameter is called statisticsModule, but
     * only its type is checked.
     */
    @Override
    public StatisticsComponent StatisticsComponent(StatisticsModuel statisticsModule) {
      return new StatisticsComponentImpl(statisticsModule);
    }

    @Override
    public RoleCreateComponent roleCreateComponent(RoleCreateModule roleCreateModule) {
      return new RoleCreateComponentImpl(roleCreateModule);
    }

    @Override
    public AuthorityComponent authorityComponent(AuthorityModule authorityModule) {
      return new AuthorityComponentImpl(authorityModule);
    }

    /**
     * authoritySubComponent returns a RoleEditSubComponent built from a RoleEditSubModule, not an
     * AuthorityComponent. authorityComponent, just above, is the factory for that type.
     */
    @Override
    public RoleEditSubComponent authoritySubComponent(RoleEditSubModule authoritySubModule) {
      return new RoleEditSubComponentImpl(authoritySubModule);
    }

    /**
     * The ActivityModule is the second argument and is handed on unchanged alongside the presenter
     * module. As with the other two-module factories, the order follows the declaration.
     */
    @Override
    public CustomerInfosComponent customerInfosComponent(
        CustomerInfosPresenterModule customerInfosPresenterModule,
        ActivityModule activityModule) {
      return new CustomerInfosComponentImpl(customerInfosPresenterModule, activityModule);
    }

    @Override
    public CustomerInfoListComponent customerInfoListComponent(
        CustomerInfoListPresenterModule customerInfoListPresenterModule,
        ActivityModule activityModule) {
      return new CustomerInfoListComponentImpl(customerInfoListPresenterModule, activityModule);
    }

    /**
     * Despite its name, this parameter is an EditEmployeePresenterModule, and it is passed on
     * unchanged. Go by the type, not the name.
     */
    @Override
    public EditEmployeeComponent editEmployeeComponent(
        EditEmployeePresenterModule customerInfosPresenterModule,
        ActivityModule activityModule) {
      return new EditEmployeeComponentImpl(customerInfosPresenterModule, activityModule);
    }

    @Override
    public StationPickerComponent stationPickerComponent(
        StationPickerModule stationPickerModule) {
      return new StationPickerComponentImpl(stationPickerModule);
    }

    /**
     * StationPickerComponent2 is a separate type from StationPickerComponent and takes its own
     * module type. The two factories are not interchangeable, and each call builds an independent
     * instance.
     */
    @Override
    public StationPickerComponent2 stationPickerComponent2(
        StationPickerModule2 stationPickerModule2) {
      return new StationPickerComponent2Impl(stationPickerModule2);
    }

    @Override
    public HistoryLineChartComponent historyLineChartComponent(
        HistoryLineChartModule historyLineChartModule) {
      return new HistoryLineChartComponentImpl(historyLineChartModule);
    }

    /**
     * The method name historyBarCharComponent is fixed by the interface, even though the returned
     * type is HistoryBarChartComponent.
     */
    @Override
    public HistoryBarChartComponent historyBarCharComponent(HistoryBarChartModule mode) {
      return new HistoryBarChartComponentImpl(mode);
    }

    @Override
    public AlarmComponent alarmComponent(AlarmModule alarmModule) {
      return new AlarmComponentImpl(alarmModule);
    }

    /**
     * This factory, like the single-module factories after it, passes its one module straight
     * through with no extra state. Any configuration comes only from the module the caller builds.
     */
    @Override
    public DefectListComponent defectListComponent(DefectListModule module) {
      return new DefectListComponentImpl(module);
    }

    @Override
    public DefectDetailsComponent defectDetailsComponent (DefectDetailsModule module) {
      return new DefectDetailsComponentImpl(module);
    }

    @Override
    public DefectCheckComponent defectCheckComponent(DefectCheckModule module) {
      return new DefectCheckComponentImpl(module);
    }

    @Override
    public WorkOrderBuilderComponent workOrderBuilderComponent(WorkOrderBuilderModule mode) {
      return new WorkOrderBuilderComponentImpl(mode);
    }

    @Override
    public DefectSelectComponent defectSelectComponent(DefectSelectModule module) {
      return new DefectSelectComponentImpl(module);
    }

    /**
     * WorkOrderDetatils is the spelling of the component, the module and the method alike. All
     * three are bound to each other through UserComponent.
     */
    @Override
    public WorkOrderDetatilsComponent workOrderDetatilsComponent(WorkOrderDetatilsModule module) {
      return new WorkOrderDetatilsComponentImpl(module);
    }

    @Override
    public EventTypeListComponent eventTypeListComponent(EventTypeListModule module) {
      return new EventTypeListComponentImpl(module);
    }

    @Override
    public SmartNodeStateComponent smartNodeStateComponent(SmartNodeModule module) {
      return new SmartNodeStateComponentImpl(module);
    }

    @Override
    public WorkOrderScreenListComponent workOrderScreenListComponent(
        WorkOrderScreenListModule module) {
      return new WorkOrderScreenListComponentImpl(module);
    }

    @Override
    public InspectionsPlanManagerComponent inspectionsPlanManagerComponent(
        InspectionsPlanManagerModule module) {
      return new InspectionsPlanManagerComponentImpl(module);
    }

    @Override
    public AddPathComponent addPathComponent(AddPathModule module) {
      return new AddPathComponentImpl(module);
    }

    @Override
    public PathDetailsComponent pathDetailsComponent(PathDetailsModule module) {
      return new PathDetailsComponentImpl(module);
    }

    @Override
    public EditInspectionPlanComponent editInspectionPlanComponent(EditInspectionPlanModule module) {
      return new EditInspectionPlanComponentImpl(module);
    }

    @Override
    public InspectionPlanDetailsComponent inspectionPlanDetailsComponent(
        InspectionPlanDetailsModule module) {
      return new InspectionPlanDetailsComponentImpl(module);
    }

    @Override
    public EditInspectionStationComponent editInspectionStationComponent(
        EditInspectionStationModule module) {
      return new EditInspectionStationComponentImpl(module);
    }

    @Override
    public FeedBackListComponent feedBackListComponent(FeedBackListModule module) {
      return new FeedBackListComponentImpl(module);
    }

    @Override
    public FeedBackDetailsComponent feedBackDetailsComponent(FeedBackDetailsModule module) {
      return new FeedBackDetailsComponentImpl(module);
    }

    @Override
    public MonthReportManagerComponent monthReportManagerComponent(
        MonthReportManagerModule monthReportManagerModule) {
      return new MonthReportManagerComponentImpl(monthReportManagerModule);
    }

    @Override
    public MonthReportDetailsComponent monthReportDetailsComponent(
        MonthReportDetailsModule monthReportDetailsModule) {
      return new MonthReportDetailsComponentImpl(monthReportDetailsModule);
    }

    @Override
    public TroubleManagerComponent troubleManagerComponent(TroubleManagerModule module) {
      return new TroubleManagerComponentImpl(module);
    }

    @Override
    public AddTroubleComponent addTroubleComponent(AddTroubleModule module) {
      return new AddTroubleComponentImpl(module);
    }

    @Override
    public TroubleDetailsComponent troubleDetailsComponent(TroubleDetailsModule module) {
      return new TroubleDetailsComponentImpl(module);
    }

    @Override
    public TroubleSelectComponent troubleSelectComponent(TroubleSelectModule mode) {
      return new TroubleSelectComponentImpl(mode);
    }

    @Override
    public VehiclePickerComponent vehiclePickerComponent(VehiclePickerModule mode) {
      return new VehiclePickerComponentImpl(mode);
    }

    @Override
    public TestRemindComponent testRemindComponent(TestRemindModule module) {
      return new TestRemindComponentImpl(module);
    }

    @Override
    public ElectricalTestDetailsComponent electricalTestDetailsComponent(
        ElectricalTestDetailsModule module) {
      return new ElectricalTestDetailsComponentImpl(module);
    }

    @Override
    public ElectricalTestComponent electricalTestComponent(ElectricalTestModule module) {
      return new ElectricalTestComponentImpl(module);
    }

    @Override
    public EditElecTestComponent editElecTestComponent(EditElecTestModule module) {
      return new EditElecTestComponentImpl(module);
    }

    @Override
    public EditChartComponent editChartComponent(EditChartModule module) {
      return new EditChartComponentImpl(module);
    }

    @Override
    public PathMapListComponent pathMapListComponent(PathMapListModule module) {
      return new PathMapListComponentImpl(module);
    }

    @Override
    public CheckInListComponent checkInListComponent(CheckInListModule module) {
      return new CheckInListComponentImpl(module);
    }

    @Override
    public ApplySystemConfigComponent applySystemConfigComponent(ApplySystemConfigModule module) {
      return new ApplySystemConfigComponentImpl(module);
    }

    @Override
    public RedeployComponent redeployComponent(RedeployModule module) {
      return new RedeployComponentImpl(module);
    }

    @Override
    public PlanComponent planComponent(PlanModule module) {
      return new PlanComponentImpl(module);
    }

    @Override
    public EventSelectComponent eventSelectComponent(EventSelectModule eventSelectModule) {
      return new EventSelectComponentImpl(eventSelectModule);
    }

    @Override
    public InspectionStationRecordDetailsComponent inspectionStationRecordDetailsComponent(
        InspectionStationRecordDetailsModule module) {
      return new InspectionStationRecordDetailsComponentImpl(module);
    }

    @Override
    public InspectionStationRecordListComponent inspectionStationRecordListComponent(
        InspectionStationRecordListModule module) {
      return new InspectionStationRecordListComponentImpl(module);
    }

    @Override
    public TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule module) {
      return new TroubleHistoryComponentImpl(module);
    }

    @Override
    public TestRecordComponent testRecordComponent(TestRecordModule module) {
      return new TestRecordComponentImpl(module);
    }

    /**
     * The component is spelled Calender and the module Calendar. Both names are real type names
     * and must be written exactly this way.
     */
    @Override
    public InspectionCalenderComponent inspectionCalenderComponent(
        InspectionCalendarModule module) {
      return new InspectionCalenderComponentImpl(module);
    }
  }
}
