package com.jalnolin.application.app;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import com.jalnolin.application.StartupActivity;
import com.jalnolin.application.StartupActivity_MembersInjector;
// out: P07 import com.jalnolin.application.assets.StationAssetsComponent;
// out: P07 import com.jalnolin.application.assets.StationAssetsFragment_MembersInjector;
// out: P07 import com.jalnolin.application.assets.StationAssetsModule;
// out: P07 import com.jalnolin.application.assets.circuit.StationCircuitFragment;
// out: P07 import com.jalnolin.application.assets.circuit.StationCircuitFragment_MembersInjector;
// out: P07 import com.jalnolin.application.assets.mcu.StationMcuFragment;
// out: P07 import com.jalnolin.application.assets.mcu.StationMcuFragment_MembersInjector;
import com.jalnolin.application.authenticator.AuthenticatorActivityV2;
import com.jalnolin.application.authenticator.AuthenticatorComponent;
import com.jalnolin.application.authenticator.AuthenticatorModule;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassComponent;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassPresenter;
import com.jalnolin.application.authenticator.forgetpass.ForgetPassPresenter_Factory;
import com.jalnolin.application.authenticator.login.LoginComponent;
import com.jalnolin.application.authenticator.login.LoginPresenter;
import com.jalnolin.application.authenticator.login.LoginPresenter_Factory;
import com.jalnolin.application.authenticator.tryout.TryOutComponent;
import com.jalnolin.application.authenticator.tryout.TryOutPresenter;
import com.jalnolin.application.authenticator.tryout.TryOutPresenter_Factory;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginComponent;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginPresenter;
import com.jalnolin.application.authenticator.vefitylogin.VerifyLoginPresenter_Factory;
import com.jalnolin.application.bind.BindComponent;
import com.jalnolin.application.bind.BindMcuParamFragment;
import com.jalnolin.application.bind.BindMcuParamFragment_MembersInjector;
import com.jalnolin.application.bind.mcu.McuListByStationComponent;
import com.jalnolin.application.bind.mcu.McuListByStationFragment;
import com.jalnolin.application.bind.mcu.McuListByStationFragment_MembersInjector;
import com.jalnolin.application.chart.editdata.EditChartComponent;
import com.jalnolin.application.chart.editdata.EditChartModule;
import com.jalnolin.application.chart.editdata.EditChartPresenter;
import com.jalnolin.application.chart.editdata.EditChartPresenter_Factory;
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
import com.jalnolin.application.company.addTeam.AddTeamActivity;
import com.jalnolin.application.company.addTeam.AddTeamActivity_MembersInjector;
import com.jalnolin.application.company.addTeam.AddTeamComponent;
import com.jalnolin.application.company.addTeam.AddTeamFragment;
import com.jalnolin.application.company.addTeam.AddTeamModule;
import com.jalnolin.application.company.addTeam.AddTeamPresenter;
import com.jalnolin.application.company.addTeam.AddTeamPresenter_Factory;
import com.jalnolin.application.company.addcompany.AddCompanyActivity;
import com.jalnolin.application.company.addcompany.AddCompanyActivity_MembersInjector;
import com.jalnolin.application.company.addcompany.AddCompanyComponent;
import com.jalnolin.application.company.addcompany.AddCompanyFragment;
import com.jalnolin.application.company.addcompany.AddCompanyModule;
import com.jalnolin.application.company.addcompany.AddCompanyPresenter;
import com.jalnolin.application.company.addcompany.AddCompanyPresenter_Factory;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigComponent;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigModule;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigPresenter;
import com.jalnolin.application.company.applyconfig.ApplySystemConfigPresenter_Factory;
import com.jalnolin.application.company.authority.AuthorityActivity;
import com.jalnolin.application.company.authority.AuthorityActivity_MembersInjector;
import com.jalnolin.application.company.authority.AuthorityComponent;
import com.jalnolin.application.company.authority.AuthorityFragment;
import com.jalnolin.application.company.authority.AuthorityModule;
import com.jalnolin.application.company.authority.AuthorityPresenter;
import com.jalnolin.application.company.authority.AuthorityPresenter_Factory;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity_MembersInjector;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerComponent;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerModule;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerPresenter;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerPresenter_Factory;
import com.jalnolin.application.company.companyMemberList.CompanyMemberMemberManagerFragment;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity_MembersInjector;
import com.jalnolin.application.company.companyStructure.CompanyStructureComponent;
import com.jalnolin.application.company.companyStructure.CompanyStructureFragment;
import com.jalnolin.application.company.companyStructure.CompanyStructureModule;
import com.jalnolin.application.company.companyStructure.CompanyStructureModule_ProvideCompanyIdFactory;
import com.jalnolin.application.company.companyStructure.CompanyStructurePresenter;
import com.jalnolin.application.company.companyStructure.CompanyStructurePresenter_Factory;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity;
import com.jalnolin.application.company.editemployee.EditEmployeeActivity_MembersInjector;
import com.jalnolin.application.company.editemployee.EditEmployeeComponent;
import com.jalnolin.application.company.editemployee.EditEmployeeContract;
import com.jalnolin.application.company.editemployee.EditEmployeeFragment;
import com.jalnolin.application.company.editemployee.EditEmployeePresenter;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule_ProvideEditContractViewFactory;
import com.jalnolin.application.company.editemployee.EditEmployeePresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.company.editemployee.EditEmployeePresenter_Factory;
import com.jalnolin.application.company.evt.RoleTreeEventEditPresenter;
import com.jalnolin.application.company.evt.RoleTreeEventEditPresenter_Factory;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity;
import com.jalnolin.application.company.ownerTeam.OwnerTeamActivity_MembersInjector;
import com.jalnolin.application.company.ownerTeam.OwnerTeamComponent;
import com.jalnolin.application.company.ownerTeam.OwnerTeamFragment;
import com.jalnolin.application.company.ownerTeam.OwnerTeamModule;
import com.jalnolin.application.company.ownerTeam.OwnerTeamPresenter;
import com.jalnolin.application.company.ownerTeam.OwnerTeamPresenter_Factory;
import com.jalnolin.application.company.role.RoleActivity;
import com.jalnolin.application.company.role.RoleActivity_MembersInjector;
import com.jalnolin.application.company.role.RoleComponent;
import com.jalnolin.application.company.role.RoleFragment;
import com.jalnolin.application.company.role.RoleModule;
import com.jalnolin.application.company.role.RolePresenter;
import com.jalnolin.application.company.role.RolePresenter_Factory;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter;
import com.jalnolin.application.company.role.RoleTreePermissionPresenter_Factory;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity;
import com.jalnolin.application.company.role.createRole.RoleCreateActivity_MembersInjector;
import com.jalnolin.application.company.role.createRole.RoleCreateComponent;
import com.jalnolin.application.company.role.createRole.RoleCreateFragment;
import com.jalnolin.application.company.role.createRole.RoleCreateModule;
import com.jalnolin.application.company.role.createRole.RoleCreatePresenter;
import com.jalnolin.application.company.role.createRole.RoleCreatePresenter_Factory;
import com.jalnolin.application.company.roleEdit.RoleEditActivity;
import com.jalnolin.application.company.roleEdit.RoleEditActivity_MembersInjector;
import com.jalnolin.application.company.roleEdit.RoleEditSubComponent;
import com.jalnolin.application.company.roleEdit.RoleEditSubFragment;
import com.jalnolin.application.company.roleEdit.RoleEditSubFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideIsSysFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRoleIdFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRoleNameFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRolePermissionFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubModule_ProvideRolePushevtFactory;
import com.jalnolin.application.company.roleEdit.RoleEditSubPresenter;
import com.jalnolin.application.company.roleEdit.RoleEditSubPresenter_Factory;
import com.jalnolin.application.company.roleEdit.eventAuthority.PushevtAdapter;
import com.jalnolin.application.company.roleEdit.eventAuthority.PushevtAdapter_MembersInjector;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityComponent;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityFragment;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityPresenter;
import com.jalnolin.application.company.roleEdit.eventAuthority.RoleEventAuthorityPresenter_Factory;
import com.jalnolin.application.company.roleEdit.operationAuthority.AuthorityAdapter;
import com.jalnolin.application.company.roleEdit.operationAuthority.AuthorityAdapter_MembersInjector;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityComponent;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityFragment;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityFragment_MembersInjector;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityPresenter;
import com.jalnolin.application.company.roleEdit.operationAuthority.RoleOperationAuthorityPresenter_Factory;
// out: P11 import com.jalnolin.application.defect.DefectManagerActivity;
// out: P11 import com.jalnolin.application.defect.DefectManagerActivity_MembersInjector;
// out: P11 import com.jalnolin.application.defect.DefectManagerComponent;
// out: P11 import com.jalnolin.application.defect.DefectManagerModule;
// out: P11 import com.jalnolin.application.defect.DefectManagerModule_ProvideDefectChartBeanFactory;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity_MembersInjector;
import com.jalnolin.application.defect.SysUserPicker.UserPickerComponent;
import com.jalnolin.application.defect.SysUserPicker.UserPickerModule;
import com.jalnolin.application.defect.SysUserPicker.UserPickerMultipleFragment;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter_Factory;
// out: P11 import com.jalnolin.application.defect.add.DefectAddActivity;
// out: P11 import com.jalnolin.application.defect.add.DefectAddActivity_MembersInjector;
// out: P11 import com.jalnolin.application.defect.add.DefectAddComponent;
// out: P11 import com.jalnolin.application.defect.add.DefectAddFragment;
// out: P11 import com.jalnolin.application.defect.add.DefectAddModule;
// out: P11 import com.jalnolin.application.defect.add.DefectAddPresenter;
// out: P11 import com.jalnolin.application.defect.add.DefectAddPresenter_Factory;
// out: P11 import com.jalnolin.application.defect.defectchart.DefectChartBean;
// out: P11 import com.jalnolin.application.defect.defectchart.DefectChartComponent;
// out: P11 import com.jalnolin.application.defect.defectchart.DefectChartPresenter;
// out: P11 import com.jalnolin.application.defect.defectchart.DefectChartPresenter_Factory;
import com.jalnolin.application.defect.defectcheck.DefectCheckBean;
import com.jalnolin.application.defect.defectcheck.DefectCheckComponent;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule_ProidesDefectJsFactory;
import com.jalnolin.application.defect.defectcheck.DefectCheckModule_ProvidesDefectChectBeanFactory;
import com.jalnolin.application.defect.defectcheck.DefectCheckPresenter;
import com.jalnolin.application.defect.defectcheck.DefectCheckPresenter_Factory;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsComponent;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsFragment_MembersInjector;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsModule;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsPresenter;
// out: P11 import com.jalnolin.application.defect.defectdetails.DefectDetailsPresenter_Factory;
import com.jalnolin.application.defect.defectlist.DefectListComponent;
import com.jalnolin.application.defect.defectlist.DefectListModule;
import com.jalnolin.application.defect.defectlist.DefectListModule_ProvideBeanFactory;
import com.jalnolin.application.defect.defectlist.DefectListModule_ProvideStaionFactory;
import com.jalnolin.application.defect.defectlist.DefectListPresenter;
import com.jalnolin.application.defect.defectlist.DefectListPresenter_Factory;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryComponent;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryFragment;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryFragment_MembersInjector;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryModule;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryPresenter;
// out: P11 import com.jalnolin.application.defect.defectquery.DefectQueryPresenter_Factory;
import com.jalnolin.application.device.expire.ExpireNotificationInject;
import com.jalnolin.application.device.expire.ExpireNotificationPresenter;
import com.jalnolin.application.device.expire.ExpireNotificationPresenter_Factory;
import com.jalnolin.application.device.v2.DeviceInfoComponent;
import com.jalnolin.application.device.v2.DeviceInfoModule;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideDevIdFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideDevTypeFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvideWorkspaceFactory;
import com.jalnolin.application.device.v2.DeviceInfoModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.DeviceBusinessComponent;
import com.jalnolin.application.device.v2.business.DeviceBusinessPresenter;
import com.jalnolin.application.device.v2.business.DeviceBusinessPresenter_Factory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceComponent;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_GetDevIDFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_GetDevTypeFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenanceModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenancePresenter;
import com.jalnolin.application.device.v2.business.maintenance.DeviceMaintenancePresenter_Factory;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesDevIdFactory;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesStationFactory;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter;
// out: P07 import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter_Factory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.DeviceMaintenanceItemActivity_MembersInjector;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesDevIDFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesDevTypeFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesStationIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesTypeIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddModule_ProvidesTypeNameFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddPresenter;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance.DeviceMaintenanceAddPresenter_Factory;
import com.jalnolin.application.device.v2.properties.DevicePropertiesComponent;
import com.jalnolin.application.device.v2.properties.DevicePropertiesPresenter;
import com.jalnolin.application.device.v2.properties.DevicePropertiesPresenter_Factory;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataComponent;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataPresenter;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataPresenter_Factory;
import com.jalnolin.application.electricaltest.ElectricalTestComponent;
import com.jalnolin.application.electricaltest.ElectricalTestModule;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsComponent;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsModule;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsPresenter;
import com.jalnolin.application.electricaltest.details.ElectricalTestDetailsPresenter_Factory;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestComponent;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestModule;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestModule_ProvidesContainerFactory;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestPresenter;
import com.jalnolin.application.electricaltest.editelectest.EditElecTestPresenter_Factory;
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
import com.jalnolin.application.feedback.add.FeedbackActivity;
import com.jalnolin.application.feedback.add.FeedbackActivity_MembersInjector;
import com.jalnolin.application.feedback.add.FeedbackComponent;
import com.jalnolin.application.feedback.add.FeedbackFragment;
import com.jalnolin.application.feedback.add.FeedbackModule;
import com.jalnolin.application.feedback.add.FeedbackPresenter;
import com.jalnolin.application.feedback.add.FeedbackPresenter_Factory;
import com.jalnolin.application.feedback.details.FeedBackDetailsComponent;
import com.jalnolin.application.feedback.details.FeedBackDetailsModule;
import com.jalnolin.application.feedback.details.FeedBackDetailsPresenter;
import com.jalnolin.application.feedback.details.FeedBackDetailsPresenter_Factory;
import com.jalnolin.application.feedback.list.FeedBackListComponent;
import com.jalnolin.application.feedback.list.FeedBackListModule;
import com.jalnolin.application.feedback.list.FeedBackListPresenter;
import com.jalnolin.application.feedback.list.FeedBackListPresenter_Factory;
import com.jalnolin.application.filemanager.FileManagerActivity;
import com.jalnolin.application.filemanager.FileManagerActivity_MembersInjector;
import com.jalnolin.application.filemanager.FileManagerComponent;
import com.jalnolin.application.filemanager.FileManagerFragment;
import com.jalnolin.application.filemanager.FileManagerModule;
import com.jalnolin.application.filemanager.FileManagerPresenter;
import com.jalnolin.application.filemanager.FileManagerPresenter_Factory;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity;
import com.jalnolin.application.filemanager.preview.FilePreviewActivity_MembersInjector;
import com.jalnolin.application.filemanager.service.DownloadService;
import com.jalnolin.application.filemanager.service.DownloadService_MembersInjector;
// out: P07 import com.jalnolin.application.gdb.GeoMapActivity;
// out: P07 import com.jalnolin.application.gdb.GeoMapActivity_MembersInjector;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathComponent;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathModule;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathModule_ProvidesAddPathBeanFactory;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathPresenter;
// out: P13 import com.jalnolin.application.inspections.addpath.AddPathPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
// out: P13 import com.jalnolin.application.inspections.dateplan.DatePlanModule;
// out: P13 import com.jalnolin.application.inspections.dateplan.DatePlanPresenter;
// out: P13 import com.jalnolin.application.inspections.dateplan.DatePlanPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanBean;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter;
// out: P13 import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationComponent;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationModule;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter;
// out: P13 import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerModule;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager_MembersInjector;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.path.PathComponent;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.path.PathModule;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.path.PathModule_ProvideBeanFactory;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanBean;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule_ProvidesPlanBeanFactory;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter;
// out: P13 import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter_Factory;
// out: P12 import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt;
// out: P12 import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt_Factory;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsModule;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsModule_ProvidesPathDetaisBeanFactory;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.pathdetails.PathDetaisBean;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListModule_ProvidesContainerFactory;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationComponent;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationModule;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter;
// out: P13 import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter_Factory;
// out: P12 import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayComponent;
// out: P12 import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
// out: P12 import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter_Factory;
// out: P12 import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt;
// out: P12 import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt_Factory;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity_MembersInjector;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderFragmentKt;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt;
// out: P12 import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt_Factory;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsBean;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter;
// out: P13 import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter_Factory;
import com.jalnolin.application.inspections.planmap.PlanMapComponent;
import com.jalnolin.application.inspections.planmap.PlanMapPresenterKt;
import com.jalnolin.application.inspections.planmap.PlanMapPresenterKt_Factory;
import com.jalnolin.application.inspections.planresult.PlanResultActivity;
import com.jalnolin.application.inspections.planresult.PlanResultActivity_MembersInjector;
import com.jalnolin.application.inspections.planresult.PlanResultComponent;
import com.jalnolin.application.inspections.planresult.PlanResultPresenterKt;
import com.jalnolin.application.inspections.planresult.PlanResultPresenterKt_Factory;
import com.jalnolin.application.inspections.planuser.PlanUserActivity;
import com.jalnolin.application.inspections.planuser.PlanUserActivity_MembersInjector;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
// out: P12 import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter_Factory;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment;
import com.jalnolin.application.inspections.routemap.InspectionMapFragment_MembersInjector;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment;
import com.jalnolin.application.inspections.routestationlist.InspectionListFragment_MembersInjector;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt;
import com.jalnolin.application.inspections.stationrecord.InspectionRecordDetailsPresenterKt_Factory;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsComponent;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsModule;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsPresenter;
import com.jalnolin.application.inspections.stationrecord.InspectionStationRecordDetailsPresenter_Factory;
// out: P13 import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt;
// out: P13 import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt_Factory;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.MainContainer;
// out: P01 import com.jalnolin.application.main.v2.MainFragment;
import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.main.v2.MainModule_ProvidesMainContainerFactory;
// out: P01 import com.jalnolin.application.main.v2.MainPresenter;
// out: P01 import com.jalnolin.application.main.v2.MainPresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
import com.jalnolin.application.main.v2.energy.EnergyControlModule_ProvideUseEnergyDataFactory;
// out: P05 import com.jalnolin.application.main.v2.energy.EnergyControlPresenter;
// out: P05 import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManageComponent;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyComponent;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;
// out: P05 import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter;
// out: P05 import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter_Factory;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalyseComponent;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter_Factory;
import com.jalnolin.application.main.v2.events.EventContainer;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerComponent;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerModule;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerModule_ProvidesEventContainerFactory;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerPresenter;
// out: P10 import com.jalnolin.application.main.v2.events.EventManagerPresenter_Factory;
// out: P10 import com.jalnolin.application.main.v2.events.EventsSubFragment;
// out: P10 import com.jalnolin.application.main.v2.events.EventsSubFragment_MembersInjector;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventDetailsBean;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter_Factory;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
// out: P10 import com.jalnolin.application.main.v2.events.detail.EventsDetailModule_ProvidesEventDetailsBeanFactory;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsComponent;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsFragment;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsFragment_MembersInjector;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsModule;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsPresenter;
// out: P10 import com.jalnolin.application.main.v2.events.evt.EventsPresenter_Factory;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule_ProvidesArrayListBeanFactory;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter;
// out: P10 import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter_Factory;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeFragment;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeFragment_MembersInjector;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticeModule;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticePresenter;
// out: P10 import com.jalnolin.application.main.v2.events.notice.NoticePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MineComponent;
import com.jalnolin.application.main.v2.mine.MinePresenter;
import com.jalnolin.application.main.v2.mine.MinePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MinePresenter_MembersInjector;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule_ProvideStationsFactory;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_MembersInjector;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.map.MapComponent;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_MembersInjector;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
// out: P05 import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeInject;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.operation.LocalInspectionListView;
// out: P05 import com.jalnolin.application.main.v2.operation.OperationComponent;
// out: P05 import com.jalnolin.application.main.v2.operation.OperationPresenter;
// out: P05 import com.jalnolin.application.main.v2.operation.OperationPresenter_Factory;
// out: P05 import com.jalnolin.application.main.v2.operation.OperationPresenter_MembersInjector;
import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.application.maintenance.MaintenanceHelper_Factory;
// out: P14 import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
// out: P14 import com.jalnolin.application.maintenance.MaintenanceManagerActivity_MembersInjector;
// out: P14 import com.jalnolin.application.maintenance.add.MaintenanceAddComponent;
// out: P14 import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter;
// out: P14 import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter_Factory;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectInject;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter_Factory;
// out: P14 import com.jalnolin.application.maintenance.audit.MaintenanceAuditInject;
// out: P14 import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter;
// out: P14 import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter_Factory;
// out: P14 import com.jalnolin.application.maintenance.info.MaintenanceInfoInject;
// out: P14 import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter;
// out: P14 import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter_Factory;
// out: P14 import com.jalnolin.application.maintenance.list.MaintenanceListInject;
// out: P14 import com.jalnolin.application.maintenance.list.MaintenanceListPresenter;
// out: P14 import com.jalnolin.application.maintenance.list.MaintenanceListPresenter_Factory;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity_MembersInjector;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListInject;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter;
// out: P14 import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter_Factory;
import com.jalnolin.application.maintenance.select.MaintenanceSelectInject;
import com.jalnolin.application.maintenance.select.MaintenanceSelectPresenter;
import com.jalnolin.application.maintenance.select.MaintenanceSelectPresenter_Factory;
import com.jalnolin.application.mcu.v2.McuInfoActivity;
import com.jalnolin.application.mcu.v2.McuInfoActivity_MembersInjector;
import com.jalnolin.application.mcu.v2.McuInfoComponent;
import com.jalnolin.application.mcu.v2.McuInfoModule;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvideMcuInfoIdFactory;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvideWorkspaceFactory;
import com.jalnolin.application.mcu.v2.McuInfoModule_ProvidesStationIdFactory;
import com.jalnolin.application.mcu.v2.business.McuBusinessComponent;
import com.jalnolin.application.mcu.v2.business.McuBusinessPresenter;
import com.jalnolin.application.mcu.v2.business.McuBusinessPresenter_Factory;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesComponent;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesPresenter;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesPresenter_Factory;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataComponent;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataPresenter;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataPresenter_Factory;
// out: P08 import com.jalnolin.application.node.NodeOutboundActivity;
// out: P08 import com.jalnolin.application.node.NodeOutboundActivity_MembersInjector;
// out: P14 import com.jalnolin.application.operticket.OperTicketActivity;
// out: P14 import com.jalnolin.application.operticket.OperTicketActivity_MembersInjector;
// out: P14 import com.jalnolin.application.operticket.add.OperTicketAddComponent;
// out: P14 import com.jalnolin.application.operticket.add.OperTicketAddPresenter;
// out: P14 import com.jalnolin.application.operticket.add.OperTicketAddPresenter_Factory;
// out: P14 import com.jalnolin.application.operticket.info.OperTicketInfoComponennt;
// out: P14 import com.jalnolin.application.operticket.info.OperTicketInfoPresenter;
// out: P14 import com.jalnolin.application.operticket.info.OperTicketInfoPresenter_Factory;
// out: P14 import com.jalnolin.application.operticket.list.OperTicketComponent;
// out: P14 import com.jalnolin.application.operticket.list.OperTicketPresenter;
// out: P14 import com.jalnolin.application.operticket.list.OperTicketPresenter_Factory;
// out: P14 import com.jalnolin.application.operticket.select.OperTicketSelectComponent;
// out: P14 import com.jalnolin.application.operticket.select.OperTicketSelectPresenter;
// out: P14 import com.jalnolin.application.operticket.select.OperTicketSelectPresenter_Factory;
import com.jalnolin.application.registration.RegistrationActivity;
import com.jalnolin.application.registration.RegistrationActivity_MembersInjector;
import com.jalnolin.application.registration.RegistrationComponent;
import com.jalnolin.application.registration.RegistrationContract;
import com.jalnolin.application.registration.RegistrationPresenter;
import com.jalnolin.application.registration.RegistrationPresenterModule;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideModeFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvidePasswordFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideRegistrationContractViewFactory;
import com.jalnolin.application.registration.RegistrationPresenterModule_ProvideUserNameFactory;
import com.jalnolin.application.registration.RegistrationPresenter_Factory;
import com.jalnolin.application.registration.RegistrationPresenter_MembersInjector;
import com.jalnolin.application.settings.SettingsActivity;
import com.jalnolin.application.settings.SettingsActivity_MembersInjector;
import com.jalnolin.application.settings.about.AboutActivity;
import com.jalnolin.application.settings.about.AboutActivity_MembersInjector;
import com.jalnolin.application.settings.about.WebViewActivity;
import com.jalnolin.application.settings.about.WebViewActivity_MembersInjector;
import com.jalnolin.application.settings.profile.ProfileActivity;
import com.jalnolin.application.settings.profile.ProfileActivity_MembersInjector;
import com.jalnolin.application.settings.profile.ProfileComponent;
import com.jalnolin.application.settings.profile.ProfileNameActivity;
import com.jalnolin.application.settings.profile.ProfileNameActivity_MembersInjector;
import com.jalnolin.application.settings.profile.ProfilePresenterModule;
import com.jalnolin.application.settings.profile.ProfilePresenterModule_ProvideProfileContractViewFactory;
import com.jalnolin.application.settings.profile.ProfilePresenter_Factory;
import com.jalnolin.application.settings.profile.ProfilePresenter_MembersInjector;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerActivity;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerActivity_MembersInjector;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerComponent;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerFragment;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenter;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule_ProvideAddEditCustomerContractViewFactory;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.addeditcustomer.AddEditCustomerPresenter_Factory;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationActivity_MembersInjector;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
import com.jalnolin.application.station.addeditstation.AddEditStationContract;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationFragment;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenter;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideStationIdFactory;
// out: P06 import com.jalnolin.application.station.addeditstation.AddEditStationPresenter_Factory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListActivity_MembersInjector;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListComponent;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListContract;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListFragment;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListFragment_MembersInjector;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule_CustomerInfoListContractFactory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter_Factory;
import com.jalnolin.application.station.customer.customerlist.CustomerInfoListPresenter_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity;
import com.jalnolin.application.station.customer.customers.CustomerInfosActivity_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosComponent;
import com.jalnolin.application.station.customer.customers.CustomerInfosContract;
import com.jalnolin.application.station.customer.customers.CustomerInfosFragment;
import com.jalnolin.application.station.customer.customers.CustomerInfosFragment_MembersInjector;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenter;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule_ProvideCustomerInfotViewFactory;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.customer.customers.CustomerInfosPresenter_Factory;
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
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity;
import com.jalnolin.application.station.profit.ProfitAnalyzeActivity_MembersInjector;
import com.jalnolin.application.station.smartnode.SmartNodeBean;
import com.jalnolin.application.station.smartnode.SmartNodeModule;
import com.jalnolin.application.station.smartnode.SmartNodeModule_ProvidesSmartNodeBeanFactory;
import com.jalnolin.application.station.smartnode.SmartNodePresenter;
import com.jalnolin.application.station.smartnode.SmartNodePresenter_Factory;
import com.jalnolin.application.station.smartnode.SmartNodeStateComponent;
// out: P06 import com.jalnolin.application.station.stationlist.StationListActivity;
// out: P06 import com.jalnolin.application.station.stationlist.StationListActivity_MembersInjector;
// out: P06 import com.jalnolin.application.station.stationlist.StationListComponent;
// out: P06 import com.jalnolin.application.station.stationlist.StationListPresenter;
// out: P06 import com.jalnolin.application.station.stationlist.StationListPresenterModule;
// out: P06 import com.jalnolin.application.station.stationlist.StationListPresenterModule_ProvideStationListContractViewFactory;
// out: P06 import com.jalnolin.application.station.stationlist.StationListPresenter_Factory;
// out: P06 import com.jalnolin.application.station.v2.StationActivityV2;
// out: P06 import com.jalnolin.application.station.v2.StationActivityV2_MembersInjector;
// out: P06 import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideElementIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideGraphIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationBasicContainerFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
// out: P07 import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
// out: P07 import com.jalnolin.application.station.v2.assets.StationAssetsPresenter;
// out: P07 import com.jalnolin.application.station.v2.assets.StationAssetsPresenter_Factory;
// out: P07 import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
// out: P07 import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter;
// out: P07 import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter_Factory;
// out: P07 import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
// out: P07 import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter;
// out: P07 import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter_Factory;
// out: P06 import com.jalnolin.application.station.v2.basic.IUPowerPointView;
// out: P06 import com.jalnolin.application.station.v2.basic.IUPowerPointView_MembersInjector;
// out: P06 import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.basic.StationBasicContainer;
// out: P06 import com.jalnolin.application.station.v2.basic.StationBasicFragment;
// out: P06 import com.jalnolin.application.station.v2.basic.StationBasicPresenter;
// out: P06 import com.jalnolin.application.station.v2.basic.StationBasicPresenter_Factory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter_Factory;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity_MembersInjector;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
// out: P06 import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter_Factory;
// out: P06 import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
// out: P06 import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment;
// out: P06 import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment_MembersInjector;
// out: P08 import com.jalnolin.application.station.v2.video.StationVideoComponent;
// out: P08 import com.jalnolin.application.station.v2.video.StationVideoFragment;
// out: P08 import com.jalnolin.application.station.v2.video.StationVideoPresenter;
// out: P08 import com.jalnolin.application.station.v2.video.StationVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoComponennt;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter_Factory;
// out: P08 import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
// out: P08 import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity_MembersInjector;
// out: P08 import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
// out: P08 import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter;
// out: P08 import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter_Factory;
// out: P08 import com.jalnolin.application.station.v2.video.self.PrivateVideoComponent;
import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter;
// out: P08 import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter_Factory;
// out: P08 import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
// out: P08 import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity_MembersInjector;
// out: P08 import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
// out: P08 import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter_Factory;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity;
import com.jalnolin.application.statisticsreport.MonthReportManagerActivity_MembersInjector;
import com.jalnolin.application.statisticsreport.MonthReportManagerComponent;
import com.jalnolin.application.statisticsreport.MonthReportManagerModule;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter;
import com.jalnolin.application.statisticsreport.customreport.CustomReportListPresenter_Factory;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity;
import com.jalnolin.application.statisticsreport.customreport.add.ReportManualAddActivity_MembersInjector;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordComponent;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter;
import com.jalnolin.application.statisticsreport.inspectionrecord.InspectionRecordPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportComponent;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportPresenter;
import com.jalnolin.application.statisticsreport.monthreport.MonthReportPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsComponent;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsModule;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsPresenter;
import com.jalnolin.application.statisticsreport.monthreportdetails.MonthReportDetailsPresenter_Factory;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter;
import com.jalnolin.application.statisticsreport.monthreports.MonthReportsPresenter_Factory;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsComponent;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsModuel;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter;
import com.jalnolin.application.statisticsreport.operationstatistic.StatisticsPresenter_Factory;
import com.jalnolin.application.toolinspection.ToolInspectionComponent;
import com.jalnolin.application.toolinspection.ToolInspectionFragment;
import com.jalnolin.application.toolinspection.ToolInspectionModule;
import com.jalnolin.application.toolinspection.ToolInspectionPresenter;
import com.jalnolin.application.toolinspection.ToolInspectionPresenter_Factory;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity;
import com.jalnolin.application.toolinspection.ToolsInspectionActivity_MembersInjector;
import com.jalnolin.application.toolinspection.detail.ToolsInspectionDetailActivity;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity;
import com.jalnolin.application.tourchekin.v2.CheckInListActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.CheckInUtils;
import com.jalnolin.application.tourchekin.v2.CheckInUtils_Factory;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInActivity_MembersInjector;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInFragment;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInPresenterModule;
// out: P16 import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.TrackService;
import com.jalnolin.application.tourchekin.v2.TrackService_MembersInjector;
// out: P16 import com.jalnolin.application.tourchekin.v2.add.CheckInAddComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.add.CheckInAddFragment;
// out: P16 import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter;
// out: P16 import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailFragment;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailPresenter;
import com.jalnolin.application.tourchekin.v2.add.detail.TourCheckInDetailPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailComponent;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailFragment;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailModule;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailPresenter;
import com.jalnolin.application.tourchekin.v2.detail.CheckInDetailPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistActivity;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistComponent;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistFragment;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistPresenter;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInDistPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.distribution.CheckInModule;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckActivity;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInComponent;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInFragment;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInModule;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter;
import com.jalnolin.application.tourchekin.v2.mine.MyCheckInPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackActivity;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackComponent;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackFragment;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackModule;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackPresenter;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInStationTrackPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInTrackAdapter;
import com.jalnolin.application.tourchekin.v2.stationtrack.CheckInTrackAdapter_MembersInjector;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListComponent;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListModule;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter_Factory;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule_ProvidesContainerFactory;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter_Factory;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamComponent;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule_ProvidesContainerFactory;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter;
// out: P16 import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter_Factory;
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
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingComponent;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingFragment;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingModule;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingPresenter;
// out: P14 import com.jalnolin.application.vehicle.VehicleSchedulingPresenter_Factory;
// out: P14 import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
// out: P14 import com.jalnolin.application.vehicle.track.VehicleTrackActivity_MembersInjector;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView_MembersInjector;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper_Factory;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter_Factory;
import com.jalnolin.application.workorder.defectselect.DefectSelectComponent;
import com.jalnolin.application.workorder.defectselect.DefectSelectModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity_MembersInjector;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectBean;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectModule_ProvidesEventSelectBeanFactory;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter_Factory;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventStatBean_Factory;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventStatComponent;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventStatModule;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventStatPresenter;
// out: P10 import com.jalnolin.application.workorder.eventmanager.EventStatPresenter_Factory;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity_MembersInjector;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeFragment;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter;
// out: P09 import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter_Factory;
// out: P09 import com.jalnolin.application.workorder.orderlist.OrderListComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.OrderListPresenter;
// out: P09 import com.jalnolin.application.workorder.orderlist.OrderListPresenter_Factory;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity_MembersInjector;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
// out: P09 import com.jalnolin.application.workorder.orderlist.order.OrderControlComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter;
// out: P09 import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter_Factory;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter;
// out: P09 import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter_Factory;
// out: P09 import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsComponent;
// out: P09 import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule;
// out: P09 import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule_ProvidesBeanFactory;
// out: P09 import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter;
// out: P09 import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter_Factory;
import com.jalnolin.application.workorder.process.WorkOrderProcessInject;
import com.jalnolin.application.workorder.process.WorkOrderProcessPresenter;
import com.jalnolin.application.workorder.process.WorkOrderProcessPresenter_Factory;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity;
import com.jalnolin.application.workorder.rate.WorkOrderEditRateActivity_MembersInjector;
import com.jalnolin.application.workorder.redeploy.RedeployComponent;
import com.jalnolin.application.workorder.redeploy.RedeployModule;
import com.jalnolin.application.workorder.redeploy.RedeployPresenter;
import com.jalnolin.application.workorder.redeploy.RedeployPresenter_Factory;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectComponent;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectModule_ProvidesContainerFactory;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectPresenter;
import com.jalnolin.application.workorder.troubleselect.TroubleSelectPresenter_Factory;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerComponent;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerModule;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerPresenter;
import com.jalnolin.application.workorder.vehiclepicker.VehiclePickerPresenter_Factory;
// out: P10 import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
// out: P10 import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule;
// out: P09 import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsComponent;
// out: P09 import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule;
import com.jalnolin.application.yunxin.YunXinLoginActivity;
import com.jalnolin.application.yunxin.YunXinLoginActivity_MembersInjector;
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
import com.jalnolin.common.app.service.core.CoreServiceComponent;
import com.jalnolin.common.app.service.core.CoreServiceModule;
// out: P02 import com.jalnolin.common.app.service.core.CoreServiceModule_ProvideNetworkManagerFactory;
import com.jalnolin.common.app.service.core.INetworkManager;
// out: P02 import com.jalnolin.common.app.service.core.NetworkManager;
// out: P02 import com.jalnolin.common.app.service.core.NetworkManager_Factory;
import com.jalnolin.common.app.service.core.message.MessageDelegate;
import com.jalnolin.common.app.service.core.message.MessageDelegate_Factory;
// out: P02 import com.jalnolin.common.app.service.core.message.MessageManager;
// out: P02 import com.jalnolin.common.app.service.core.message.MessageManager_Factory;
import com.jalnolin.common.badgetree.BadgeNumberManager;
import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.ActivityModule_ProvideActivityFactory;
import com.jalnolin.common.dagger.ActivityModule_ProvideAppCompatActivityFactory;
import com.jalnolin.common.dagger.ActivityModule_ProvideSupportFragmentManagerFactory;
import com.jalnolin.common.data.RepositoriesModule;
import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.data.auth.AuthRepository;
import com.jalnolin.common.data.auth.AuthRepositoryModule;
import com.jalnolin.common.data.auth.AuthRepositoryModule_ProvideDevicesLocalDataSourceFactory;
import com.jalnolin.common.data.auth.AuthRepositoryModule_ProvideDevicesRemoteDataSourceFactory;
import com.jalnolin.common.data.auth.AuthRepository_Factory;
import com.jalnolin.common.data.auth.local.AuthLocalDataSource;
import com.jalnolin.common.data.auth.local.AuthLocalDataSource_Factory;
import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource;
import com.jalnolin.common.data.auth.remote.AuthRemoteDataSource_Factory;
import com.jalnolin.common.data.datadictionary.DataDictDataSource;
import com.jalnolin.common.data.datadictionary.DataDictRepository;
import com.jalnolin.common.data.datadictionary.DataDictRepositoryModule;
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
import com.jalnolin.common.data.defect.DefectRepository;
import com.jalnolin.common.data.defect.DefectRepositoryModule;
import com.jalnolin.common.data.defect.DefectRepositoryModule_DefectrepositoryLocalDataSourceFactory;
import com.jalnolin.common.data.defect.DefectRepositoryModule_DefectrepositoryRemoteDataSourceFactory;
import com.jalnolin.common.data.defect.DefectRepository_Factory;
import com.jalnolin.common.data.defect.local.DefectLocalDataSource_Factory;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource;
import com.jalnolin.common.data.defect.remote.DefectRemoteDataSource_Factory;
import com.jalnolin.common.data.demand.DemandRepository;
import com.jalnolin.common.data.demand.DemandRepository_Factory;
import com.jalnolin.common.data.device.DevicesDataSource;
import com.jalnolin.common.data.device.DevicesRepository;
import com.jalnolin.common.data.device.DevicesRepositoryModule;
import com.jalnolin.common.data.device.DevicesRepositoryModule_ProvideDevicesLocalDataSourceFactory;
import com.jalnolin.common.data.device.DevicesRepositoryModule_ProvideDevicesRemoteDataSourceFactory;
import com.jalnolin.common.data.device.DevicesRepository_Factory;
import com.jalnolin.common.data.device.local.DevicesLocalDataSource;
import com.jalnolin.common.data.device.local.DevicesLocalDataSource_Factory;
import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource;
import com.jalnolin.common.data.device.remote.DevicesRemoteDataSource_Factory;
import com.jalnolin.common.data.event.EventsDataSource;
import com.jalnolin.common.data.event.EventsRepository;
import com.jalnolin.common.data.event.EventsRepositoryModule;
import com.jalnolin.common.data.event.EventsRepositoryModule_ProvideEventsLocalDataSourceFactory;
import com.jalnolin.common.data.event.EventsRepositoryModule_ProvideEventsRemoteDataSourceFactory;
import com.jalnolin.common.data.event.EventsRepository_Factory;
import com.jalnolin.common.data.event.local.EventsLocalDataSource;
import com.jalnolin.common.data.event.local.EventsLocalDataSource_Factory;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource;
import com.jalnolin.common.data.event.remote.EventsRemoteDataSource_Factory;
import com.jalnolin.common.data.feedback.FeedbackDataSource;
import com.jalnolin.common.data.feedback.FeedbackRepository;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule_ProvideFeedbackLocalDataSourceFactory;
import com.jalnolin.common.data.feedback.FeedbackRepositoryModule_ProvideFeedbackRemoteDataSourceFactory;
import com.jalnolin.common.data.feedback.FeedbackRepository_Factory;
import com.jalnolin.common.data.feedback.local.FeedbackLocalDataSource_Factory;
import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource;
import com.jalnolin.common.data.feedback.remote.FeedbackRemoteDataSource_Factory;
import com.jalnolin.common.data.file.FileRepository;
import com.jalnolin.common.data.file.FileRepository_Factory;
import com.jalnolin.common.data.gdb.GdbResponse;
import com.jalnolin.common.data.gdb.GdbResponse_Factory;
import com.jalnolin.common.data.graph.GraphDataSource;
import com.jalnolin.common.data.graph.GraphRepository;
import com.jalnolin.common.data.graph.GraphRepositoryModule;
import com.jalnolin.common.data.graph.GraphRepositoryModule_ProvideGraphLocalDataSourceFactory;
import com.jalnolin.common.data.graph.GraphRepositoryModule_ProvideGraphRemoteDataSourceFactory;
import com.jalnolin.common.data.graph.GraphRepository_Factory;
import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource;
import com.jalnolin.common.data.graph.remote.GraphRemoteDataSource_Factory;
import com.jalnolin.common.data.hisdata.HisDataRepository;
import com.jalnolin.common.data.hisdata.HisDataRepository_Factory;
import com.jalnolin.common.data.inspection.InspectionModule;
import com.jalnolin.common.data.inspection.InspectionModule_ProvidesInspectionLocalDataSourceFactory;
import com.jalnolin.common.data.inspection.InspectionModule_ProvidesInspetionRemoteDataSourceFactory;
import com.jalnolin.common.data.inspection.InspectionRepository;
import com.jalnolin.common.data.inspection.InspectionRepository_Factory;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource;
import com.jalnolin.common.data.inspection.local.InspectionLocalDataSource_Factory;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource;
import com.jalnolin.common.data.inspection.remote.InspectionRemoteDataSource_Factory;
import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.main.MainDataSource;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.main.MainRepositoryModule;
import com.jalnolin.common.data.main.MainRepositoryModule_ProvideMainRemoteDataSourceFactory;
import com.jalnolin.common.data.main.MainRepository_Factory;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource;
import com.jalnolin.common.data.main.remote.MainRemoteDataSource_Factory;
import com.jalnolin.common.data.maintenance.MaintenanceRespository;
import com.jalnolin.common.data.maintenance.MaintenanceRespository_Factory;
import com.jalnolin.common.data.meas.MeasRepository;
import com.jalnolin.common.data.meas.MeasRepository_Factory;
import com.jalnolin.common.data.objectmodel.ObjectModelModule;
import com.jalnolin.common.data.objectmodel.ObjectModelModule_ProvidesObjectModeLocalFactory;
import com.jalnolin.common.data.objectmodel.ObjectModelModule_ProvidesObjectModeRemoteFactory;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository;
import com.jalnolin.common.data.objectmodel.ObjectModelRepository_Factory;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource;
import com.jalnolin.common.data.objectmodel.local.ObjectModeLocalDataSource_Factory;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource;
import com.jalnolin.common.data.objectmodel.remote.ObjectModeRemoteDataSource_Factory;
import com.jalnolin.common.data.operticket.OperTicketRepository;
import com.jalnolin.common.data.operticket.OperTicketRepository_Factory;
import com.jalnolin.common.data.phynode.PhyNodeRepository;
import com.jalnolin.common.data.phynode.PhyNodeRepository_Factory;
import com.jalnolin.common.data.plugin.LoadPluginImpl;
import com.jalnolin.common.data.plugin.LoadPluginImpl_Factory;
import com.jalnolin.common.data.plugin.PluginRepository;
import com.jalnolin.common.data.plugin.PluginRepository_Factory;
import com.jalnolin.common.data.realdata.RealDataRepository;
import com.jalnolin.common.data.realdata.RealDataRepository_Factory;
import com.jalnolin.common.data.report.MonthReportRepository;
import com.jalnolin.common.data.report.MonthReportRepositoryModule;
import com.jalnolin.common.data.report.MonthReportRepositoryModule_ProvidesMonthLocalDataFactory;
import com.jalnolin.common.data.report.MonthReportRepositoryModule_ProvidesMonthRemoteDataFactory;
import com.jalnolin.common.data.report.MonthReportRepository_Factory;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource;
import com.jalnolin.common.data.report.local.MonthReportLocalDataSource_Factory;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource;
import com.jalnolin.common.data.report.remote.MonthReportRemoteDataSource_Factory;
import com.jalnolin.common.data.resource.ResourceRepository;
import com.jalnolin.common.data.resource.ResourceRepository_Factory;
import com.jalnolin.common.data.schedule.ScheduleDataSource;
import com.jalnolin.common.data.schedule.ScheduleRepository;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule_ProvideScheduleLocalDataSourceFactory;
import com.jalnolin.common.data.schedule.ScheduleRepositoryModule_ProvideScheduleRemoteDataSourceFactory;
import com.jalnolin.common.data.schedule.ScheduleRepository_Factory;
import com.jalnolin.common.data.schedule.remote.ScheduleRemoteDataSource;
import com.jalnolin.common.data.schedule.remote.ScheduleRemoteDataSource_Factory;
import com.jalnolin.common.data.station.StationsDataSource;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.data.station.StationsRepositoryModule;
import com.jalnolin.common.data.station.StationsRepositoryModule_ProvideLocalStationsDataSourceFactory;
import com.jalnolin.common.data.station.StationsRepositoryModule_ProvideRemoteStationsDataSourceFactory;
import com.jalnolin.common.data.station.StationsRepository_Factory;
import com.jalnolin.common.data.station.local.StationsLocalDataSource;
import com.jalnolin.common.data.station.local.StationsLocalDataSource_Factory;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource;
import com.jalnolin.common.data.station.remote.StationsRemoteDataSource_Factory;
import com.jalnolin.common.data.statistic.StatisticRepository;
import com.jalnolin.common.data.statistic.StatisticRepository_Factory;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.data.sysman.SysManRepositoryModule;
import com.jalnolin.common.data.sysman.SysManRepositoryModule_ProvideSysManRemoteDataSourceFactory;
import com.jalnolin.common.data.sysman.SysManRepository_Factory;
import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource;
import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource_Factory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule_ProvideTourCheckInLocalDataSourceFactory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepositoryModule_ProvideTourCheckInRemoteDataSourceFactory;
import com.jalnolin.common.data.tourcheckin.TourCheckInRepository_Factory;
import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource;
import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource_Factory;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource_Factory;
import com.jalnolin.common.data.trouble.TroubleRepository;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule_ProvidesTroubleLocalDataSourceFactory;
import com.jalnolin.common.data.trouble.TroubleRepositoryModule_ProvidsTroubleRemoteDataSourceFactory;
import com.jalnolin.common.data.trouble.TroubleRepository_Factory;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource;
import com.jalnolin.common.data.trouble.local.TroubleLocalDataSource_Factory;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource;
import com.jalnolin.common.data.trouble.remote.TroubleRemoteDataSource_Factory;
import com.jalnolin.common.data.vehicle.VehicleDataSource;
import com.jalnolin.common.data.vehicle.VehicleRepository;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule_ProvideVehicleLocalDataSourceFactory;
import com.jalnolin.common.data.vehicle.VehicleRepositoryModule_ProvideVehicleRemoteDataSourceFactory;
import com.jalnolin.common.data.vehicle.VehicleRepository_Factory;
import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource;
import com.jalnolin.common.data.vehicle.remote.VehicleRemoteDataSource_Factory;
import com.jalnolin.common.data.videos.VideoResponse;
import com.jalnolin.common.data.videos.VideoResponse_Factory;
import com.jalnolin.common.data.workorder.WorkOrderDataSource;
import com.jalnolin.common.data.workorder.WorkOrderRepository;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule_WorkOrderRepositoryLocalDataSourceFactory;
import com.jalnolin.common.data.workorder.WorkOrderRepositoryModule_WorkOrderRepositoryRemoteDataSourceFactory;
import com.jalnolin.common.data.workorder.WorkOrderRepository_Factory;
import com.jalnolin.common.data.workorder.local.WorkOrderLocalDataSource;
import com.jalnolin.common.data.workorder.local.WorkOrderLocalDataSource_Factory;
import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource;
import com.jalnolin.common.data.workorder.remote.WorkOrderRemoteDataSource_Factory;
import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource;
import com.jalnolin.common.data.yunxin.remote.YunXinRemoteDataSource_Factory;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.DefectBean;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.model.msg.Event;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.permission.PermissionsControllerImpl;
import com.jalnolin.common.permission.PermissionsControllerImpl_Factory;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.thirdparty.sms.SmsService;
import com.jalnolin.common.user.BaseUserActivity;
import com.jalnolin.common.user.BaseUserActivity_MembersInjector;
import com.jalnolin.common.user.LogoutManager;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.user.UserCompanyManagerImpl;
import com.jalnolin.common.user.UserCompanyManagerImpl_Factory;
import com.jalnolin.common.user.UserComponent;
import com.jalnolin.common.user.UserDataStore;
import com.jalnolin.common.user.UserManager;
import com.jalnolin.common.user.UserModule;
import com.jalnolin.common.user.UserModule_ProvideCompanyManagerFactory;
import com.jalnolin.common.user.UserModule_ProvideDatabaseHelperFactory;
import com.jalnolin.common.user.UserModule_ProvideILoadPluginFactory;
import com.jalnolin.common.user.UserModule_ProvideLogoutManagerFactory;
import com.jalnolin.common.user.UserModule_ProvidePermissionsControllerFactory;
import com.jalnolin.common.user.UserModule_ProvideUserContextFactory;
import com.jalnolin.common.user.UserModule_ProvideUserFactory;
import com.jalnolin.common.user.UserModule_ProvideUserIdFactory;
import com.jalnolin.common.user.UserModule_ProvidesBadgeNumberManagerFactory;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider;
import com.jalnolin.common.widget.AreaPicker.DefaultAddressProvider_MembersInjector;
// out: P04 import com.jalnolin.common.widget.AuditView;
// out: P04 import com.jalnolin.common.widget.AuditView_MembersInjector;
import com.jalnolin.common.widget.BaseReactUserActivity;
import com.jalnolin.common.widget.BaseReactUserActivity_MembersInjector;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.CommToolbar_MembersInjector;
// out: P04 import com.jalnolin.common.widget.DefectListView;
// out: P04 import com.jalnolin.common.widget.DefectListView_MembersInjector;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity;
import com.jalnolin.common.widget.ImageBrowsing.ImageDetailsActivity_MembersInjector;
import com.jalnolin.common.widget.PhotoGridView;
import com.jalnolin.common.widget.PhotoGridView_MembersInjector;
import com.jalnolin.common.widget.ProcView;
import com.jalnolin.common.widget.ProcView_MembersInjector;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem;
import com.jalnolin.common.widget.checkindetailsitem.CheckInDetailsItem_MembersInjector;
import com.jalnolin.common.widget.picker.SimplePickerComponent;
import com.jalnolin.common.widget.picker.multiple.SimpleMultiplePresenter;
import com.jalnolin.common.widget.picker.multiple.SimpleMultiplePresenter_Factory;
import com.jalnolin.common.widget.picker.single.SimpleSinglePresenter;
import com.jalnolin.common.widget.picker.single.SimpleSinglePresenter_Factory;
import com.jalnolin.plugin.ILoadPlugin;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleReActivity;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleReActivity_MembersInjector;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleReComponent;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleRePresenter;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleRePresenterModule_ProvidesViewFactory;
// out: P16 import com.jalnolin.schedule.temporary.ScheduleRePresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule_ProvideTeamIdFactory;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter;
// out: P16 import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.edit.ScheduleEditComponent;
// out: P16 import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter;
// out: P16 import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.edit.content.EditContentComponent;
// out: P16 import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter;
// out: P16 import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.personal.SchedulePersonalComponent;
// out: P16 import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter;
// out: P16 import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.personal.content.PersonalContentComponent;
// out: P16 import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter;
// out: P16 import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.station.ScheduleStationComponent;
// out: P16 import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter;
// out: P16 import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.station.content.StationContentComponent;
// out: P16 import com.jalnolin.schedule.temporary.station.content.StationContentPresenter;
// out: P16 import com.jalnolin.schedule.temporary.station.content.StationContentPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.team.ScheduleTeamComponent;
// out: P16 import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter;
// out: P16 import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.team.content.TeamContentComponent;
// out: P16 import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter;
// out: P16 import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.time.ScheduleTimeComponent;
// out: P16 import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter;
// out: P16 import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter_Factory;
// out: P16 import com.jalnolin.schedule.temporary.time.content.TimeContentComponent;
// out: P16 import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter;
// out: P16 import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter_Factory;
import com.loveplusplus.update.UpdateChecker;
import com.loveplusplus.update.UpdateChecker_MembersInjector;
import com.squareup.picasso.Picasso;
// out: P08 import com.zxing.activity.ScanActivity;
// out: P08 import com.zxing.activity.ScanActivity_MembersInjector;
// out: P08 import com.zxing.activity.ScannerActivity;
// out: P08 import com.zxing.activity.ScannerActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;
import me.yokeyword.rxbus.RxBus;
import org.apache.log4j.Logger;
import retrofit2.Retrofit;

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

// out: P12   private MembersInjector<InspectionCalenderActivity> inspectionCalenderActivityMembersInjector;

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

  private Provider<String> provideMsgServerUrlProvider;

  private Provider<Retrofit> retrofitProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private MembersInjector<StartupActivity> startupActivityMembersInjector;

  private Provider<UserComponent.Builder> userComponentBuilderProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  private Provider<QiniuService> qiniuServiceProvider;

  private Provider<YunXinRemoteDataSource> yunXinRemoteDataSourceProvider;

  private Provider<VideoResponse> videoResponseProvider;

  private Provider<ResourceRepository> resourceRepositoryProvider;

  private Provider<MonthReportRemoteDataSource> providesMonthRemoteDataProvider;

  private Provider<MonthReportLocalDataSource> providesMonthLocalDataProvider;

  /**
   * Local and remote work order sources share the type WorkOrderDataSource, so only the field name
   * tells them apart. Passing them in swapped order still compiles.
   */
  private Provider<WorkOrderDataSource> workOrderRepositoryRemoteDataSourceProvider;

  private Provider<WorkOrderDataSource> workOrderRepositoryLocalDataSourceProvider;

  private Provider<SysManRepository> sysManRepositoryProvider;

  private Provider<TourCheckInRepository> tourCheckInRepositoryProvider;

  private Provider<ScheduleRepository> scheduleRepositoryProvider;

  private Provider<ObjectModeLocalDataSource> providesObjectModeLocalProvider;

  private Provider<ObjectModeRemoteDataSource> providesObjectModeRemoteProvider;

  private Provider<RealDataRepository> realDataRepositoryProvider;

  private Provider<SmsService> smsServiceProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<StatisticRepository> statisticRepositoryProvider;

  private Provider<SysManRemoteDataSource> sysManRemoteDataSourceProvider;

  private Provider<SysManRemoteDataSource> provideSysManRemoteDataSourceProvider;

  private Provider<WorkOrderLocalDataSource> workOrderLocalDataSourceProvider;

  private Provider<WorkOrderRemoteDataSource> workOrderRemoteDataSourceProvider;

  private Provider<TourCheckInRemoteDataSource> tourCheckInRemoteDataSourceProvider;

  private Provider<TourCheckInRemoteDataSource> provideTourCheckInRemoteDataSourceProvider;

  private Provider<TourCheckInLocalDataSource> tourCheckInLocalDataSourceProvider;

  private Provider<TourCheckInLocalDataSource> provideTourCheckInLocalDataSourceProvider;

  private Provider<ScheduleRemoteDataSource> scheduleRemoteDataSourceProvider;

  private DaggerMainApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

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

// out: P12     this.inspectionCalenderActivityMembersInjector =
// out: P12         InspectionCalenderActivity_MembersInjector.create(
// out: P12             provideUserManagerProvider, this.provideApiUrlProvider);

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

// out: P12   @Override
// out: P12   public void inject(InspectionCalenderActivity inspectionCalenderActivity) {
// out: P12       inspectionCalenderActivityMembersInjector.injectMembers(inspectionCalenderActivity);
// out: P12   }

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
   * Collects modules before build(). Every setter rejects null with a NullPointerException, so
   * null cannot be used to fall back to a default module, and a second call to the same setter
   * replaces the first value.
   */
  public static final class Builder {
    private MainApplicationModule mainApplicationModule;

    private ScheduleRepositoryModule scheduleRepositoryModule;

    private TourCheckInRepositoryModule tourCheckInRepositoryModule;

    private DataDictRepositoryModule dataDictRepositoryModule;

    private GraphRepositoryModule graphRepositoryModule;

    private DevicesRepositoryModule devicesRepositoryModule;

    private MainRepositoryModule mainRepositoryModule;

    private SysManRepositoryModule sysManRepositoryModule;

    private AuthRepositoryModule authRepositoryModule;

    private DefectRepositoryModule defectRepositoryModule;

    private FeedbackRepositoryModule feedbackRepositoryModule;

    private ObjectModelModule objectModelModule;

    private WorkOrderRepositoryModule workOrderRepositoryModule;

    private MonthReportRepositoryModule monthReportRepositoryModule;

    private TroubleRepositoryModule troubleRepositoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Only MainApplicationModule and AppComponent are required; each other module left unset gets
     * a freshly constructed default instance.
     */
    public MainApplicationComponent build() {
      // This check runs before any defaults are filled in, so a missing MainApplicationModule
      // fails without touching the builder's state.
      if (mainApplicationModule == null) {
        throw new IllegalStateException(MainApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder's own fields. If build() then fails on the
      // AppComponent check, a later retry reuses these same instances instead of creating new
      // ones.
      if (dataDictRepositoryModule == null) {
        this.dataDictRepositoryModule = new DataDictRepositoryModule();
      }
      if (graphRepositoryModule == null) {
        this.graphRepositoryModule = new GraphRepositoryModule();
      }
      if (scheduleRepositoryModule == null) {
        this.scheduleRepositoryModule = new ScheduleRepositoryModule();
      }
      if (tourCheckInRepositoryModule == null) {
        this.tourCheckInRepositoryModule = new TourCheckInRepositoryModule();
      }
      if (devicesRepositoryModule == null) {
        this.devicesRepositoryModule = new DevicesRepositoryModule();
      }
      if (sysManRepositoryModule == null) {
        this.sysManRepositoryModule = new SysManRepositoryModule();
      }
      if (defectRepositoryModule == null) {
        this.defectRepositoryModule = new DefectRepositoryModule();
      }
      if (authRepositoryModule == null) {
        this.authRepositoryModule = new AuthRepositoryModule();
      }
      if (mainRepositoryModule == null) {
        this.mainRepositoryModule = new MainRepositoryModule();
      }
      if (workOrderRepositoryModule == null) {
        this.workOrderRepositoryModule = new WorkOrderRepositoryModule();
      }
      if (monthReportRepositoryModule == null) {
        this.monthReportRepositoryModule = new MonthReportRepositoryModule();
      }
      if (troubleRepositoryModule == null) {
        this.troubleRepositoryModule = new TroubleRepositoryModule();
      }
      if (objectModelModule == null) {
        this.objectModelModule = new ObjectModelModule();
      }
      if (feedbackRepositoryModule == null) {
        this.feedbackRepositoryModule = new FeedbackRepositoryModule();
      }
      // Checked only after the defaults have been assigned, so failing here still leaves the
      // optional module fields populated.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed on, so its module fields must all be non-null by this point,
      // which the checks and defaults above guarantee.
      return new DaggerMainApplicationComponent(this);
    }

    public Builder mainApplicationModule(MainApplicationModule mainApplicationModule) {
      this.mainApplicationModule = Preconditions.checkNotNull(mainApplicationModule);
      return this;
    }

    /**
     * The argument is null-checked and then dropped: it is stored nowhere, so calling this has no
     * effect on the built component beyond rejecting null.
     */
    @Deprecated
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Optional. If this is never called, build() substitutes new ScheduleRepositoryModule().
     */
    public Builder scheduleRepositoryModule(ScheduleRepositoryModule scheduleRepositoryModule) {
      this.scheduleRepositoryModule = Preconditions.checkNotNull(scheduleRepositoryModule);
      return this;
    }

    public Builder tourCheckInRepositoryModule(
        TourCheckInRepositoryModule tourCheckInRepositoryModule) {
      this.tourCheckInRepositoryModule = Preconditions.checkNotNull(tourCheckInRepositoryModule);
      return this;
    }

    public Builder dataDictRepositoryModule(DataDictRepositoryModule dataDictRepositoryModule) {
      this.dataDictRepositoryModule = Preconditions.checkNotNull(dataDictRepositoryModule);
      return this;
    }

    public Builder graphRepositoryModule(GraphRepositoryModule graphRepositoryModule) {
      this.graphRepositoryModule = Preconditions.checkNotNull(graphRepositoryModule);
      return this;
    }

    public Builder devicesRepositoryModule(DevicesRepositoryModule devicesRepositoryModule) {
      this.devicesRepositoryModule = Preconditions.checkNotNull(devicesRepositoryModule);
      return this;
    }

    public Builder mainRepositoryModule(MainRepositoryModule mainRepositoryModule) {
      this.mainRepositoryModule = Preconditions.checkNotNull(mainRepositoryModule);
      return this;
    }

    public Builder sysManRepositoryModule(SysManRepositoryModule sysManRepositoryModule) {
      this.sysManRepositoryModule = Preconditions.checkNotNull(sysManRepositoryModule);
      return this;
    }

    public Builder authRepositoryModule(AuthRepositoryModule authRepositoryModule) {
      this.authRepositoryModule = Preconditions.checkNotNull(authRepositoryModule);
      return this;
    }

    public Builder defectRepositoryModule(DefectRepositoryModule defectRepositoryModule) {
      this.defectRepositoryModule = Preconditions.checkNotNull(defectRepositoryModule);
      return this;
    }

    public Builder feedbackRepositoryModule(FeedbackRepositoryModule feedbackRepositoryModule) {
      this.feedbackRepositoryModule = Preconditions.checkNotNull(feedbackRepositoryModule);
      return this;
    }

    public Builder workOrderRepositoryModule(WorkOrderRepositoryModule workOrderRepositoryModule) {
      this.workOrderRepositoryModule = Preconditions.checkNotNull(workOrderRepositoryModule);
      return this;
    }

    public Builder monthReportRepositoryModule(
        MonthReportRepositoryModule monthReportRepositoryModule) {
      this.monthReportRepositoryModule = Preconditions.checkNotNull(monthReportRepositoryModule);
      return this;
    }

    public Builder troubleRepositoryModule(TroubleRepositoryModule troubleRepositoryModule) {
      this.troubleRepositoryModule = Preconditions.checkNotNull(troubleRepositoryModule);
      return this;
    }

    public Builder objectModelModule(ObjectModelModule objectModelModule) {
      this.objectModelModule = Preconditions.checkNotNull(objectModelModule);
      return this;
    }

    /**
     * Required. If this is never called, build() throws IllegalStateException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Builder for the per-user scope. Unlike the application builder it is an inner class, so the
   * component it builds is tied to this application component instance.
   */
  private final class UserComponentBuilder implements UserComponent.Builder {
    private EventsRepositoryModule eventsRepositoryModule;

    private InspectionModule inspectionModule;

    private StationsRepositoryModule stationsRepositoryModule;

    private UserModule userModule;

    private VehicleRepositoryModule vehicleRepositoryModule;

    @Override
    public UserComponent build() {
      // UserModule is the only required module here. The other four fall back to new default
      // instances.
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (stationsRepositoryModule == null) {
        this.stationsRepositoryModule = new StationsRepositoryModule();
      }
      if (inspectionModule == null) {
        this.inspectionModule = new InspectionModule();
      }
      if (vehicleRepositoryModule == null) {
        this.vehicleRepositoryModule = new VehicleRepositoryModule();
      }
      if (eventsRepositoryModule == null) {
        this.eventsRepositoryModule = new EventsRepositoryModule();
      }
      return new UserComponentImpl(this);
    }

    /**
     * Rejects null with a NullPointerException. Calling it again replaces the module set earlier.
     */
    @Override
    public UserComponentBuilder userModule(UserModule module) {
      this.userModule = Preconditions.checkNotNull(module);
      return this;
    }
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

// out: P08     private MembersInjector<PrivateVideoFullActivity> privateVideoFullActivityMembersInjector;

    private MembersInjector<BaseReactUserActivity> baseReactUserActivityMembersInjector;

    private MembersInjector<CheckInDetailsItem> checkInDetailsItemMembersInjector;

    private MembersInjector<CheckInListActivity> checkInListActivityMembersInjector;

// out: P08     private MembersInjector<ScanActivity> scanActivityMembersInjector;

    private MembersInjector<CustomerInfosActivity> customerInfosActivityMembersInjector;

    private MembersInjector<TrackService> trackServiceMembersInjector;

    private MembersInjector<EarnAnalyzeActivity> earnAnalyzeActivityMembersInjector;

// out: P08     private MembersInjector<StationVideoManagerActivity>
// out: P08             stationVideoManagerActivityMembersInjector;

// out: P09     private MembersInjector<WorkorderManagerActivity> workorderManagerActivityMembersInjector;

// out: P14     private MembersInjector<MaintenanceManagerActivity> maintenanceManagerActivityMembersInjector;

// out: P14     private MembersInjector<VehicleTrackActivity> vehicleTrackActivityMembersInjector;

    private MembersInjector<ReportManualAddActivity> reportManualAddActivityMembersInjector;

// out: P14     private MembersInjector<MaintenanceSimpleListActivity>
// out: P14             maintenanceSimpleListActivityMembersInjector;

    private MembersInjector<DeviceMaintenanceItemActivity>
            deviceMaintenanceItemActivityMembersInjector;

    private MembersInjector<MonthReportManagerActivity> monthReportManagerActivityMembersInjector;

// out: P06     private MembersInjector<StationActivityV2> stationActivityV2MembersInjector;

// out: P04     private MembersInjector<DefectListView> defectListViewMembersInjector;

    private MembersInjector<AboutActivity> aboutActivityMembersInjector;

    private MembersInjector<PlanUserActivity> planUserActivityMembersInjector;

    private MembersInjector<ProfitAnalyzeActivity> profitAnalyzeActivityMembersInjector;

// out: P14     private MembersInjector<OperTicketActivity> operTicketActivityMembersInjector;

    private MembersInjector<CustomerInfoListActivity> customerInfoListActivityMembersInjector;

    private MembersInjector<UpdateChecker> updateCheckerMembersInjector;

// out: P07     private MembersInjector<GeoMapActivity> geoMapActivityMembersInjector;

// out: P08     private MembersInjector<NodeOutboundActivity> nodeOutboundActivityMembersInjector;

    private MembersInjector<YunXinLoginActivity> yunXinLoginActivityMembersInjector;

// out: P08     private MembersInjector<ScannerActivity> scannerActivityMembersInjector;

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

// out: P07       // Members injectors are not cached. Each injection pulls from the providers again, so
// out: P07       // unscoped dependencies yield a fresh instance per injected object.
// out: P07       this.geoMapActivityMembersInjector =
// out: P07           GeoMapActivity_MembersInjector.create(
// out: P07               provideUserManagerProvider,
// out: P07               provideApiUrlProvider,
// out: P07               provideGraphUrlProvider,
// out: P07               provideUserIdProvider,
// out: P07               provideAppIdProvider,
// out: P07               provideCompanyManagerProvider, 
// out: P07               providePermissionsControllerProvider);

      this.earnAnalyzeActivityMembersInjector =
          EarnAnalyzeActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);

// out: P14       vehicleTrackActivityMembersInjector =
// out: P14           VehicleTrackActivity_MembersInjector.create(
// out: P14               provideUserManagerProvider,
// out: P14               provideApiUrlProvider,
// out: P14               hisDataRepositoryProvider, 
// out: P14               provideLocationRepositoryProvider);

// out: P14       this.operTicketActivityMembersInjector =
// out: P14           OperTicketActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);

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

// out: P08       scanActivityMembersInjector =
// out: P08           ScanActivity_MembersInjector.create(
// out: P08               provideUserManagerProvider,
// out: P08               provideApiUrlProvider,
// out: P08               providePermissionsControllerProvider,
// out: P08               provideCompanyManagerProvider,
// out: P08               stationsRepositoryProvider,
// out: P08               phyNodeRepositoryProvider);

// out: P08       stationVideoManagerActivityMembersInjector =
// out: P08           StationVideoManagerActivity_MembersInjector.create(
// out: P08               provideUserManagerProvider, provideApiUrlProvider, videoResponseProvider);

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

// out: P08       this.nodeOutboundActivityMembersInjector =
// out: P08           NodeOutboundActivity_MembersInjector.create(
// out: P08               provideUserManagerProvider,
// out: P08               provideApiUrlProvider,
// out: P08               dataDictRepositoryProvider,
// out: P08               phyNodeRepositoryProvider,
// out: P08               stationsRepositoryProvider);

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

// out: P14       this.maintenanceManagerActivityMembersInjector =
// out: P14           MaintenanceManagerActivity_MembersInjector.create(
// out: P14               provideUserManagerProvider, provideApiUrlProvider, maintenanceHelperProvider);

// out: P08       this.privateVideoFullActivityMembersInjector =
// out: P08           PrivateVideoFullActivity_MembersInjector.create(
// out: P08               provideUserManagerProvider, provideApiUrlProvider, videoResponseProvider);

// out: P14       this.maintenanceSimpleListActivityMembersInjector =
// out: P14           MaintenanceSimpleListActivity_MembersInjector.create(
// out: P14               provideUserManagerProvider, provideApiUrlProvider, maintenanceHelperProvider);

      workOrderEditRateActivityMembersInjector =
          WorkOrderEditRateActivity_MembersInjector.create(
              provideUserManagerProvider, provideApiUrlProvider, workOrderRepositoryProvider);

// out: P06       stationActivityV2MembersInjector =
// out: P06           StationActivityV2_MembersInjector.create(
// out: P06               provideUserManagerProvider, provideApiUrlProvider, stationsRepositoryProvider);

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

// out: P08       scannerActivityMembersInjector =
// out: P08           ScannerActivity_MembersInjector.create(
// out: P08               provideUserManagerProvider,
// out: P08               provideApiUrlProvider,
// out: P08               providePermissionsControllerProvider,
// out: P08               provideCompanyManagerProvider);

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

// out: P09       workorderManagerActivityMembersInjector =
// out: P09           WorkorderManagerActivity_MembersInjector.create(
// out: P09                   DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P09                   DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P09                   providesBadgeNumberManagerProvider);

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

// out: P04       this.defectListViewMembersInjector =
// out: P04           DefectListView_MembersInjector.create(DaggerMainApplicationComponent.this.dataDictRepositoryProvider);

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

// out: P09     @Override
// out: P09     public void inject(WorkorderManagerActivity workorderManagerActivity) {
// out: P09       workorderManagerActivityMembersInjector.injectMembers(workorderManagerActivity);
// out: P09     }

    @Override
    public void inject(YunXinLoginActivity yunXinLoginActivity) {
      yunXinLoginActivityMembersInjector.injectMembers(yunXinLoginActivity);
    }

// out: P08     /**
// out: P08      * This method is named differently from the inject overloads but does the same thing: it hands
// out: P08      * the given instance to its members injector. Because it overrides a UserComponent method,
// out: P08      * renaming it means changing UserComponent as well. The same applies to scannerActivity,
// out: P08      * injectReportManualAddActivity and injectNodeOutboundActivity below.
// out: P08      */
// out: P08     @Override
// out: P08     public void scanActivity(ScanActivity scanActivity) {
// out: P08       scanActivityMembersInjector.injectMembers(scanActivity);
// out: P08     }

// out: P08     @Override
// out: P08     public void scannerActivity(ScannerActivity scannerActivity) {
// out: P08       scannerActivityMembersInjector.injectMembers(scannerActivity);
// out: P08     }

    @Override
    public void injectReportManualAddActivity(ReportManualAddActivity reportManualAddActivity) {
      reportManualAddActivityMembersInjector.injectMembers(reportManualAddActivity);
    }

// out: P08     @Override
// out: P08     public void injectNodeOutboundActivity(NodeOutboundActivity nodeOutboundActivity) {
// out: P08       nodeOutboundActivityMembersInjector.injectMembers(nodeOutboundActivity);
// out: P08     }

    @Override
    public void inject(CheckInDetailsItem checkInDetailsItem) {
      checkInDetailsItemMembersInjector.injectMembers(checkInDetailsItem);
    }

// out: P04     @Override
// out: P04     public void inject(DefectListView defectListView) {
// out: P04       defectListViewMembersInjector.injectMembers(defectListView);
// out: P04     }

// out: P14     @Override
// out: P14     public void inject(MaintenanceManagerActivity maintenanceManagerActivity) {
// out: P14       maintenanceManagerActivityMembersInjector.injectMembers(maintenanceManagerActivity);
// out: P14     }

    @Override
    public void inject(CheckInListActivity checkInListActivity) {
      checkInListActivityMembersInjector.injectMembers(checkInListActivity);
    }

// out: P14     @Override
// out: P14     public void inject(OperTicketActivity operTicketActivity) {
// out: P14       operTicketActivityMembersInjector.injectMembers(operTicketActivity);
// out: P14     }

// out: P08     @Override
// out: P08     public void inject(PrivateVideoFullActivity privateVideoFullActivity) {
// out: P08       privateVideoFullActivityMembersInjector.injectMembers(privateVideoFullActivity);
// out: P08     }

    @Override
    public void inject(WorkOrderEditRateActivity workOrderEditRateActivity) {
      workOrderEditRateActivityMembersInjector.injectMembers(workOrderEditRateActivity);
    }

// out: P14     @Override
// out: P14     public void inject(MaintenanceSimpleListActivity maintenanceSimpleListActivity) {
// out: P14       maintenanceSimpleListActivityMembersInjector.injectMembers(maintenanceSimpleListActivity);
// out: P14     }

// out: P08     @Override
// out: P08     public void inject(StationVideoManagerActivity stationVideoManagerActivity) {
// out: P08       stationVideoManagerActivityMembersInjector.injectMembers(stationVideoManagerActivity);
// out: P08     }

// out: P14     @Override
// out: P14     public void inject(VehicleTrackActivity vehicleTrackActivity) {
// out: P14       vehicleTrackActivityMembersInjector.injectMembers(vehicleTrackActivity);
// out: P14     }

    @Override
    public void inject(EarnAnalyzeActivity earnAnalyzeActivity) {
      earnAnalyzeActivityMembersInjector.injectMembers(earnAnalyzeActivity);
    }

// out: P07     @Override
// out: P07     public void inject(GeoMapActivity geoMapActivity) {
// out: P07       geoMapActivityMembersInjector.injectMembers(geoMapActivity);
// out: P07     }

// out: P06     @Override
// out: P06     public void inject(StationActivityV2 stationActivityV2) {
// out: P06       stationActivityV2MembersInjector.injectMembers(stationActivityV2);
// out: P06     }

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

// out: P14     @Override
// out: P14     public OperTicketComponent operTicketComponenct() {
// out: P14       return new OperTicketComponentImpl();
// out: P14     }

// out: P14     @Override
// out: P14     public OperTicketAddComponent operTicketAddComponenct() {
// out: P14       return new OperTicketAddComponentImpl();
// out: P14     }

// out: P14     @Override
// out: P14     public OperTicketSelectComponent operTicketSelectComponenct() {
// out: P14       return new OperTicketSelectComponentImpl();
// out: P14     }

// out: P14     @Override
// out: P14     public OperTicketInfoComponennt operTicketInfoComponenct() {
// out: P14       return new OperTicketInfoComponenntImpl();
// out: P14     }

    @Override
    public MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent maintenanceDeviceSelectComponent() {
      return new MaintenanceDeviceSelectComponentImpl();
    }

// out: P14     @Override
// out: P14     public MaintenanceAddComponent maintenanceAddComponent() {
// out: P14       return new MaintenanceAddComponentImpl();
// out: P14     }

    @Override
    public SimplePickerComponent simplePickerComponent() {
      return new SimplePickerComponentImpl();
    }

// out: P14     @Override
// out: P14     public MaintenanceListInject.Component maintenanceList() {
// out: P14       return new MaintenanceListInject_ComponentImpl();
// out: P14     }

// out: P14     @Override
// out: P14     public MaintenanceInfoInject.Component maintenanceInfoComponent() {
// out: P14       return new MaintenanceInfoInject_ComponentImpl();
// out: P14     }

// out: P14     @Override
// out: P14     public MaintenanceAuditInject.Component maintenanceAuditComponent() {
// out: P14       return new MaintenanceAuditInject_ComponentImpl();
// out: P14     }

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

// out: P14     @Override
// out: P14     public MaintenanceSimpleListInject.MaintenanceSimpleListComponent maintenanceSimpleComponent() {
// out: P14       return new MaintenanceSimpleListComponentImpl();
// out: P14     }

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

// out: P06     /**
// out: P06      * Argument order follows the UserComponent declaration: the feature module comes first and the
// out: P06      * ActivityModule second. The other two-argument factories below follow the same order.
// out: P06      */
// out: P06     @Override
// out: P06     public AddEditStationComponent addEditStationComponent(AddEditStationPresenterModule module,
// out: P06         ActivityModule activityModule) {
// out: P06       return new AddEditStationComponentImpl(module, activityModule);
// out: P06     }

// out: P07     @Override
// out: P07     public StationAssetsComponent addStationAssetsComponent(StationAssetsModule module) {
// out: P07       return new application_assets_StationAssetsComponentImpl(module);
// out: P07     }

// out: P10     @Override
// out: P10     public EventsDetailComponent addEventsDetailComponent(EventsDetailModule module) {
// out: P10       return new EventsDetailComponentImpl(module);
// out: P10     }

    @Override
    public AddEditCustomerComponent addEditCustomerComponent(AddEditCustomerPresenterModule module,
        ActivityModule activityModule) {
      return new AddEditCustomerComponentImpl(module, activityModule);
    }

// out: P06     @Override
// out: P06     public StationListComponent stationListComponent(StationListPresenterModule module) {
// out: P06       return new station_stationlist_StationListComponentImpl(module);
// out: P06     }

// out: P16     @Override
// out: P16     public TourCheckInComponent tourCheckInComponentV2(TourCheckInPresenterModule module,
// out: P16         ActivityModule activityModule) {
// out: P16       return new TourCheckInComponentImpl(module, activityModule);
// out: P16     }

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

// out: P16     @Override
// out: P16     public ScheduleReComponent scheduleReComponent(ScheduleRePresenterModule module) {
// out: P16       return new ScheduleReComponentImpl(module);
// out: P16     }

// out: P06     @Override
// out: P06     public StationComponentV2 stationComponentV2(StationModuleV2 module) {
// out: P06       return new StationComponentV2Impl(module);
// out: P06     }

    @Override
    public DeviceInfoComponent deviceInfoComponent(DeviceInfoModule module) {
      return new DeviceInfoComponentImpl(module);
    }

// out: P11     @Override
// out: P11     public DefectManagerComponent defectmanagerComponent(DefectManagerModule presenterModule) {
// out: P11       return new DefectManagerComponentImpl(presenterModule);
// out: P11     }

// out: P10     @Override
// out: P10     public EventHistoryComponent eventHistoryComponent(EventHistoryModule eventHistoryModule) {
// out: P10       return new EventHistoryComponentImpl(eventHistoryModule);
// out: P10     }

    @Override
    public McuInfoComponent mcuInfoComponent(McuInfoModule module) {
      return new McuInfoComponentImpl(module);
    }

// out: P09     @Override
// out: P09     public WorkorderManagerComponent workorderManagerComponent(
// out: P09         WorkorderManagerModule workorderManagerModule) {
// out: P09       // A new instance is made on every call. Callers that need to share one component must keep
// out: P09       // the returned object rather than call this again.
// out: P09       return new WorkorderManagerComponentImpl(workorderManagerModule);
// out: P09     }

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

// out: P07     @Override
// out: P07     public DeviceMaintainRecordComponent deviceMaintainRecordComponent(
// out: P07         DeviceMaintainRecordModule module) {
// out: P07       return new DeviceMaintainRecordComponentImpl(module);
// out: P07     }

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

// out: P09     /**
// out: P09      * OrderDisposeCommponent is the actual type name, and the method name repeats that spelling.
// out: P09      * Changing either means changing the interface and the type together.
// out: P09      */
// out: P09     @Override
// out: P09     public OrderDisposeCommponent orderDisposeCommponent(OrderDisposeModule orderDisposeModule) {
// out: P09       return new OrderDisposeCommponentImpl(orderDisposeModule);
// out: P09     }

// out: P11     @Override
// out: P11     public DefectAddComponent defectAddComponent(DefectAddModule module) {
// out: P11       return new DefectAddComponentImpl(module);
// out: P11     }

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

// out: P16     /**
// out: P16      * The method name, return type and module type use different wording (ScheduleMode versus
// out: P16      * ScheduleDutyMode). All three are bound by their declarations and must be used exactly as
// out: P16      * spelled.
// out: P16      */
// out: P16     @Override
// out: P16     public AddEditScheduleDutyModeComponent addEditScheduleModeComponent(
// out: P16         AddEditScheduleModeModule addEditScheduleModeModule) {
// out: P16       return new AddEditScheduleDutyModeComponentImpl(addEditScheduleModeModule);
// out: P16     }

    @Override
    public CompanyMemberManagerComponent companyMemberManagerComponent(
        CompanyMemberManagerModule companyMemberPresenterModule) {
      return new CompanyMemberManagerComponentImpl(companyMemberPresenterModule);
    }

    @Override
    public UserPickerComponent UserPickerComponent(UserPickerModule userPickerModule) {
      return new UserPickerComponentImpl(userPickerModule);
    }

// out: P14     @Override
// out: P14     public VehicleSchedulingComponent vehicleSchedulingComponent(
// out: P14         VehicleSchedulingModule vehicleSchedulingModule) {
// out: P14       return new VehicleSchedulingComponentImpl(vehicleSchedulingModule);
// out: P14     }

    @Override
    public RoleComponent roleComponent(RoleModule roleModule) {
      return new RoleComponentImpl(roleModule);
    }

// out: P13     /**
// out: P13      * The capitalised method name and the parameter type StatisticsModuel are both bound by
// out: P13      * UserComponent and must be kept as written. The parameter is called statisticsModule, but
// out: P13      * only its type is checked.
// out: P13      */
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

// out: P11     @Override
// out: P11     public DefectDetailsComponent defectDetailsComponent (DefectDetailsModule module) {
// out: P11       return new DefectDetailsComponentImpl(module);
// out: P11     }

    @Override
    public DefectCheckComponent defectCheckComponent(DefectCheckModule module) {
      return new DefectCheckComponentImpl(module);
    }

// out: P10     @Override
// out: P10     public WorkOrderBuilderComponent workOrderBuilderComponent(WorkOrderBuilderModule mode) {
// out: P10       return new WorkOrderBuilderComponentImpl(mode);
// out: P10     }

    @Override
    public DefectSelectComponent defectSelectComponent(DefectSelectModule module) {
      return new DefectSelectComponentImpl(module);
    }

// out: P09     /**
// out: P09      * WorkOrderDetatils is the spelling of the component, the module and the method alike. All
// out: P09      * three are bound to each other through UserComponent.
// out: P09      */
// out: P09     @Override
// out: P09     public WorkOrderDetatilsComponent workOrderDetatilsComponent(WorkOrderDetatilsModule module) {
// out: P09       return new WorkOrderDetatilsComponentImpl(module);
// out: P09     }

// out: P09     /**
// out: P09      * Details of one work order. The bean is cached per component, so the presenter and the
// out: P09      * maintenance records it opens share it; every presenter() call builds a new presenter.
// out: P09      */
// out: P09     private final class WorkOrderDetatilsComponentImpl implements WorkOrderDetatilsComponent {
// out: P09       private final WorkOrderDetatilsModule workOrderDetatilsModule;

// out: P09       @SuppressWarnings("rawtypes")
// out: P09       private Provider providesDetatilsBeanProvider;

// out: P09       private Provider<com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter>
// out: P09           workOrderDetatilsPresenterProvider;

// out: P09       private MembersInjector<com.jalnolin.common.widget.recordlist.MaintenanceRecordView>
// out: P09           maintenanceRecordViewMembersInjector;

// out: P09       private WorkOrderDetatilsComponentImpl(WorkOrderDetatilsModule workOrderDetatilsModule) {
// out: P09         this.workOrderDetatilsModule = Preconditions.checkNotNull(workOrderDetatilsModule);
// out: P09         initialize();
// out: P09       }

// out: P09       @SuppressWarnings("unchecked")
// out: P09       private void initialize() {
// out: P09         this.providesDetatilsBeanProvider =
// out: P09             DoubleCheck.provider(
// out: P09                 com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule_ProvidesDetatilsBeanFactory
// out: P09                     .create(workOrderDetatilsModule));
// out: P09         this.workOrderDetatilsPresenterProvider =
// out: P09             com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter_Factory.create(
// out: P09                 MembersInjectors.<com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter>noOp(),
// out: P09                 DaggerMainApplicationComponent.this.provideUserDataStoreProvider,
// out: P09                 providesDetatilsBeanProvider,
// out: P09                 workOrderRepositoryProvider,
// out: P09                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P09                 DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P09                 eventsRepositoryProvider,
// out: P09                 providePermissionsControllerProvider,
// out: P09                 provideCompanyManagerProvider);
// out: P09         this.maintenanceRecordViewMembersInjector =
// out: P09             com.jalnolin.common.widget.recordlist.MaintenanceRecordView_MembersInjector.create(
// out: P09                 maintenanceHelperProvider);
// out: P09       }

// out: P09       @Override
// out: P09       public com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter presenter() {
// out: P09         return workOrderDetatilsPresenterProvider.get();
// out: P09       }

// out: P09       @Override
// out: P09       public void injectMaintenance(com.jalnolin.common.widget.recordlist.MaintenanceRecordView view) {
// out: P09         maintenanceRecordViewMembersInjector.injectMembers(view);
// out: P09       }
// out: P09     }

// out: P10     /**
// out: P10      * The work order builder. Its module holds one container per kind of work order, cached for
// out: P10      * the builder's lifetime; each kind's presenter is built on demand around its container.
// out: P10      */
// out: P10     private final class WorkOrderBuilderComponentImpl implements WorkOrderBuilderComponent {
// out: P10       private final WorkOrderBuilderModule workOrderBuilderModule;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderContainer>
// out: P10           providesDefectBuildContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderContainer>
// out: P10           providesElecTestBuilderContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderContainer>
// out: P10           providesEventBuilderContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderContainer>
// out: P10           providesFollowBuilderContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderContainer>
// out: P10           providesTroubleBuilderContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderContainer>
// out: P10           providesInspectionBuilderContainerProvider;

// out: P10       private Provider<com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderContainer>
// out: P10           providesOperTicketBuilderContainerProvider;

// out: P10       private Provider<DefectRepository> defectRepositoryProvider;

// out: P10       private WorkOrderBuilderComponentImpl(WorkOrderBuilderModule workOrderBuilderModule) {
// out: P10         this.workOrderBuilderModule = Preconditions.checkNotNull(workOrderBuilderModule);
// out: P10         initialize();
// out: P10       }

// out: P10       @SuppressWarnings("unchecked")
// out: P10       private void initialize() {
// out: P10         this.providesDefectBuildContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesDefectBuildContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesElecTestBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesElecTestBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesEventBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesEventBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesFollowBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesFollowBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesTroubleBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesTroubleBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesInspectionBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesInspectionBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.providesOperTicketBuilderContainerProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesOperTicketBuilderContainerFactory
// out: P10                     .create(workOrderBuilderModule));
// out: P10         this.defectRepositoryProvider =
// out: P10             DefectRepository_Factory.create(
// out: P10                 DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
// out: P10                 DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.inspections.dateplan.DatePlanComponent datePlanComponent(
// out: P10           com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule) {
// out: P10         return new DatePlanComponentImpl(datePlanModule);
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter defectBuildOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter>noOp(),
// out: P10             providesDefectBuildContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, defectRepositoryProvider,
// out: P10             provideCompanyManagerProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
// out: P10             provideUserProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter followBuilderOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter>noOp(),
// out: P10             providesFollowBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter troubleBuilderOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter>noOp(),
// out: P10             providesTroubleBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter inspectionBuilderOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter>noOp(),
// out: P10             providesInspectionBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider,
// out: P10             inspectionRepositoryProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter operTicketBuilderOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter>noOp(),
// out: P10             providesOperTicketBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
// out: P10             provideUserProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter electTestBuilderOrderPresenter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter>noOp(),
// out: P10             providesElecTestBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider, vehicleRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
// out: P10             provideUserProvider).get();
// out: P10       }

// out: P10       @Override
// out: P10       public com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter eventBuilderOrderPresneter() {
// out: P10         return com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter_Factory.create(
// out: P10             MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter>noOp(),
// out: P10             providesEventBuilderContainerProvider, workOrderRepositoryProvider,
// out: P10             DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P10             DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
// out: P10             DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
// out: P10             DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
// out: P10       }

// out: P10       /**
// out: P10        * The inspection dates picked for an inspection work order.
// out: P10        */
// out: P10       private final class DatePlanComponentImpl
// out: P10           implements com.jalnolin.application.inspections.dateplan.DatePlanComponent {
// out: P10         private final com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule;

// out: P10         private Provider<com.jalnolin.application.inspections.dateplan.DatePlanPresenter> datePlanPresenterProvider;

// out: P10         private DatePlanComponentImpl(com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule) {
// out: P10           this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
// out: P10           initialize();
// out: P10         }

// out: P10         @SuppressWarnings("unchecked")
// out: P10         private void initialize() {
// out: P10           this.datePlanPresenterProvider =
// out: P10               com.jalnolin.application.inspections.dateplan.DatePlanPresenter_Factory.create(
// out: P10                   DaggerMainApplicationComponent.this.provideApplicationProvider, inspectionRepositoryProvider);
// out: P10         }

// out: P10         @Override
// out: P10         public com.jalnolin.application.inspections.dateplan.DatePlanPresenter presenter() {
// out: P10           return datePlanPresenterProvider.get();
// out: P10         }
// out: P10       }
// out: P10     }

    /**
     * The defect picker of a work order. Its bean is cached per component.
     */
    private final class DefectSelectComponentImpl implements DefectSelectComponent {
      private final DefectSelectModule defectSelectModule;

      private Provider<com.jalnolin.application.workorder.defectselect.DefectSelectBean> providesDefectSelectBeanProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<com.jalnolin.application.workorder.defectselect.DefectSelectPresenter> defectSelectPresenterProvider;

      private DefectSelectComponentImpl(DefectSelectModule defectSelectModule) {
        this.defectSelectModule = Preconditions.checkNotNull(defectSelectModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providesDefectSelectBeanProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.defectselect.DefectSelectModule_ProvidesDefectSelectBeanFactory
                    .create(defectSelectModule));
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(
                DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
        this.defectSelectPresenterProvider =
            com.jalnolin.application.workorder.defectselect.DefectSelectPresenter_Factory.create(
                MembersInjectors.<com.jalnolin.application.workorder.defectselect.DefectSelectPresenter>noOp(),
                providesDefectSelectBeanProvider,
                defectRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public com.jalnolin.application.workorder.defectselect.DefectSelectPresenter presenter() {
        return defectSelectPresenterProvider.get();
      }
    }

// out: P10     @Override
// out: P10     public EventTypeListComponent eventTypeListComponent(EventTypeListModule module) {
// out: P10       return new EventTypeListComponentImpl(module);
// out: P10     }

    @Override
    public SmartNodeStateComponent smartNodeStateComponent(SmartNodeModule module) {
      return new SmartNodeStateComponentImpl(module);
    }

// out: P09     @Override
// out: P09     public WorkOrderScreenListComponent workOrderScreenListComponent(
// out: P09         WorkOrderScreenListModule module) {
// out: P09       return new WorkOrderScreenListComponentImpl(module);
// out: P09     }

// out: P13     @Override
// out: P13     public InspectionsPlanManagerComponent inspectionsPlanManagerComponent(
// out: P13         InspectionsPlanManagerModule module) {
// out: P13       return new InspectionsPlanManagerComponentImpl(module);
// out: P13     }

// out: P13     @Override
// out: P13     public AddPathComponent addPathComponent(AddPathModule module) {
// out: P13       return new AddPathComponentImpl(module);
// out: P13     }

// out: P13     @Override
// out: P13     public PathDetailsComponent pathDetailsComponent(PathDetailsModule module) {
// out: P13       return new PathDetailsComponentImpl(module);
// out: P13     }

// out: P13     @Override
// out: P13     public EditInspectionPlanComponent editInspectionPlanComponent(EditInspectionPlanModule module) {
// out: P13       return new EditInspectionPlanComponentImpl(module);
// out: P13     }

// out: P13     @Override
// out: P13     public InspectionPlanDetailsComponent inspectionPlanDetailsComponent(
// out: P13         InspectionPlanDetailsModule module) {
// out: P13       return new InspectionPlanDetailsComponentImpl(module);
// out: P13     }

// out: P13     @Override
// out: P13     public EditInspectionStationComponent editInspectionStationComponent(
// out: P13         EditInspectionStationModule module) {
// out: P13       return new EditInspectionStationComponentImpl(module);
// out: P13     }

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

// out: P13     @Override
// out: P13     public PathMapListComponent pathMapListComponent(PathMapListModule module) {
// out: P13       return new PathMapListComponentImpl(module);
// out: P13     }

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

// out: P13     @Override
// out: P13     public PlanComponent planComponent(PlanModule module) {
// out: P13       return new PlanComponentImpl(module);
// out: P13     }

// out: P10     @Override
// out: P10     public EventSelectComponent eventSelectComponent(EventSelectModule eventSelectModule) {
// out: P10       return new EventSelectComponentImpl(eventSelectModule);
// out: P10     }

    @Override
    public InspectionStationRecordDetailsComponent inspectionStationRecordDetailsComponent(
        InspectionStationRecordDetailsModule module) {
      return new InspectionStationRecordDetailsComponentImpl(module);
    }

// out: P12     @Override
// out: P12     public InspectionStationRecordListComponent inspectionStationRecordListComponent(
// out: P12         InspectionStationRecordListModule module) {
// out: P12       return new InspectionStationRecordListComponentImpl(module);
// out: P12     }

    @Override
    public TroubleHistoryComponent troubleHistoryComponent(TroubleHistoryModule module) {
      return new TroubleHistoryComponentImpl(module);
    }

    @Override
    public TestRecordComponent testRecordComponent(TestRecordModule module) {
      return new TestRecordComponentImpl(module);
    }

// out: P12     /**
// out: P12      * The component is spelled Calender and the module Calendar. Both names are real type names
// out: P12      * and must be written exactly this way.
// out: P12      */
// out: P12     @Override
// out: P12     public InspectionCalenderComponent inspectionCalenderComponent(
// out: P12         InspectionCalendarModule module) {
// out: P12       return new InspectionCalenderComponentImpl(module);
// out: P12     }

// out: P09     /**
// out: P09      * Returns a fresh child on every call. Nothing is cached here, so callers that need one shared
// out: P09      * instance must keep the result.
// out: P09      */
// out: P09     @Override
// out: P09     public OrderListComponent orderListComponent() {
// out: P09       return new OrderListComponentImpl();
// out: P09     }

    /**
     * Both modules are checked for null in the child's constructor. Passing null fails at once
     * with a NullPointerException, not later on first use.
     */
    @Override
    public StationGraphComponent stationGraphComponent(
        StationModuleV2 mode, ActivityModule activityModule) {
      return new StationGraphComponentImpl(mode, activityModule);
    }

// out: P08     /**
// out: P08      * The module supplies the station id that this child and its nested video component both read.
// out: P08      */
// out: P08     @Override
// out: P08     public StationVideoReadyComponent stationVideoReadyComponent(StationModuleV2 mode) {
// out: P08       return new StationVideoReadyComponentImpl(mode);
// out: P08     }

    @Override
    public PlanResultComponent planResultComponent() {
      return new PlanResultComponentImpl();
    }

    @Override
    public PlanMapComponent planMapComponent() {
      return new PlanMapComponentImpl();
    }

// out: P12     @Override
// out: P12     public InspectionPlanByDayComponent inspectionPlanByDayComponent() {
// out: P12       return new InspectionPlanByDayComponentImpl();
// out: P12     }

// out: P09     /**
// out: P09      * Each presenter() call builds a new OrderListPresenter, since the provider is not wrapped in
// out: P09      * DoubleCheck.
// out: P09      */
// out: P09     private final class OrderListComponentImpl implements OrderListComponent {
// out: P09       private Provider<OrderListPresenter> orderListPresenterProvider;

// out: P09       private OrderListComponentImpl() {
// out: P09         initialize();
// out: P09       }

// out: P09       @SuppressWarnings("unchecked")
// out: P09       private void initialize() {
// out: P09         this.orderListPresenterProvider =
// out: P09             OrderListPresenter_Factory.create(
// out: P09                 MembersInjectors.<OrderListPresenter>noOp(),
// out: P09                 UserComponentImpl.this.workOrderRepositoryProvider,
// out: P09                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P09                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P09                 UserComponentImpl.this.provideUserIdProvider,
// out: P09                 UserComponentImpl.this.providePermissionsControllerProvider,
// out: P09                 DaggerMainApplicationComponent.this.sysManRepositoryProvider);
// out: P09       }

// out: P09       /**
// out: P09        * Delegates to the injector owned by UserComponentImpl. Every OrderListComponentImpl of the
// out: P09        * same user therefore uses one shared injector.
// out: P09        */
// out: P09       @Override
// out: P09       public void inject(WorkorderManagerActivity activity) {
// out: P09         UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
// out: P09       }

// out: P09       @Override
// out: P09       public OrderListPresenter providesOrderListPresenter() {
// out: P09         return orderListPresenterProvider.get();
// out: P09       }
// out: P09     }

    /**
     * Station graph child. The four ids below are memoized per instance of this class. A new
     * StationGraphComponentImpl reads them from its module again, while presenters from one
     * instance all see the same values.
     */
    private final class StationGraphComponentImpl implements StationGraphComponent {
      private Provider<Long> provideStationIdProvider;

      private Provider<Integer> provideGraphIdProvider;

      private Provider<Integer> provideElementIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<StationGraphPresenter> stationGraphPresenterProvider;

      private final StationModuleV2 stationModuleV2;

      private final ActivityModule activityModule;

      private StationGraphComponentImpl(
          StationModuleV2 stationModuleV2, ActivityModule activityModule) {
        // Both modules are checked before initialize(), which reads stationModuleV2 as its first
        // step.
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck.provider calls the module method at most once, on the first get(), and
        // returns that value afterwards, even across threads.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.provideGraphIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideGraphIdFactory.create(stationModuleV2));
        this.provideElementIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideElementIdFactory.create(stationModuleV2));
        this.provideWorkspaceProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
        // This must stay after the four DoubleCheck assignments above. The factory stores the
        // field values as they are at this point, so moving it earlier would hand it null
        // providers. provideUserIdProvider, providePermissionsControllerProvider and
        // provideCompanyManagerProvider are not declared in this class. They resolve to the fields
        // of the enclosing UserComponentImpl.
        this.stationGraphPresenterProvider =
            StationGraphPresenter_Factory.create(
                MembersInjectors.<StationGraphPresenter>noOp(),
                provideStationIdProvider,
                provideGraphIdProvider,
                provideElementIdProvider,
                provideWorkspaceProvider,
                DaggerMainApplicationComponent.this.provideGraphUrlProvider,
                provideUserIdProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                DaggerMainApplicationComponent.this.applicationConfigProvider,
                DaggerMainApplicationComponent.this.graphRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.measRepositoryProvider,
                DaggerMainApplicationComponent.this.gdbResponseProvider,
                provideCompanyManagerProvider);
      }

      /**
       * Returns a new presenter on every call. Only the ids injected into it are shared.
       */
      @Override
      public StationGraphPresenter presenter() {
        return stationGraphPresenterProvider.get();
      }
    }

// out: P08     /**
// out: P08      * Owns the memoized station id. The nested StationVideoComponentImpl reuses it instead of
// out: P08      * reading the module again.
// out: P08      */
// out: P08     private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
// out: P08       private Provider<Long> provideStationIdProvider;

// out: P08       private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

// out: P08       private final StationModuleV2 stationModuleV2;

// out: P08       private StationVideoReadyComponentImpl(StationModuleV2 stationModuleV2) {
// out: P08         // Checked before initialize(), which hands stationModuleV2 to the station id factory.
// out: P08         this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
// out: P08         initialize();
// out: P08       }

// out: P08       @SuppressWarnings("unchecked")
// out: P08       private void initialize() {
// out: P08         // Memoized here so the ready presenter and every nested video presenter get the same
// out: P08         // station id from one module call.
// out: P08         this.provideStationIdProvider =
// out: P08             DoubleCheck.provider(
// out: P08                 StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
// out: P08         this.stationVideoReadyPresenterProvider =
// out: P08             StationVideoReadyPresenter_Factory.create(
// out: P08                 MembersInjectors.<StationVideoReadyPresenter>noOp(),
// out: P08                 provideStationIdProvider,
// out: P08                 DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P08                 DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P08                 provideCompanyManagerProvider,
// out: P08                 providePermissionsControllerProvider);
// out: P08       }

// out: P08       @Override
// out: P08       public StationVideoReadyPresenter presenter() {
// out: P08         return stationVideoReadyPresenterProvider.get();
// out: P08       }

// out: P08       /**
// out: P08        * A new nested component on every call. All of them share this instance's station id
// out: P08        * provider.
// out: P08        */
// out: P08       @Override
// out: P08       public StationVideoComponent stationVideoComponent() {
// out: P08         return new StationVideoComponentImpl();
// out: P08       }

// out: P08       /**
// out: P08        * Has no module of its own. It reads the station id from the enclosing ready component and
// out: P08        * the other inputs from UserComponentImpl and the root.
// out: P08        */
// out: P08       private final class StationVideoComponentImpl implements StationVideoComponent {
// out: P08         private Provider<StationVideoPresenter> stationVideoPresenterProvider;

// out: P08         private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

// out: P08         private StationVideoComponentImpl() {
// out: P08           initialize();
// out: P08         }

// out: P08         @SuppressWarnings("unchecked")
// out: P08         private void initialize() {
// out: P08           // The explicit StationVideoReadyComponentImpl.this keeps the station id tied to the
// out: P08           // enclosing ready component. stationsRepositoryProvider, provideCompanyManagerProvider
// out: P08           // and providePermissionsControllerProvider resolve to UserComponentImpl fields.
// out: P08           this.stationVideoPresenterProvider =
// out: P08               StationVideoPresenter_Factory.create(
// out: P08                   MembersInjectors.<StationVideoPresenter>noOp(),
// out: P08                   StationVideoReadyComponentImpl.this.provideStationIdProvider,
// out: P08                   stationsRepositoryProvider,
// out: P08                   DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P08                   provideCompanyManagerProvider,
// out: P08                   providePermissionsControllerProvider,
// out: P08                   DaggerMainApplicationComponent.this.provideApplicationProvider);
// out: P08           // Takes no dependencies besides the no-op members injector. Each presenter48() call
// out: P08           // builds a new instance.
// out: P08           this.stationVideo48PresenterProvider =
// out: P08               StationVideo48Presenter_Factory.create(
// out: P08                   MembersInjectors.<StationVideo48Presenter>noOp());
// out: P08         }

// out: P08         @Override
// out: P08         public StationVideoPresenter presenter() {
// out: P08           return stationVideoPresenterProvider.get();
// out: P08         }

// out: P08         @Override
// out: P08         public StationVideo48Presenter presenter48() {
// out: P08           return stationVideo48PresenterProvider.get();
// out: P08         }
// out: P08       }
// out: P08     }

    /**
     * Holds a presenter provider and a members injector. Both are built once per
     * PlanResultComponentImpl.
     */
    private final class PlanResultComponentImpl implements PlanResultComponent {
      private Provider<PlanResultPresenterKt> planResultPresenterKtProvider;

      private MembersInjector<PlanResultActivity> planResultActivityMembersInjector;

      private PlanResultComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.planResultPresenterKtProvider =
            PlanResultPresenterKt_Factory.create(
                MembersInjectors.<PlanResultPresenterKt>noOp(), inspectionRepositoryProvider);
        // The argument order must match PlanResultActivity_MembersInjector.create. Two of the
        // arguments are String providers: the API URL. Swapping them with another provider of the
        // same type would still compile.
        this.planResultActivityMembersInjector =
            PlanResultActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                inspectionRepositoryProvider);
      }

      @Override
      public PlanResultPresenterKt presenter() {
        return planResultPresenterKtProvider.get();
      }

      /**
       * Sets the activity's injected members from the providers captured in initialize().
       * Providers that are not scoped give a fresh object each time.
       */
      @Override
      public void inject(PlanResultActivity planResultActivity) {
        planResultActivityMembersInjector.injectMembers(planResultActivity);
      }
    }

    /**
     * Unlike the other presenters here, PlanMapPresenterKt_Factory.create is given no members
     * injector.
     */
    private final class PlanMapComponentImpl implements PlanMapComponent {
      private Provider<PlanMapPresenterKt> planMapPresenterKtProvider;

      private PlanMapComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.planMapPresenterKtProvider =
            PlanMapPresenterKt_Factory.create(
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                inspectionRepositoryProvider);
      }

      @Override
      public PlanMapPresenterKt presenter() {
        return planMapPresenterKtProvider.get();
      }
    }

// out: P12     private final class InspectionPlanByDayComponentImpl implements InspectionPlanByDayComponent {
// out: P12       private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

// out: P12       private InspectionPlanByDayComponentImpl() {
// out: P12         initialize();
// out: P12       }

// out: P12       @SuppressWarnings("unchecked")
// out: P12       private void initialize() {
// out: P12         // The argument order follows InspectionPlanByDayPresenter_Factory.create. Qualifying with
// out: P12         // UserComponentImpl.this and DaggerMainApplicationComponent.this shows which level each
// out: P12         // provider comes from.
// out: P12         this.inspectionPlanByDayPresenterProvider =
// out: P12             InspectionPlanByDayPresenter_Factory.create(
// out: P12                 MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
// out: P12                 UserComponentImpl.this.provideUserProvider,
// out: P12                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P12                 DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P12                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P12                 DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P12                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P12                 UserComponentImpl.this.stationsRepositoryProvider,
// out: P12                 DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
// out: P12                 DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
// out: P12       }

// out: P12       @Override
// out: P12       public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
// out: P12         return inspectionPlanByDayPresenterProvider.get();
// out: P12       }
// out: P12     }

    /**
     * Built from a TroubleHistoryModule. The container is memoized per instance. The two
     * repositories are not wrapped in DoubleCheck, so each presenter gets its own
     * TroubleRepository and ObjectModelRepository.
     */
    private final class TroubleHistoryComponentImpl implements TroubleHistoryComponent {
      private Provider<TroubleRepository> troubleRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<TroubleHistoryPresenter> troubleHistoryPresenterProvider;

      private final TroubleHistoryModule troubleHistoryModule;

      /**
       * Declared as a raw Provider, which is one reason initialize() suppresses unchecked
       * warnings. It is declared after initialize() but is assigned there before any read.
       */
      private Provider providesContainerProvider;

      private TroubleHistoryComponentImpl(TroubleHistoryModule troubleHistoryModule) {
        // Checked before initialize(), which passes the module to the container factory.
        this.troubleHistoryModule = Preconditions.checkNotNull(troubleHistoryModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Assigned first because the presenter factory below stores this field's value when it is
        // created.
        this.providesContainerProvider =
            DoubleCheck.provider(
                TroubleHistoryModule_ProvidesContainerFactory.create(troubleHistoryModule));
        // An unscoped repository built from the root's trouble data sources. It is not shared with
        // any other component.
        this.troubleRepositoryProvider =
            TroubleRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesTroubleLocalDataSourceProvider,
                DaggerMainApplicationComponent.this.providsTroubleRemoteDataSourceProvider);
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        this.troubleHistoryPresenterProvider =
            TroubleHistoryPresenter_Factory.create(
                MembersInjectors.<TroubleHistoryPresenter>noOp(),
                providesContainerProvider,
                troubleRepositoryProvider,
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                objectModelRepositoryProvider);
      }

      @Override
      public TroubleHistoryPresenter presenter() {
        return troubleHistoryPresenterProvider.get();
      }
    }

    /**
     * Same layout as the trouble history component. The module's container is memoized, and a new
     * presenter is built on each presener() call.
     */
    private final class TestRecordComponentImpl implements TestRecordComponent {
      private Provider<TestRecordPresenter> testRecordPresenterProvider;

      private final TestRecordModule testRecordModule;

      /**
       * A raw Provider, like the one in TroubleHistoryComponentImpl, handed straight to
       * TestRecordPresenter_Factory.
       */
      private Provider providesContainerProvider;

      private TestRecordComponentImpl(TestRecordModule testRecordModule) {
        this.testRecordModule = Preconditions.checkNotNull(testRecordModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // This must run before the presenter factory below, which stores this field's current
        // value.
        this.providesContainerProvider =
            DoubleCheck.provider(
                TestRecordModule_ProvidesContainerFactory.create(testRecordModule));
        this.testRecordPresenterProvider =
            TestRecordPresenter_Factory.create(
                MembersInjectors.<TestRecordPresenter>noOp(),
                providesContainerProvider,
                stationsRepositoryProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public TestRecordPresenter presener() {
        return testRecordPresenterProvider.get();
      }
    }

// out: P12     /**
// out: P12      * The activity is injected through the root's members injector, the fragment gets no injection
// out: P12      * at all, and the presenter comes from the user-level inspection repository.
// out: P12      */
// out: P12     private final class InspectionCalenderComponentImpl
// out: P12         implements InspectionCalenderComponent {
// out: P12       private Provider<InspectionCalenderPresenterKt> inspectionCalenderPresenterKtProvider;

// out: P12       private final InspectionCalendarModule inspectionCalendarModule;

// out: P12       private InspectionCalenderComponentImpl(InspectionCalendarModule inspectionCalendarModule) {
// out: P12         this.inspectionCalendarModule = Preconditions.checkNotNull(inspectionCalendarModule);
// out: P12         initialize();
// out: P12       }

// out: P12       @SuppressWarnings("unchecked")
// out: P12       private void initialize() {
// out: P12         // Each inspectionCalenderPresenter() call builds a new presenter from the shared
// out: P12         // inspection repository provider.
// out: P12         this.inspectionCalenderPresenterKtProvider =
// out: P12             InspectionCalenderPresenterKt_Factory.create(inspectionRepositoryProvider);
// out: P12       }

// out: P12       @Override
// out: P12       public void inject(InspectionCalenderActivity activity) {
// out: P12         // Uses the injector held by the root, so every calendar component shares it.
// out: P12         DaggerMainApplicationComponent.this.inspectionCalenderActivityMembersInjector
// out: P12             .injectMembers(activity);
// out: P12       }

// out: P12       /**
// out: P12        * The fragment is passed through a no-op injector. None of its fields are set here.
// out: P12        */
// out: P12       @Override
// out: P12       public void inject(InspectionCalenderFragmentKt fragment) {
// out: P12         MembersInjectors.<InspectionCalenderFragmentKt>noOp().injectMembers(fragment);
// out: P12       }

// out: P12       @Override
// out: P12       public InspectionCalenderPresenterKt inspectionCalenderPresenter() {
// out: P12         return inspectionCalenderPresenterKtProvider.get();
// out: P12       }
// out: P12     }

// out: P12     private final class InspectionStationRecordListComponentImpl
// out: P12         implements InspectionStationRecordListComponent {
// out: P12       private Provider<InspectionStationRecordListPresenter>
// out: P12           inspectionStationRecordListPresenterProvider;

// out: P12       private final InspectionStationRecordListModule inspectionStationRecordListModule;

// out: P12       private InspectionStationRecordListComponentImpl(InspectionStationRecordListModule inspectionStationRecordListModule) {
// out: P12         this.inspectionStationRecordListModule = Preconditions.checkNotNull(inspectionStationRecordListModule);

// out: P12         initialize();
// out: P12       }

// out: P12       @SuppressWarnings("unchecked")
// out: P12       private void initialize() {

// out: P12         this.inspectionStationRecordListPresenterProvider =
// out: P12             InspectionStationRecordListPresenter_Factory.create(
// out: P12                 MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
// out: P12                 provideCompanyManagerProvider,
// out: P12                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P12                 dataDictRepositoryProvider,
// out: P12                 provideUserIdProvider,
// out: P12                 providePermissionsControllerProvider);
// out: P12       }

// out: P12       @Override
// out: P12       public InspectionStationRecordListPresenter presenter() {
// out: P12         return inspectionStationRecordListPresenterProvider.get();
// out: P12       }
// out: P12     }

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

// out: P13     private final class PathMapListComponentImpl implements PathMapListComponent {
// out: P13       private final PathMapListModule pathMapListModule;

// out: P13       private Provider<PathMapListPresenter> pathMapListPresenterProvider;

// out: P13       /**
// out: P13        * A raw Provider whose value is handed to the presenter factory through an unchecked
// out: P13        * conversion.
// out: P13        */
// out: P13       private Provider providesContainerProvider;

// out: P13       private PathMapListComponentImpl(PathMapListModule pathMapListModule) {
// out: P13         this.pathMapListModule = Preconditions.checkNotNull(pathMapListModule);

// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {

// out: P13         // This provider is not wrapped in DoubleCheck, so the module's container method runs again
// out: P13         // each time a presenter is built.
// out: P13         this.providesContainerProvider = PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);

// out: P13         // This must come after the container provider is assigned, because the factory captures
// out: P13         // the provider reference at create time. If the order were reversed, the factory would
// out: P13         // hold null.
// out: P13         this.pathMapListPresenterProvider =
// out: P13             PathMapListPresenter_Factory.create(
// out: P13                 MembersInjectors.<PathMapListPresenter>noOp(),
// out: P13                 providesContainerProvider,
// out: P13                 dataDictRepositoryProvider,
// out: P13                 providePermissionsControllerProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider);

// out: P13       }

// out: P13       @Override
// out: P13       public PathMapListPresenter presenter() {
// out: P13         return pathMapListPresenterProvider.get();
// out: P13       }

// out: P13       /**
// out: P13        * Each call builds a new path-station subcomponent. It shares the providers of this
// out: P13        * component and of the user component, but has none of its own state.
// out: P13        */
// out: P13       @Override
// out: P13       public PathStationComponent pathStationComponent(PathStationModule pathStationModule) {
// out: P13         return new PathStationComponentImpl(pathStationModule);
// out: P13       }

// out: P13       private final class PathStationComponentImpl implements PathStationComponent {
// out: P13         private final PathStationModule pathStationModule;

// out: P13         private Provider<PathStationPresenter> pathStationPresenterProvider;

// out: P13         private PathStationComponentImpl(PathStationModule pathStationModule) {
// out: P13           this.pathStationModule = Preconditions.checkNotNull(pathStationModule);

// out: P13           initialize();
// out: P13         }

// out: P13         @SuppressWarnings("unchecked")
// out: P13         private void initialize() {

// out: P13           // Only repositories and controllers from the enclosing components are needed here. The
// out: P13           // path-station module is checked and stored, but it is not read by this wiring.
// out: P13           this.pathStationPresenterProvider =
// out: P13               PathStationPresenter_Factory.create(
// out: P13                   dataDictRepositoryProvider,
// out: P13                   provideCompanyManagerProvider,
// out: P13                   providePermissionsControllerProvider
// out: P13               );

// out: P13         }

// out: P13         @Override
// out: P13         public PathStationPresenter presenter() {
// out: P13           return pathStationPresenterProvider.get();
// out: P13         }
// out: P13       }
// out: P13     }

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

// out: P13     /**
// out: P13      * Wires the plan presenter with a PlanBean supplied by the module.
// out: P13      */
// out: P13     private final class PlanComponentImpl implements PlanComponent {
// out: P13       private final PlanModule planModule;

// out: P13       private Provider<PlanPresenter> planPresenterProvider;

// out: P13       private Provider<PlanBean> providesPlanBeanProvider;

// out: P13       private PlanComponentImpl(PlanModule planModule) {
// out: P13         this.planModule = Preconditions.checkNotNull(planModule);

// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {

// out: P13         // The PlanBean is created once per component and then reused by every presenter requested
// out: P13         // from it.
// out: P13         this.providesPlanBeanProvider =
// out: P13             DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));

// out: P13         // Reads providesPlanBeanProvider, so it must stay after the assignment above.
// out: P13         this.planPresenterProvider =
// out: P13             PlanPresenter_Factory.create(
// out: P13                 MembersInjectors.<PlanPresenter>noOp(),
// out: P13                 provideApplicationProvider,
// out: P13                 providesPlanBeanProvider,
// out: P13                 inspectionRepositoryProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 providePermissionsControllerProvider,
// out: P13                 dataDictRepositoryProvider);
// out: P13       }

// out: P13       @Override
// out: P13       public PlanPresenter presenter() {
// out: P13         return planPresenterProvider.get();
// out: P13       }
// out: P13     }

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

// out: P10     /**
// out: P10      * Wires the event selection presenter with an EventSelectBean from the module.
// out: P10      */
// out: P10     private final class EventSelectComponentImpl implements EventSelectComponent {
// out: P10       private final EventSelectModule eventSelectModule;

// out: P10       private Provider<EventSelectPresenter> eventSelectPresenterProvider;

// out: P10       private Provider<EventSelectBean> providesEventSelectBeanProvider;

// out: P10       private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
// out: P10         this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);

// out: P10         initialize();
// out: P10       }

// out: P10       @SuppressWarnings("unchecked")
// out: P10       private void initialize() {

// out: P10         // The EventSelectBean is memoized per component, so every presenter from one component
// out: P10         // instance sees the same bean.
// out: P10         this.providesEventSelectBeanProvider =
// out: P10             DoubleCheck.provider(
// out: P10                 EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));

// out: P10         // Must follow the bean assignment, because the factory captures
// out: P10         // providesEventSelectBeanProvider when it is created.
// out: P10         this.eventSelectPresenterProvider =
// out: P10             EventSelectPresenter_Factory.create(
// out: P10                 MembersInjectors.<EventSelectPresenter>noOp(),
// out: P10                 providesEventSelectBeanProvider,
// out: P10                 dataDictRepositoryProvider,
// out: P10                 UserComponentImpl.this.stationsRepositoryProvider,
// out: P10                 UserComponentImpl.this.eventsRepositoryProvider,
// out: P10                 provideCompanyManagerProvider,
// out: P10                 provideUserIdProvider,
// out: P10                 provideApplicationProvider
// out: P10             );
// out: P10       }

// out: P10       @Override
// out: P10       public EventSelectPresenter presenter() {
// out: P10         return eventSelectPresenterProvider.get();
// out: P10       }
// out: P10     }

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

      /**
       * Each Factory.create call keeps the provider references it is handed at that moment. Every
       * field read here must therefore already be non-null, because a provider assigned afterwards
       * is never seen by these factories.
       */
      private void initialize() {
        // The noOp members injector means presenters get all their dependencies through the
        // constructor, with no field injection after construction.
        this.monthReportsPresenterProvider =
            MonthReportsPresenter_Factory.create(
                MembersInjectors.<MonthReportsPresenter>noOp(),
                monthReportRepositoryProvider,
                provideResUrlProvider,
                provideCompanyManagerProvider);
        this.customReportListPresenterProvider =
            CustomReportListPresenter_Factory.create(
                MembersInjectors.<CustomReportListPresenter>noOp(),
                monthReportRepositoryProvider,
                qiniuServiceProvider,
                resourceRepositoryProvider,
                providePermissionsControllerProvider,
                provideCompanyManagerProvider,
                provideAppIdProvider);
      }

      /**
       * Neither presenter provider is wrapped in DoubleCheck, so each call builds a new presenter
       * rather than returning a cached one.
       */
      @Override
      public MonthReportsPresenter monthRepostPresenter() {
        return monthReportsPresenterProvider.get();
      }

      @Override
      public CustomReportListPresenter customReportListComponent() {
        return customReportListPresenterProvider.get();
      }

      /**
       * Each call returns a new component with its own provider chain. Two calls share only the
       * providers of the enclosing components.
       */
      @Override
      public MonthReportComponent monthReportComponent() {
        return new MonthReportComponentImpl();
      }

      @Override
      public StatisticsComponent statisticsComponent() {
        return new StatisticsComponentImpl();
      }

      @Override
      public InspectionRecordComponent inspectionRecordComponent() {
        return new InspectionRecordComponentImpl();
      }

      /**
       * Builds the month-report presenter from the company manager, report repository, user id,
       * app id and resource URL providers of the enclosing components.
       */
      private final class MonthReportComponentImpl implements MonthReportComponent {
        private Provider<MonthReportPresenter> monthReportPresenterProvider;

        /**
         * initialize() has to run here, because presenter() dereferences the provider field, which
         * stays null until it is assigned.
         */
        private MonthReportComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.monthReportPresenterProvider =
              MonthReportPresenter_Factory.create(
                  MembersInjectors.<MonthReportPresenter>noOp(),
                  provideCompanyManagerProvider,
                  monthReportRepositoryProvider,
                  provideUserIdProvider,
                  provideAppIdProvider,
                  provideResUrlProvider);
        }

        @Override
        public MonthReportPresenter presenter() {
          return monthReportPresenterProvider.get();
        }
      }

      /**
       * Statistics presenter built from the system-management and check-in repositories plus the
       * shared app id, permissions and company manager providers; a new presenter per call.
       */
      private final class StatisticsComponentImpl implements StatisticsComponent {
        private Provider<StatisticsPresenter> statisticsPresenterProvider;

        private StatisticsComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.statisticsPresenterProvider =
              StatisticsPresenter_Factory.create(
                  MembersInjectors.<StatisticsPresenter>noOp(),
                  sysManRepositoryProvider,
                  tourCheckInRepositoryProvider,
                  provideAppIdProvider,
                  providePermissionsControllerProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public StatisticsPresenter statisticsPresenter() {
          return statisticsPresenterProvider.get();
        }
      }

      /**
       * Record presenter built from the user id, inspection repository and company manager. A
       * different component elsewhere exposes the same presenter type through its own field, so
       * the two providers are not shared.
       */
      private final class InspectionRecordComponentImpl implements InspectionRecordComponent {
        private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;

        private InspectionRecordComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.inspectionRecordPresenterProvider =
              InspectionRecordPresenter_Factory.create(
                  MembersInjectors.<InspectionRecordPresenter>noOp(),
                  provideUserIdProvider,
                  inspectionRepositoryProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public InspectionRecordPresenter presenter() {
          return inspectionRecordPresenterProvider.get();
        }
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

// out: P13     private final class InspectionsPlanManagerComponentImpl implements InspectionsPlanManagerComponent {
// out: P13       private Provider<DefectRepository> defectRepositoryProvider;

// out: P13       private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

// out: P13       private Provider<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtProvider;

// out: P13       private Provider<InspectionManagerPresenterKt> inspectionManagerPresenterKtProvider;

// out: P13       private Provider<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtProvider;

// out: P13       private Provider<InspectionStationRecordListPresenter>
// out: P13           inspectionStationRecordListPresenterProvider;

// out: P13       private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;

// out: P13       private final InspectionsPlanManagerModule inspectionsPlanManagerModule;

// out: P13       private MembersInjector<InspectionsPlanManager> inspectionsPlanManagerMembersInjector;

// out: P13       private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

// out: P13       /**
// out: P13        * Preconditions.checkNotNull throws NullPointerException for a null module. A missing module
// out: P13        * therefore fails at construction rather than at the first presenter lookup.
// out: P13        */
// out: P13       private InspectionsPlanManagerComponentImpl(InspectionsPlanManagerModule inspectionsPlanManagerModule) {
// out: P13         this.inspectionsPlanManagerModule = Preconditions.checkNotNull(inspectionsPlanManagerModule);
// out: P13         initialize();
// out: P13       }

// out: P13       /**
// out: P13        * The assignment order matters only where one field here feeds another.
// out: P13        * defectRepositoryProvider is the one such case and has to stay ahead of the statistic
// out: P13        * presenter.
// out: P13        */
// out: P13       private void initialize() {
// out: P13         // Each create call below is handed the current values of the root and UserComponentImpl
// out: P13         // provider fields. Those fields must already be assigned when this component is built,
// out: P13         // because assigning them later does not reach the factories.
// out: P13         this.inspectionsPlanManagerMembersInjector =
// out: P13             InspectionsPlanManager_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P13                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P13                 UserComponentImpl.this.providesBadgeNumberManagerProvider,
// out: P13                 UserComponentImpl.this.providePermissionsControllerProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider);
// out: P13         this.inspectionManagerPresenterKtProvider =
// out: P13             InspectionManagerPresenterKt_Factory.create(UserComponentImpl.this.provideUserProvider,
// out: P13                 DaggerMainApplicationComponent.this.mainRepositoryProvider,
// out: P13                 UserComponentImpl.this.providePermissionsControllerProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider);
// out: P13         // This must be assigned before inspectionStatisticPresenterKtProvider below. That factory
// out: P13         // receives whatever this field holds at create time, so moving this line after it would
// out: P13         // hand it null instead of the defect repository provider.
// out: P13         this.defectRepositoryProvider =
// out: P13             DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
// out: P13                 DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
// out: P13         // The noOp members injector sets no fields after construction, so this presenter receives
// out: P13         // everything through the factory arguments listed here.
// out: P13         this.inspectionStatisticPresenterKtProvider =
// out: P13             InspectionStatisticPresenterKt_Factory.create(MembersInjectors.<InspectionStatisticPresenterKt>noOp(),
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                 DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P13                 defectRepositoryProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider);
// out: P13         this.inspectionPlanByDayPresenterProvider =
// out: P13             InspectionPlanByDayPresenter_Factory.create(MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
// out: P13                 UserComponentImpl.this.provideUserProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                 DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P13                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P13                 UserComponentImpl.this.stationsRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
// out: P13         this.inspectionByMonthPresenterKtProvider =
// out: P13             InspectionByMonthPresenterKt_Factory.create(
// out: P13                 MembersInjectors.<InspectionByMonthPresenterKt>noOp(),
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideUserProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                 DaggerMainApplicationComponent.this.sysManRepositoryProvider);
// out: P13         this.inspectionStationRecordListPresenterProvider =
// out: P13             InspectionStationRecordListPresenter_Factory.create(
// out: P13                 MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideUserIdProvider,
// out: P13                 UserComponentImpl.this.providePermissionsControllerProvider);
// out: P13         this.inspectionRecordPresenterProvider =
// out: P13             InspectionRecordPresenter_Factory.create(MembersInjectors.<InspectionRecordPresenter>noOp(),
// out: P13                 UserComponentImpl.this.provideUserIdProvider,
// out: P13                 UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider);
// out: P13         this.scheduleCheckInPresenterProvider =
// out: P13             ScheduleCheckInPresenter_Factory.create(UserComponentImpl.this.provideUserProvider,
// out: P13                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
// out: P13                 DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
// out: P13                 UserComponentImpl.this.provideCompanyManagerProvider);
// out: P13       }

// out: P13       /**
// out: P13        * Fills the fields of an existing InspectionsPlanManager from the five providers wired in
// out: P13        * initialize(). It does not create the object.
// out: P13        */
// out: P13       @Override
// out: P13       public void inject(InspectionsPlanManager inspectionsPlanManager) {
// out: P13         inspectionsPlanManagerMembersInjector.injectMembers(inspectionsPlanManager);
// out: P13       }

// out: P13       /**
// out: P13        * None of the presenter providers here is memoized, so each accessor call builds a new
// out: P13        * presenter. Callers that need one presenter across calls must keep the returned instance.
// out: P13        */
// out: P13       @Override
// out: P13       public InspectionManagerPresenterKt inspectionManagerPresenter() {
// out: P13         return inspectionManagerPresenterKtProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionStatisticPresenterKt inspectionStatisticPresenter() {
// out: P13         return inspectionStatisticPresenterKtProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
// out: P13         return inspectionPlanByDayPresenterProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionByMonthPresenterKt inspectionByMonthPresenterKt() {
// out: P13         return inspectionByMonthPresenterKtProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionStationRecordListPresenter inspectionStationRecordListPresenter() {
// out: P13         return inspectionStationRecordListPresenterProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionRecordPresenter inspectionRecordPpresenter() {
// out: P13         return inspectionRecordPresenterProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public ScheduleCheckInPresenter scheduleCheckPresenter() {
// out: P13         return scheduleCheckInPresenterProvider.get();
// out: P13       }

// out: P13       @Override
// out: P13       public PathComponent pathComponent() {
// out: P13         // A new component is built on every call, with its own PathModule and its own memoized
// out: P13         // bean. Two calls therefore give presenters that do not share a bean.
// out: P13         return new PathComponentImpl();
// out: P13       }

// out: P13       @Override
// out: P13       public PlanComponent planComponent() {
// out: P13         // Like pathComponent(), each call starts a fresh PlanModule and PlanBean.
// out: P13         return new PlanComponentImpl();
// out: P13       }

// out: P13       @Override
// out: P13       public PathMapListComponent pathMapListComponent() {
// out: P13         // Each call gets its own PathMapListModule and its own set of providers.
// out: P13         return new PathMapListComponentImpl();
// out: P13       }

// out: P13       /**
// out: P13        * Owns the PathModule and the memoized bean for one path screen's presenters.
// out: P13        */
// out: P13       private final class PathComponentImpl implements PathComponent {
// out: P13         private final PathModule pathModule;

// out: P13         private Provider provideBeanProvider;

// out: P13         private Provider<PathPresenter> pathPresenterProvider;

// out: P13         /**
// out: P13          * The module is created here, not passed in, so no caller can supply a shared or
// out: P13          * preconfigured PathModule.
// out: P13          */
// out: P13         private PathComponentImpl() {
// out: P13           this.pathModule = new PathModule();

// out: P13           initialize();
// out: P13         }

// out: P13         private void initialize() {
// out: P13           // DoubleCheck memoizes the bean, so every PathPresenter from this PathComponentImpl gets
// out: P13           // the same bean instance. It is assigned before pathPresenterProvider because that
// out: P13           // factory takes the field's value at create time.
// out: P13           this.provideBeanProvider = DoubleCheck.provider(PathModule_ProvideBeanFactory.create(pathModule));
// out: P13           this.pathPresenterProvider =
// out: P13               PathPresenter_Factory.create(MembersInjectors.<PathPresenter>noOp(),
// out: P13                   provideBeanProvider,
// out: P13                   UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P13                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public PathPresenter presenter() {
// out: P13           return pathPresenterProvider.get();
// out: P13         }
// out: P13       }

// out: P13       /**
// out: P13        * Same layout as PathComponentImpl, but the presenter also receives the Application
// out: P13        * provider.
// out: P13        */
// out: P13       private final class PlanComponentImpl implements PlanComponent {
// out: P13         private final PlanModule planModule;

// out: P13         private Provider<PlanBean> providesPlanBeanProvider;

// out: P13         private Provider<PlanPresenter> planPresenterProvider;

// out: P13         /**
// out: P13          * The PlanModule is created locally, one per component instance.
// out: P13          */
// out: P13         private PlanComponentImpl() {
// out: P13           this.planModule = new PlanModule();

// out: P13           initialize();
// out: P13         }

// out: P13         private void initialize() {
// out: P13           // DoubleCheck memoizes the PlanBean, so all PlanPresenters from one PlanComponentImpl
// out: P13           // share it. It must be set before planPresenterProvider, which captures this field's
// out: P13           // current value.
// out: P13           this.providesPlanBeanProvider = DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));
// out: P13           this.planPresenterProvider =
// out: P13               PlanPresenter_Factory.create(MembersInjectors.<PlanPresenter>noOp(),
// out: P13                   DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P13                   providesPlanBeanProvider,
// out: P13                   UserComponentImpl.this.inspectionRepositoryProvider,
// out: P13                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P13                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public PlanPresenter presenter() {
// out: P13           return planPresenterProvider.get();
// out: P13         }
// out: P13       }

// out: P13       /**
// out: P13        * Besides its own presenter, this creates PathStationComponentImpl instances that can reach
// out: P13        * this component's fields and both outer levels.
// out: P13        */
// out: P13       private final class PathMapListComponentImpl implements PathMapListComponent {
// out: P13         private final PathMapListModule pathMapListModule;

// out: P13         private Provider providesContainerProvider;

// out: P13         private Provider<PathMapListPresenter> pathMapListPresenterProvider;

// out: P13         /**
// out: P13          * The PathMapListModule is created locally, one per component instance.
// out: P13          */
// out: P13         private PathMapListComponentImpl() {
// out: P13           this.pathMapListModule = new PathMapListModule();

// out: P13           initialize();
// out: P13         }

// out: P13         private void initialize() {
// out: P13           // This is not wrapped in DoubleCheck, unlike the Path and Plan beans. Each get() goes
// out: P13           // back to the module, so presenters do not share one memoized container through this
// out: P13           // provider.
// out: P13           this.providesContainerProvider =
// out: P13               PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);
// out: P13           this.pathMapListPresenterProvider =
// out: P13               PathMapListPresenter_Factory.create(MembersInjectors.<PathMapListPresenter>noOp(),
// out: P13                   providesContainerProvider,
// out: P13                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P13                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P13                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                   UserComponentImpl.this.inspectionRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public PathMapListPresenter presenter() {
// out: P13           return pathMapListPresenterProvider.get();
// out: P13         }

// out: P13         /**
// out: P13          * Each call builds a new PathStationComponentImpl around the given module. A null module
// out: P13          * fails at once in the constructor.
// out: P13          */
// out: P13         @Override
// out: P13         public PathStationComponent pathStationComponent(
// out: P13             PathStationModule pathStationModule) {
// out: P13           return new PathStationComponentImpl(pathStationModule);
// out: P13         }

// out: P13         /**
// out: P13          * Its presenter uses only the root dictionary provider and the user's company and
// out: P13          * permission providers.
// out: P13          */
// out: P13         private final class PathStationComponentImpl implements PathStationComponent {
// out: P13           private final PathStationModule pathStationModule;

// out: P13           private Provider<PathStationPresenter> pathStationPresenterProvider;

// out: P13           /**
// out: P13            * This throws NullPointerException on a null module before any provider is wired.
// out: P13            */
// out: P13           private PathStationComponentImpl(PathStationModule pathStationModule) {
// out: P13             this.pathStationModule = Preconditions.checkNotNull(pathStationModule);
// out: P13             initialize();
// out: P13           }

// out: P13           private void initialize() {
// out: P13             this.pathStationPresenterProvider =
// out: P13                 PathStationPresenter_Factory.create(
// out: P13                     DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P13                     UserComponentImpl.this.provideCompanyManagerProvider,
// out: P13                     UserComponentImpl.this.providePermissionsControllerProvider);
// out: P13           }

// out: P13           @Override
// out: P13           public PathStationPresenter presenter() {
// out: P13             return pathStationPresenterProvider.get();
// out: P13           }
// out: P13         }
// out: P13       }
// out: P13     }

// out: P13     /**
// out: P13      * Screen component for editing an inspection plan. The plan bean comes from the module passed
// out: P13      * in and is cached for the life of this component instance, so every presenter it builds works
// out: P13      * on the same bean.
// out: P13      */
// out: P13     private final class EditInspectionPlanComponentImpl implements EditInspectionPlanComponent {
// out: P13       private final EditInspectionPlanModule editInspectionPlanModule;

// out: P13       private Provider<EditInspectionPlanBean> providesEditInspectionPlanBeanProvider;

// out: P13       private Provider<EditInspectionPlanPresenter> editInspectionPlanPresenterProvider;

// out: P13       private EditInspectionPlanComponentImpl(
// out: P13           EditInspectionPlanModule editInspectionPlanModule) {
// out: P13         // A null module fails here with NullPointerException, before any provider is built,
// out: P13         // instead of later inside the bean factory.
// out: P13         this.editInspectionPlanModule = Preconditions.checkNotNull(editInspectionPlanModule);
// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {
// out: P13         // DoubleCheck memoizes the module's bean. The first get() calls the module, and later
// out: P13         // calls, including calls from other threads, return that same object.
// out: P13         this.providesEditInspectionPlanBeanProvider =
// out: P13             DoubleCheck.provider(
// out: P13                 EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory.create(
// out: P13                     editInspectionPlanModule));
// out: P13         // This must come after the bean provider is assigned. The factory captures that field's
// out: P13         // current value, so swapping the two statements would hand it null.
// out: P13         this.editInspectionPlanPresenterProvider =
// out: P13             EditInspectionPlanPresenter_Factory.create(
// out: P13                 MembersInjectors.<EditInspectionPlanPresenter>noOp(),
// out: P13                 providesEditInspectionPlanBeanProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 sysManRepositoryProvider,
// out: P13                 provideUserDataStoreProvider,
// out: P13                 inspectionRepositoryProvider,
// out: P13                 dataDictRepositoryProvider,
// out: P13                 stationsRepositoryProvider,
// out: P13                 providePermissionsControllerProvider);
// out: P13       }

// out: P13       /**
// out: P13        * Each call builds a new date-plan component. Its presenter is built only from the
// out: P13        * application and inspection repository providers, so it does not see this component's plan
// out: P13        * bean.
// out: P13        */
// out: P13       @Override
// out: P13       public DatePlanComponent datePlanComponent(
// out: P13           DatePlanModule datePlanModule) {
// out: P13         return new DatePlanComponentImpl(datePlanModule);
// out: P13       }

// out: P13       @Override
// out: P13       public EditInspectionPlanPresenter presenter() {
// out: P13         return editInspectionPlanPresenterProvider.get();
// out: P13       }

// out: P13       /**
// out: P13        * Date-plan component scoped under the plan editor. Identical classes sit under the
// out: P13        * plan-details and path-details components, so a change here has to be made in all three.
// out: P13        */
// out: P13       private final class DatePlanComponentImpl implements DatePlanComponent {
// out: P13         private final DatePlanModule datePlanModule;

// out: P13         private Provider<DatePlanPresenter> datePlanPresenterProvider;

// out: P13         /**
// out: P13          * A null module is rejected before initialize() runs.
// out: P13          */
// out: P13         private DatePlanComponentImpl(DatePlanModule datePlanModule) {
// out: P13           this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
// out: P13           initialize();
// out: P13         }

// out: P13         @SuppressWarnings("unchecked")
// out: P13         private void initialize() {
// out: P13           this.datePlanPresenterProvider =
// out: P13               DatePlanPresenter_Factory.create(
// out: P13                   provideApplicationProvider, inspectionRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public DatePlanPresenter presenter() {
// out: P13           return datePlanPresenterProvider.get();
// out: P13         }
// out: P13       }
// out: P13     }

// out: P13     /**
// out: P13      * Screen component for plan details. It follows the same rules as the plan editor: the module
// out: P13      * must be non-null, and its bean is created once per component instance.
// out: P13      */
// out: P13     private final class InspectionPlanDetailsComponentImpl
// out: P13         implements InspectionPlanDetailsComponent {
// out: P13       private final InspectionPlanDetailsModule inspectionPlanDetailsModule;

// out: P13       private Provider<InspectionPlanDetailsBean> providesInspectionPlanBeanProvider;

// out: P13       private Provider<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterProvider;

// out: P13       private InspectionPlanDetailsComponentImpl(
// out: P13           InspectionPlanDetailsModule inspectionPlanDetailsModule) {
// out: P13         this.inspectionPlanDetailsModule = Preconditions.checkNotNull(inspectionPlanDetailsModule);
// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {
// out: P13         // The bean is memoized per component. Opening the same details screen again through a new
// out: P13         // component calls the module again and gets a fresh bean.
// out: P13         this.providesInspectionPlanBeanProvider =
// out: P13             DoubleCheck.provider(
// out: P13                 InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory.create(
// out: P13                     inspectionPlanDetailsModule));
// out: P13         // The factory captures the bean provider assigned just above, so this assignment must stay
// out: P13         // second.
// out: P13         this.inspectionPlanDetailsPresenterProvider =
// out: P13             InspectionPlanDetailsPresenter_Factory.create(
// out: P13                 MembersInjectors.<InspectionPlanDetailsPresenter>noOp(),
// out: P13                 providesInspectionPlanBeanProvider,
// out: P13                 dataDictRepositoryProvider,
// out: P13                 inspectionRepositoryProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 providePermissionsControllerProvider);
// out: P13       }

// out: P13       @Override
// out: P13       public DatePlanComponent datePlanComponent(
// out: P13           DatePlanModule datePlanModule) {
// out: P13         return new DatePlanComponentImpl(datePlanModule);
// out: P13       }

// out: P13       @Override
// out: P13       public InspectionPlanDetailsPresenter presenter() {
// out: P13         return inspectionPlanDetailsPresenterProvider.get();
// out: P13       }

// out: P13       private final class DatePlanComponentImpl implements DatePlanComponent {
// out: P13         private final DatePlanModule datePlanModule;

// out: P13         private Provider<DatePlanPresenter> datePlanPresenterProvider;

// out: P13         private DatePlanComponentImpl(DatePlanModule datePlanModule) {
// out: P13           this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
// out: P13           initialize();
// out: P13         }

// out: P13         @SuppressWarnings("unchecked")
// out: P13         private void initialize() {
// out: P13           this.datePlanPresenterProvider =
// out: P13               DatePlanPresenter_Factory.create(
// out: P13                   provideApplicationProvider, inspectionRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public DatePlanPresenter presenter() {
// out: P13           return datePlanPresenterProvider.get();
// out: P13         }
// out: P13       }
// out: P13     }

// out: P13     /**
// out: P13      * Screen component for path details. The path bean is cached per instance, and the presenter
// out: P13      * is rebuilt on each presenter() call.
// out: P13      */
// out: P13     private final class PathDetailsComponentImpl implements PathDetailsComponent {
// out: P13       private final PathDetailsModule pathDetailsModule;

// out: P13       private Provider<PathDetaisBean> providesPathDetaisBeanProvider;

// out: P13       private Provider<PathDetailsPresenter> pathDetailsPresenterProvider;

// out: P13       private PathDetailsComponentImpl(PathDetailsModule pathDetailsModule) {
// out: P13         this.pathDetailsModule = Preconditions.checkNotNull(pathDetailsModule);
// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {
// out: P13         // The bean provider must be assigned before the presenter factory below, which captures
// out: P13         // the field's value when it is created.
// out: P13         this.providesPathDetaisBeanProvider =
// out: P13             DoubleCheck.provider(
// out: P13                 PathDetailsModule_ProvidesPathDetaisBeanFactory.create(pathDetailsModule));
// out: P13         this.pathDetailsPresenterProvider =
// out: P13             PathDetailsPresenter_Factory.create(
// out: P13                 MembersInjectors.<PathDetailsPresenter>noOp(),
// out: P13                 providesPathDetaisBeanProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 sysManRepositoryProvider,
// out: P13                 providePermissionsControllerProvider,
// out: P13                 dataDictRepositoryProvider);
// out: P13       }

// out: P13       @Override
// out: P13       public DatePlanComponent datePlanComponent(
// out: P13           DatePlanModule datePlanModule) {
// out: P13         return new DatePlanComponentImpl(datePlanModule);
// out: P13       }

// out: P13       @Override
// out: P13       public PathDetailsPresenter presenter() {
// out: P13         return pathDetailsPresenterProvider.get();
// out: P13       }

// out: P13       private final class DatePlanComponentImpl implements DatePlanComponent {
// out: P13         private final DatePlanModule datePlanModule;

// out: P13         private Provider<DatePlanPresenter> datePlanPresenterProvider;

// out: P13         private DatePlanComponentImpl(DatePlanModule datePlanModule) {
// out: P13           this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
// out: P13           initialize();
// out: P13         }

// out: P13         @SuppressWarnings("unchecked")
// out: P13         private void initialize() {
// out: P13           this.datePlanPresenterProvider =
// out: P13               DatePlanPresenter_Factory.create(
// out: P13                   provideApplicationProvider, inspectionRepositoryProvider);
// out: P13         }

// out: P13         @Override
// out: P13         public DatePlanPresenter presenter() {
// out: P13           return datePlanPresenterProvider.get();
// out: P13         }
// out: P13       }
// out: P13     }

// out: P13     /**
// out: P13      * Screen component for adding a path. The bean provider is held without a type argument, which
// out: P13      * ties it to the unchecked suppression below.
// out: P13      */
// out: P13     private final class AddPathComponentImpl implements AddPathComponent {
// out: P13       private final AddPathModule addPathModule;

// out: P13       private Provider providesAddPathBeanProvider;

// out: P13       private Provider<AddPathPresenter> addPathPresenterProvider;

// out: P13       private AddPathComponentImpl(AddPathModule addPathModule) {
// out: P13         this.addPathModule = Preconditions.checkNotNull(addPathModule);
// out: P13         initialize();
// out: P13       }

// out: P13       /**
// out: P13        * Handing the untyped bean provider to the typed presenter factory is an unchecked
// out: P13        * conversion. This annotation silences that warning, so type mismatches in the bean show up
// out: P13        * only at runtime.
// out: P13        */
// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {
// out: P13         this.providesAddPathBeanProvider =
// out: P13             DoubleCheck.provider(
// out: P13                 AddPathModule_ProvidesAddPathBeanFactory.create(addPathModule));
// out: P13         // This assignment depends on the bean provider above already being set; otherwise the
// out: P13         // factory captures null.
// out: P13         this.addPathPresenterProvider =
// out: P13             AddPathPresenter_Factory.create(
// out: P13                 MembersInjectors.noOp(),
// out: P13                 providesAddPathBeanProvider,
// out: P13                 provideUserDataStoreProvider,
// out: P13                 inspectionRepositoryProvider,
// out: P13                 provideCompanyManagerProvider,
// out: P13                 stationsRepositoryProvider,
// out: P13                 dataDictRepositoryProvider);
// out: P13       }

// out: P13       @Override
// out: P13       public AddPathPresenter presenter() {
// out: P13         return addPathPresenterProvider.get();
// out: P13       }
// out: P13     }

    /**
     * Feedback list screen. Its presenter needs only the feedback repository and the company
     * manager, and a new presenter is built on every presenter() call.
     */
    private final class FeedBackListComponentImpl implements FeedBackListComponent {
      private final FeedBackListModule feedBackListModule;

      private Provider<FeedBackListPresenter> feedBackListPresenterProvider;

      private FeedBackListComponentImpl(FeedBackListModule feedBackListModule) {
        // A null module throws NullPointerException here.
        this.feedBackListModule = Preconditions.checkNotNull(feedBackListModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.feedBackListPresenterProvider =
            FeedBackListPresenter_Factory.create(
                MembersInjectors.<FeedBackListPresenter>noOp(),
                feedbackRepositoryProvider,
                provideCompanyManagerProvider);
      }

      @Override
      public FeedBackListPresenter presenter() {
        return feedBackListPresenterProvider.get();
      }
    }

    /**
     * Feedback details screen. Its presenter uses the application-level application, Qiniu and
     * system-management providers, so it works the same for every user instance.
     */
    private final class FeedBackDetailsComponentImpl implements FeedBackDetailsComponent {
      private final FeedBackDetailsModule feedBackDetailsModule;

      private Provider<FeedBackDetailsPresenter> feedBackDetailsPresenterProvider;

      private FeedBackDetailsComponentImpl(FeedBackDetailsModule feedBackDetailsModule) {
        this.feedBackDetailsModule = Preconditions.checkNotNull(feedBackDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.feedBackDetailsPresenterProvider =
            FeedBackDetailsPresenter_Factory.create(
                MembersInjectors.<FeedBackDetailsPresenter>noOp(),
                provideApplicationProvider,
                qiniuServiceProvider,
                sysManRepositoryProvider);
      }

      @Override
      public FeedBackDetailsPresenter presenter() {
        return feedBackDetailsPresenterProvider.get();
      }
    }

// out: P13     /**
// out: P13      * Station editing screen. Its presenter depends only on the application-wide RxBus provider.
// out: P13      */
// out: P13     private final class EditInspectionStationComponentImpl
// out: P13         implements EditInspectionStationComponent {
// out: P13       private final EditInspectionStationModule editInspectionStationModule;

// out: P13       private Provider<EditInspectionStationPresenter> editInspectionStationPresenterProvider;

// out: P13       private EditInspectionStationComponentImpl(
// out: P13           EditInspectionStationModule editInspectionStationModule) {
// out: P13         this.editInspectionStationModule = Preconditions.checkNotNull(editInspectionStationModule);
// out: P13         initialize();
// out: P13       }

// out: P13       @SuppressWarnings("unchecked")
// out: P13       private void initialize() {
// out: P13         // Because rxBusProvider is read here, the outer field must be assigned before this
// out: P13         // component is created.
// out: P13         this.editInspectionStationPresenterProvider =
// out: P13             EditInspectionStationPresenter_Factory.create(
// out: P13                 MembersInjectors.<EditInspectionStationPresenter>noOp(), rxBusProvider);
// out: P13       }

// out: P13       @Override
// out: P13       public EditInspectionStationPresenter presenter() {
// out: P13         return editInspectionStationPresenterProvider.get();
// out: P13       }
// out: P13     }

// out: P10     /**
// out: P10      * The event list provider is memoized per instance. The presenter provider below builds a new
// out: P10      * presenter on each get().
// out: P10      */
// out: P10     private final class EventTypeListComponentImpl implements EventTypeListComponent {
// out: P10       private final EventTypeListModule eventTypeListModule;

// out: P10       private Provider<ArrayList<Event>> providesArrayListBeanProvider;

// out: P10       private Provider<EventTypeListPresenter> eventTypeListPresenterProvider;

// out: P10       /**
// out: P10        * A null module is rejected here with NullPointerException.
// out: P10        */
// out: P10       private EventTypeListComponentImpl(EventTypeListModule eventTypeListModule) {
// out: P10         this.eventTypeListModule = Preconditions.checkNotNull(eventTypeListModule);
// out: P10         initialize();
// out: P10       }

// out: P10       private void initialize() {
// out: P10         // Memoized per EventTypeListComponentImpl, so every presenter from one instance holds the
// out: P10         // same ArrayList<Event>. Changes one presenter makes to the list are visible to the
// out: P10         // others. It must be assigned before eventTypeListPresenterProvider, which captures it.
// out: P10         this.providesArrayListBeanProvider =
// out: P10             DoubleCheck.provider(EventTypeListModule_ProvidesArrayListBeanFactory.create(
// out: P10                 eventTypeListModule));
// out: P10         // providesArrayListBeanProvider is the only provider passed here that belongs to this
// out: P10         // component. All others come from UserComponentImpl or the root.
// out: P10         this.eventTypeListPresenterProvider =
// out: P10             EventTypeListPresenter_Factory.create(MembersInjectors.<EventTypeListPresenter>noOp(),
// out: P10                 UserComponentImpl.this.eventsRepositoryProvider,
// out: P10                 UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P10                 UserComponentImpl.this.stationsRepositoryProvider,
// out: P10                 DaggerMainApplicationComponent.this.graphRepositoryProvider,
// out: P10                 DaggerMainApplicationComponent.this.rxBusProvider,
// out: P10                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P10                 providesArrayListBeanProvider,
// out: P10                 UserComponentImpl.this.provideUserIdProvider,
// out: P10                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P10                 UserComponentImpl.this.providePermissionsControllerProvider);
// out: P10       }
// out: P10     }

// out: P09     /**
// out: P09      * Its presenter uses the root dictionary provider and the user's work order, company and user
// out: P09      * id providers.
// out: P09      */
// out: P09     private final class WorkOrderScreenListComponentImpl implements WorkOrderScreenListComponent {
// out: P09       private final WorkOrderScreenListModule workOrderScreenListModule;

// out: P09       private Provider<WorkOrderScreenListPresenter> workOrderScreenListPresenterProvider;

// out: P09       /**
// out: P09        * A null module is rejected here with NullPointerException.
// out: P09        */
// out: P09       private WorkOrderScreenListComponentImpl(
// out: P09           WorkOrderScreenListModule workOrderScreenListModule) {
// out: P09         this.workOrderScreenListModule = Preconditions.checkNotNull(workOrderScreenListModule);
// out: P09         initialize();
// out: P09       }

// out: P09       private void initialize() {
// out: P09         this.workOrderScreenListPresenterProvider =
// out: P09             WorkOrderScreenListPresenter_Factory.create(
// out: P09                 MembersInjectors.<WorkOrderScreenListPresenter>noOp(),
// out: P09                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P09                 UserComponentImpl.this.workOrderRepositoryProvider,
// out: P09                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P09                 UserComponentImpl.this.provideUserIdProvider);
// out: P09       }

// out: P09       @Override
// out: P09       public WorkOrderScreenListPresenter presenter() {
// out: P09         return workOrderScreenListPresenterProvider.get();
// out: P09       }
// out: P09     }

    /**
     * The SmartNodeBean is memoized per instance. Node and real-data repositories come from the
     * root, and company and permissions come from UserComponentImpl.
     */
    private final class SmartNodeStateComponentImpl implements SmartNodeStateComponent {
      private final SmartNodeModule smartNodeModule;

      private Provider<SmartNodeBean> providesSmartNodeBeanProvider;

      private Provider<SmartNodePresenter> smartNodePresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private SmartNodeStateComponentImpl(SmartNodeModule smartNodeModule) {
        this.smartNodeModule = Preconditions.checkNotNull(smartNodeModule);
        initialize();
      }

      private void initialize() {
        // Memoized per SmartNodeStateComponentImpl, so presenters from one instance share a single
        // SmartNodeBean. It must be set before smartNodePresenterProvider reads it.
        this.providesSmartNodeBeanProvider =
            DoubleCheck.provider(SmartNodeModule_ProvidesSmartNodeBeanFactory.create(
                smartNodeModule));
        this.smartNodePresenterProvider =
            SmartNodePresenter_Factory.create(MembersInjectors.<SmartNodePresenter>noOp(),
                providesSmartNodeBeanProvider,
                DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
      }

      @Override
      public SmartNodePresenter presenter() {
        return smartNodePresenterProvider.get();
      }
    }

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

// out: P11     private final class DefectDetailsComponentImpl implements DefectDetailsComponent {
// out: P11       private MembersInjector<DefectDetailsFragment> defectDetailsFragmentMembersInjector;

// out: P11       private Provider<DefectDetailsPresenter> defectDetailsPresenterProvider;

// out: P11       private Provider<DefectRepository> defectRepositoryProvider;

// out: P11       private Provider<ObjectModelRepository> objectModelRepositoryProvider;

// out: P11       private final DefectDetailsModule defectDetailsModule;

// out: P11       private DefectDetailsComponentImpl(DefectDetailsModule defectDetailsModule) {
// out: P11         this.defectDetailsModule = Preconditions.checkNotNull(defectDetailsModule);
// out: P11         initialize();
// out: P11       }

// out: P11       private void initialize() {
// out: P11         this.defectRepositoryProvider =
// out: P11             DefectRepository_Factory.create(
// out: P11                 DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
// out: P11                 DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);

// out: P11         this.objectModelRepositoryProvider =
// out: P11             ObjectModelRepository_Factory.create(
// out: P11                 DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
// out: P11                 DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);

// out: P11         // provideUserIdProvider is a Provider<Long> and is bound to its constructor parameter by
// out: P11         // position alone. Swapping it with another Long provider would still compile but would
// out: P11         // pass the wrong value.
// out: P11         this.defectDetailsPresenterProvider =
// out: P11             DefectDetailsPresenter_Factory.create(
// out: P11                 MembersInjectors.noOp(),
// out: P11                 DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P11                 defectRepositoryProvider,
// out: P11                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P11                 UserComponentImpl.this.provideUserIdProvider,
// out: P11                 UserComponentImpl.this.providePermissionsControllerProvider,
// out: P11                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P11                 objectModelRepositoryProvider,
// out: P11                 DaggerMainApplicationComponent.this.provideApplicationProvider);

// out: P11         // Injects only the RxBus and data dictionary fields. The fragment is expected to obtain
// out: P11         // its presenter via Presenter(), not through this injector.
// out: P11         this.defectDetailsFragmentMembersInjector =
// out: P11             DefectDetailsFragment_MembersInjector.create(
// out: P11                 DaggerMainApplicationComponent.this.rxBusProvider,
// out: P11                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
// out: P11       }

// out: P11       @Override
// out: P11       public DefectDetailsPresenter Presenter() {
// out: P11         return defectDetailsPresenterProvider.get();
// out: P11       }

// out: P11       @Override
// out: P11       public void inject(DefectDetailsFragment fragment) {
// out: P11         // Writes the fields on every call; injecting the same fragment twice overwrites them with
// out: P11         // the same shared instances.
// out: P11         defectDetailsFragmentMembersInjector.injectMembers(fragment);
// out: P11       }
// out: P11     }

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

      /**
       * Order matters: each factory receives the current value of the provider fields it is
       * passed. The view, station id and fragment manager providers must be assigned before the
       * presenter factory is created, and the presenter before the activity injector.
       */
      private void initialize() {
        this.provideEditContractViewProvider =
            DoubleCheck.provider(
                EditEmployeePresenterModule_ProvideEditContractViewFactory.create(
                    editEmployeePresenterModule));
        this.provideStationIdProvider =
            DoubleCheck.provider(
                EditEmployeePresenterModule_ProvideStationIdFactory.create(
                    editEmployeePresenterModule));
        this.provideSupportFragmentManagerProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // Wrapped in DoubleCheck, so the activity and anything else asking this component share
        // one presenter instance. It is built on the first get(), not here.
        this.editEmployeePresenterProvider =
            DoubleCheck.provider(
                EditEmployeePresenter_Factory.create(
                    qiniuServiceProvider,
                    provideEditContractViewProvider,
                    provideStationIdProvider,
                    provideUserDataStoreProvider,
                    provideSupportFragmentManagerProvider,
                    dataDictRepositoryProvider,
                    stationsRepositoryProvider,
                    providePermissionsControllerProvider,
                    sysManRepositoryProvider,
                    provideAppIdProvider,
                    provideUserIdProvider,
                    provideCompanyManagerProvider));
        // The activity injector receives the memoized presenter provider, so injecting the
        // activity twice hands it the same presenter.
        this.editEmployeeActivityMembersInjector =
            EditEmployeeActivity_MembersInjector.create(
                provideUserManagerProvider, provideApiUrlProvider, editEmployeePresenterProvider);
      }

      @Override
      public void inject(EditEmployeeActivity activity) {
        editEmployeeActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment has no injected members in this graph. This call leaves it untouched, and it
       * gets the presenter some other way.
       */
      @Override
      public void inject(EditEmployeeFragment fragment) {
        MembersInjectors.<EditEmployeeFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * Customer-list screen graph. The station id and view are memoized per instance, but the
     * presenter is not.
     */
    private final class CustomerInfoListComponentImpl implements CustomerInfoListComponent {
      private final CustomerInfoListPresenterModule customerInfoListPresenterModule;

      private final ActivityModule activityModule;

      private MembersInjector<CustomerInfoListPresenter> customerInfoListPresenterMembersInjector;

      private Provider<Long> provideStationIdProvider;

      private Provider<CustomerInfoListContract.View> CustomerInfoListContractProvider;

      private Provider<CustomerInfoListPresenter> customerInfoListPresenterProvider;

      private MembersInjector<CustomerInfoListFragment> customerInfoListFragmentMembersInjector;

      /**
       * Both modules are required. Preconditions.checkNotNull throws NullPointerException on null
       * here, before any provider is built.
       */
      private CustomerInfoListComponentImpl(
          CustomerInfoListPresenterModule customerInfoListPresenterModuleParam,
          ActivityModule activityModuleParam) {
        this.customerInfoListPresenterModule =
            Preconditions.checkNotNull(customerInfoListPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      private void initialize() {
        // Built before the presenter factory, which takes this injector to fill the presenter's
        // app-id member after construction.
        this.customerInfoListPresenterMembersInjector =
            CustomerInfoListPresenter_MembersInjector.create(provideAppIdProvider);
        this.provideStationIdProvider =
            DoubleCheck.provider(
                CustomerInfoListPresenterModule_ProvideStationIdFactory.create(
                    customerInfoListPresenterModule));
        this.CustomerInfoListContractProvider =
            DoubleCheck.provider(
                CustomerInfoListPresenterModule_CustomerInfoListContractFactory.create(
                    customerInfoListPresenterModule));
        // Not wrapped in DoubleCheck, so every get() builds a new presenter. Each injected
        // fragment gets its own instance, while all of them share this component's station id and
        // view.
        this.customerInfoListPresenterProvider =
            CustomerInfoListPresenter_Factory.create(
                customerInfoListPresenterMembersInjector,
                provideStationIdProvider,
                qiniuServiceProvider,
                CustomerInfoListContractProvider,
                stationsRepositoryProvider,
                sysManRepositoryProvider,
                provideCompanyManagerProvider);
        this.customerInfoListFragmentMembersInjector =
            CustomerInfoListFragment_MembersInjector.create(customerInfoListPresenterProvider);
      }

      /**
       * Uses the user-level injector, not one built from this component's modules.
       */
      @Override
      public void inject(CustomerInfoListActivity infosActivity) {
        customerInfoListActivityMembersInjector.injectMembers(infosActivity);
      }

      @Override
      public void inject(CustomerInfoListFragment infosFragment) {
        customerInfoListFragmentMembersInjector.injectMembers(infosFragment);
      }
    }

    /**
     * Customer-infos screen graph. The station id and view are memoized per instance, and the
     * presenter is created anew on each get().
     */
    private final class CustomerInfosComponentImpl implements CustomerInfosComponent {
      private final CustomerInfosPresenterModule customerInfosPresenterModule;

      private final ActivityModule activityModule;

      private Provider<CustomerInfosContract.View> provideCustomerInfotViewProvider;

      private Provider<Long> provideStationIdProvider;

      private Provider<CustomerInfosPresenter> customerInfosPresenterProvider;

      private MembersInjector<CustomerInfosFragment> customerInfosFragmentMembersInjector;

      private CustomerInfosComponentImpl(
          CustomerInfosPresenterModule customerInfosPresenterModuleParam,
          ActivityModule activityModuleParam) {
        this.customerInfosPresenterModule =
            Preconditions.checkNotNull(customerInfosPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      private void initialize() {
        // The station id is assigned first because both the presenter factory and the fragment
        // injector take it. The fragment therefore sees the same memoized id the presenter was
        // built with.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                CustomerInfosPresenterModule_ProvideStationIdFactory.create(
                    customerInfosPresenterModule));
        this.provideCustomerInfotViewProvider =
            DoubleCheck.provider(
                CustomerInfosPresenterModule_ProvideCustomerInfotViewFactory.create(
                    customerInfosPresenterModule));
        // Unscoped. Injecting two fragments from the same component yields two presenters sharing
        // one station id and one view.
        this.customerInfosPresenterProvider =
            CustomerInfosPresenter_Factory.create(
                provideStationIdProvider,
                qiniuServiceProvider,
                provideCustomerInfotViewProvider,
                stationsRepositoryProvider,
                contextProvider);
        this.customerInfosFragmentMembersInjector =
            CustomerInfosFragment_MembersInjector.create(
                customerInfosPresenterProvider, provideStationIdProvider);
      }

      @Override
      public void inject(CustomerInfosActivity infosActivity) {
        customerInfosActivityMembersInjector.injectMembers(infosActivity);
      }

      @Override
      public void inject(CustomerInfosFragment infosFragment) {
        customerInfosFragmentMembersInjector.injectMembers(infosFragment);
      }
    }

    /**
     * Role-edit graph. Name, permission, push-event string, role id and the system flag come from
     * the module and are memoized for this instance. They are read once on first use, and every
     * presenter and child component here sees the same values.
     */
    private final class RoleEditSubComponentImpl implements RoleEditSubComponent {
      private final RoleEditSubModule roleEditSubModule;

      private Provider<String> provideRoleNameProvider;

      private Provider<String> provideRolePermissionProvider;

      private Provider<String> provideRolePushevtProvider;

      private Provider<Integer> provideRoleIdProvider;

      private Provider<Integer> provideIsSysProvider;

      private MembersInjector<RoleEditSubFragment> roleEditSubFragmentMembersInjector;

      private MembersInjector<RoleEditActivity> roleEditActivityMembersInjector;

      private Provider<RoleEditSubPresenter> roleEditSubPresenterProvider;

      private Provider<RoleTreePermissionPresenter> roleTreePermissionPresenterProvider;

      private Provider<RoleTreeEventEditPresenter> roleTreeEventEditPresenterProvider;

      private RoleEditSubComponentImpl(
          RoleEditSubModule roleEditSubModuleParam) {
        // Throws NullPointerException on a null module, so a role-edit component cannot exist
        // without its role values.
        this.roleEditSubModule = Preconditions.checkNotNull(roleEditSubModuleParam);
        initialize();
      }

      private void initialize() {
        this.roleEditActivityMembersInjector =
            RoleEditActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.roleEditSubFragmentMembersInjector =
            RoleEditSubFragment_MembersInjector.create(rxBusProvider);
        // These role providers must be assigned before the presenter factories below, which
        // capture them. The child components also read provideRoleIdProvider from this instance
        // later.
        this.provideRoleNameProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideRoleNameFactory.create(roleEditSubModule));
        this.provideRolePermissionProvider =
            DoubleCheck.provider(
                RoleEditSubModule_ProvideRolePermissionFactory.create(roleEditSubModule));
        this.provideRolePushevtProvider =
            DoubleCheck.provider(
                RoleEditSubModule_ProvideRolePushevtFactory.create(roleEditSubModule));
        this.provideRoleIdProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideRoleIdFactory.create(roleEditSubModule));
        this.provideIsSysProvider =
            DoubleCheck.provider(RoleEditSubModule_ProvideIsSysFactory.create(roleEditSubModule));
        // Unscoped: each providesAuthorityPresenter() call returns a new presenter over the same
        // memoized role values.
        this.roleEditSubPresenterProvider =
            RoleEditSubPresenter_Factory.create(
                MembersInjectors.<RoleEditSubPresenter>noOp(),
                authRepositoryProvider,
                provideRoleNameProvider,
                provideRolePermissionProvider,
                provideRolePushevtProvider,
                provideRoleIdProvider,
                provideIsSysProvider);
        // This presenter depends on the company manager and auth repository only, not on the role
        // values.
        this.roleTreePermissionPresenterProvider =
            RoleTreePermissionPresenter_Factory.create(
                MembersInjectors.<RoleTreePermissionPresenter>noOp(),
                authRepositoryProvider,
                provideCompanyManagerProvider);
        // Takes the same dependencies as RoleEventAuthorityPresenter, so both see the same role id
        // from this component.
        this.roleTreeEventEditPresenterProvider =
            RoleTreeEventEditPresenter_Factory.create(
                provideRoleIdProvider,
                authRepositoryProvider,
                eventsRepositoryProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public void inject(RoleEditActivity activity) {
        roleEditActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(RoleEditSubFragment fragment) {
        roleEditSubFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Returns a new instance on every call, because the provider is not memoized. Callers that
       * need one shared presenter must keep the returned value.
       */
      @Override
      public RoleEditSubPresenter providesAuthorityPresenter() {
        return roleEditSubPresenterProvider.get();
      }

      @Override
      public RoleTreePermissionPresenter roleTreePermissionPresenter() {
        return roleTreePermissionPresenterProvider.get();
      }

      @Override
      public RoleTreeEventEditPresenter roleTreeEventEditPresenter() {
        return roleTreeEventEditPresenterProvider.get();
      }

      /**
       * A new child component on every call. Its providers close over this component's role id, rx
       * bus and repositories, so every child shares the same role.
       */
      @Override
      public RoleEventAuthorityComponent roleEventAuthorityComponent() {
        return new RoleEventAuthorityComponentImpl();
      }

      @Override
      public RoleOperationAuthorityComponent roleOperationAuthorityComponent() {
        return new RoleOperationAuthorityComponentImpl();
      }

      /**
       * Event-authority child graph. It owns no module and reads everything from the enclosing
       * role-edit and user components.
       */
      private final class RoleEventAuthorityComponentImpl implements RoleEventAuthorityComponent {
        private MembersInjector<RoleEventAuthorityFragment> roleEventAuthorityFragmentMembersInjector;

        private MembersInjector<PushevtAdapter> pushevtAdapterMembersInjector;

        private Provider<RoleEventAuthorityPresenter> roleEventAuthorityPresenterProvider;

        private RoleEventAuthorityComponentImpl() {
          initialize();
        }

        /**
         * The fragment and adapter both get the app-wide rx bus, so events posted by one reach the
         * other.
         */
        private void initialize() {
          this.roleEventAuthorityFragmentMembersInjector =
              RoleEventAuthorityFragment_MembersInjector.create(rxBusProvider);
          this.pushevtAdapterMembersInjector = PushevtAdapter_MembersInjector.create(rxBusProvider);
          this.roleEventAuthorityPresenterProvider =
              RoleEventAuthorityPresenter_Factory.create(
                  MembersInjectors.<RoleEventAuthorityPresenter>noOp(),
                  provideRoleIdProvider,
                  authRepositoryProvider,
                  eventsRepositoryProvider,
                  dataDictRepositoryProvider);
        }

        @Override
        public void inject(RoleEventAuthorityFragment fragment) {
          roleEventAuthorityFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(PushevtAdapter adapter) {
          pushevtAdapterMembersInjector.injectMembers(adapter);
        }

        /**
         * Unscoped: each call builds a new presenter for the enclosing component's role id.
         */
        @Override
        public RoleEventAuthorityPresenter providesRoleEventAuthorityPresenter() {
          return roleEventAuthorityPresenterProvider.get();
        }
      }

      /**
       * Operation-authority child graph, built the same way as the event-authority one. It owns no
       * module and shares the parent's role id and rx bus.
       */
      private final class RoleOperationAuthorityComponentImpl
          implements RoleOperationAuthorityComponent {
        private MembersInjector<RoleOperationAuthorityFragment>
            roleOperationAuthorityFragmentMembersInjector;

        private MembersInjector<AuthorityAdapter> authorityAdapterMembersInjector;

        private Provider<RoleOperationAuthorityPresenter> roleOperationAuthorityPresenterProvider;

        private RoleOperationAuthorityComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.roleOperationAuthorityFragmentMembersInjector =
              RoleOperationAuthorityFragment_MembersInjector.create(rxBusProvider);
          this.authorityAdapterMembersInjector = AuthorityAdapter_MembersInjector.create(rxBusProvider);
          this.roleOperationAuthorityPresenterProvider =
              RoleOperationAuthorityPresenter_Factory.create(
                  MembersInjectors.<RoleOperationAuthorityPresenter>noOp(),
                  authRepositoryProvider,
                  provideRoleIdProvider);
        }

        @Override
        public void inject(RoleOperationAuthorityFragment fragment) {
          roleOperationAuthorityFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AuthorityAdapter fragment) {
          authorityAdapterMembersInjector.injectMembers(fragment);
        }

        /**
         * Unscoped: each call returns a new presenter over the same role id.
         */
        @Override
        public RoleOperationAuthorityPresenter providesRoleOperationAuthorityPresenter() {
          return roleOperationAuthorityPresenterProvider.get();
        }
      }
    }

    private final class AuthorityComponentImpl implements AuthorityComponent {
      private MembersInjector<AuthorityActivity> authorityActivityMembersInjector;

      private Provider<AuthorityPresenter> authorityPresenterProvider;

      private final AuthorityModule authorityModule;

      private AuthorityComponentImpl(AuthorityModule authorityModuleParam) {
        this.authorityModule = Preconditions.checkNotNull(authorityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.authorityActivityMembersInjector =
            AuthorityActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Same dependencies as the role-create presenter: auth repository, company manager, app id
        // and user id. A new instance is built per get().
        this.authorityPresenterProvider =
            AuthorityPresenter_Factory.create(
                MembersInjectors.<AuthorityPresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public void inject(AuthorityActivity ac) {
        authorityActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(AuthorityFragment fragment) {
        MembersInjectors.<AuthorityFragment>noOp().injectMembers(fragment);
      }

      @Override
      public AuthorityPresenter providesAuthorityPresenter() {
        // A new presenter is returned on every call.
        return authorityPresenterProvider.get();
      }
    }

    /**
     * Each nested component follows the same pattern. The constructor rejects a null module and
     * then wires providers in initialize(). Activities get their members from an injector, while
     * fragments get nothing.
     */
    private final class UserPickerComponentImpl implements UserPickerComponent {
      private MembersInjector<UserPickerActivity> userPickerActivityMembersInjector;

      private Provider<UserPickerPresenter> userPickerPresenterProvider;

      private final UserPickerModule userPickerModule;

      /**
       * checkNotNull throws NullPointerException for a null module, so the component is never left
       * half-built without one.
       */
      private UserPickerComponentImpl(UserPickerModule userPickerModuleParam) {
        this.userPickerModule = Preconditions.checkNotNull(userPickerModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The activity is filled from the root user manager and API URL providers only. No
        // presenter is injected into it; this component hands the presenter out through
        // providesUserPickerPresenter instead.
        this.userPickerActivityMembersInjector =
            UserPickerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The noOp injector means the presenter gets no field injection after construction. Every
        // dependency arrives as a constructor argument, in the order listed here.
        this.userPickerPresenterProvider =
            UserPickerPresenter_Factory.create(
                MembersInjectors.<UserPickerPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public void inject(UserPickerActivity ac) {
        userPickerActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(UserPickerMultipleFragment fragment) {
        // The interface requires this method, but it leaves the fragment unchanged.
        MembersInjectors.<UserPickerMultipleFragment>noOp().injectMembers(fragment);
      }

      @Override
      public UserPickerPresenter providesUserPickerPresenter() {
        // The factory is unscoped, so each call returns a new presenter that is not shared with
        // earlier callers.
        return userPickerPresenterProvider.get();
      }
    }

// out: P14     private final class VehicleSchedulingComponentImpl implements VehicleSchedulingComponent {
// out: P14       private Provider<VehicleSchedulingPresenter> vehicleSchedulingPresenterProvider;

// out: P14       private final VehicleSchedulingModule vehicleSchedulingModule;

// out: P14       /**
// out: P14        * A null module is rejected here before any provider is wired.
// out: P14        */
// out: P14       private VehicleSchedulingComponentImpl(VehicleSchedulingModule vehicleSchedulingModuleParam) {
// out: P14         this.vehicleSchedulingModule = Preconditions.checkNotNull(vehicleSchedulingModuleParam);
// out: P14         initialize();
// out: P14       }

// out: P14       @SuppressWarnings("unchecked")
// out: P14       private void initialize() {
// out: P14         // Depends only on the per-user vehicle repository, so this component can exist only under
// out: P14         // a user component.
// out: P14         this.vehicleSchedulingPresenterProvider =
// out: P14             VehicleSchedulingPresenter_Factory.create(
// out: P14                 MembersInjectors.<VehicleSchedulingPresenter>noOp(),
// out: P14                 UserComponentImpl.this.vehicleRepositoryProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public VehicleSchedulingPresenter vehicleSchedulingPresenter() {
// out: P14         // Each call builds a new presenter.
// out: P14         return vehicleSchedulingPresenterProvider.get();
// out: P14       }

// out: P14       @Override
// out: P14       public void inject(VehicleSchedulingFragment fragment) {
// out: P14         // Does nothing to the fragment; nothing is injected into it.
// out: P14         MembersInjectors.<VehicleSchedulingFragment>noOp().injectMembers(fragment);
// out: P14       }
// out: P14     }

    private final class CompanyStructureComponentImpl implements CompanyStructureComponent {
      private MembersInjector<CompanyStructureActivity> companyStructureActivityMembersInjector;

      private Provider<CompanyStructurePresenter> companyStructurePresenterProvider;

      private Provider<Long> provideCompanyIdProvider;

      private final CompanyStructureModule companyStructureModule;

      /**
       * A null module fails fast here. The module must be non-null because initialize() builds the
       * company id provider from it.
       */
      private CompanyStructureComponentImpl(CompanyStructureModule companyStructureModuleParam) {
        this.companyStructureModule = Preconditions.checkNotNull(companyStructureModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Wrapped in DoubleCheck, so the module is asked for the company id once per component
        // instance and that value is reused afterwards.
        this.provideCompanyIdProvider =
            DoubleCheck.provider(CompanyStructureModule_ProvideCompanyIdFactory.create(companyStructureModule));
        // DoubleCheck makes this presenter a lazily built single instance for this component,
        // created under locking on the first get(). The activity injector and
        // providesCompanyStructurePresenter therefore share one presenter. It receives
        // provideCompanyIdProvider, so that field has to be assigned above before this line runs.
        this.companyStructurePresenterProvider =
            DoubleCheck.provider(
                CompanyStructurePresenter_Factory.create(
                    MembersInjectors.<CompanyStructurePresenter>noOp(),
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    DaggerMainApplicationComponent.this.provideAppIdProvider,
                    UserComponentImpl.this.provideUserIdProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider,
                    this.provideCompanyIdProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider));
        // This must come after the presenter provider is assigned, because the injector keeps the
        // provider object passed here. With the order swapped it would hold a null field instead
        // of the memoized presenter.
        this.companyStructureActivityMembersInjector =
            CompanyStructureActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                companyStructurePresenterProvider);
      }

      @Override
      public void inject(CompanyStructureActivity ac) {
        companyStructureActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(CompanyStructureFragment fragment) {
        MembersInjectors.<CompanyStructureFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CompanyStructurePresenter providesCompanyStructurePresenter() {
        // Returns the same instance on every call for this component, because the provider is
        // memoized. A new component instance gets a new presenter.
        return companyStructurePresenterProvider.get();
      }
    }

    private final class RoleCreateComponentImpl implements RoleCreateComponent {
      private MembersInjector<RoleCreateActivity> roleCreateActivityMembersInjector;

      private Provider<RoleCreatePresenter> roleCreatePresenterProvider;

      private final RoleCreateModule roleCreateModule;

      private RoleCreateComponentImpl(RoleCreateModule roleCreateModuleParam) {
        this.roleCreateModule = Preconditions.checkNotNull(roleCreateModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The activity receives only the user manager and API URL; the presenter is obtained
        // separately through providesRoleCreatePresenter.
        this.roleCreateActivityMembersInjector =
            RoleCreateActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Presenter arguments are the auth repository, company manager, app id and user id. The
        // factory is unscoped, so there is a new presenter per get().
        this.roleCreatePresenterProvider =
            RoleCreatePresenter_Factory.create(
                MembersInjectors.<RoleCreatePresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public void inject(RoleCreateActivity ac) {
        roleCreateActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(RoleCreateFragment fragment) {
        MembersInjectors.<RoleCreateFragment>noOp().injectMembers(fragment);
      }

      @Override
      public RoleCreatePresenter providesRoleCreatePresenter() {
        // A new presenter is returned on every call.
        return roleCreatePresenterProvider.get();
      }
    }

    private final class OwnerTeamComponentImpl implements OwnerTeamComponent {
      private MembersInjector<OwnerTeamActivity> ownerTeamActivityMembersInjector;

      private Provider<OwnerTeamPresenter> ownerTeamPresenterProvider;

      private final OwnerTeamModule ownerTeamModule;

      private final ActivityModule activityModule;

      /**
       * Needs both an OwnerTeamModule and an ActivityModule, and neither may be null.
       */
      private OwnerTeamComponentImpl(
          OwnerTeamModule ownerTeamModuleParam, ActivityModule activityModuleParam) {
        this.ownerTeamModule = Preconditions.checkNotNull(ownerTeamModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.ownerTeamActivityMembersInjector =
            OwnerTeamActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Built from the system-management and data-dictionary repositories plus the user's
        // company manager.
        this.ownerTeamPresenterProvider =
            OwnerTeamPresenter_Factory.create(
                MembersInjectors.<OwnerTeamPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public void inject(OwnerTeamActivity ac) {
        ownerTeamActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(OwnerTeamFragment fragment) {
        MembersInjectors.<OwnerTeamFragment>noOp().injectMembers(fragment);
      }

      @Override
      public OwnerTeamPresenter providesOwnerTeamPresenter() {
        return ownerTeamPresenterProvider.get();
      }
    }

    /**
     * Only the activity gets members injected here. The presenter is handed out separately.
     */
    private final class CompanyMemberManagerComponentImpl implements CompanyMemberManagerComponent {
      private MembersInjector<CompanyMemberManagerActivity>
          companyMemberManagerActivityMembersInjector;

      private Provider<CompanyMemberManagerPresenter> companyMemberManagerPresenterProvider;

      private final CompanyMemberManagerModule companyMemberManagerModule;

      private CompanyMemberManagerComponentImpl(
          CompanyMemberManagerModule companyMemberManagerModuleParam) {
        this.companyMemberManagerModule = Preconditions.checkNotNull(companyMemberManagerModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.companyMemberManagerActivityMembersInjector =
            CompanyMemberManagerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The presenter depends only on the system-management repository. A new instance is built
        // per get().
        this.companyMemberManagerPresenterProvider =
            CompanyMemberManagerPresenter_Factory.create(
                MembersInjectors.<CompanyMemberManagerPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      @Override
      public void inject(CompanyMemberManagerActivity ac) {
        companyMemberManagerActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(CompanyMemberMemberManagerFragment fragment) {
        MembersInjectors.<CompanyMemberMemberManagerFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CompanyMemberManagerPresenter providesCompanyManagerPresenter() {
        // A new presenter is returned on every call.
        return companyMemberManagerPresenterProvider.get();
      }
    }

    /**
     * Has no inject methods, so the presenter is reachable only through statisticsPresenter().
     */
    private final class StatisticsComponentImpl implements StatisticsComponent {
      private Provider<StatisticsPresenter> statisticsPresenterProvider;

      private final StatisticsModuel statisticsModuel;

      /**
       * A null module is rejected here.
       */
      private StatisticsComponentImpl(StatisticsModuel statisticsModuleParam) {
        this.statisticsModuel = Preconditions.checkNotNull(statisticsModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Combines the app-wide repositories and app id with this user's permissions controller
        // and company manager.
        this.statisticsPresenterProvider =
            StatisticsPresenter_Factory.create(
                MembersInjectors.<StatisticsPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public StatisticsPresenter statisticsPresenter() {
        // Each call builds a new presenter.
        return statisticsPresenterProvider.get();
      }
    }

    private final class RoleComponentImpl implements RoleComponent {
      private MembersInjector<RoleActivity> roleActivityMembersInjector;

      private Provider<RolePresenter> rolePresenterProvider;

      private final RoleModule roleModule;

      private RoleComponentImpl(RoleModule roleModuleParam) {
        this.roleModule = Preconditions.checkNotNull(roleModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.roleActivityMembersInjector =
            RoleActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Unlike the role-create and authority presenters, this one takes no user id.
        this.rolePresenterProvider =
            RolePresenter_Factory.create(
                MembersInjectors.<RolePresenter>noOp(),
                DaggerMainApplicationComponent.this.authRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider);
      }

      @Override
      public void inject(RoleActivity ac) {
        roleActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(RoleFragment fragment) {
        MembersInjectors.<RoleFragment>noOp().injectMembers(fragment);
      }

      @Override
      public RolePresenter providesRolePresenter() {
        // A new presenter is returned on every call.
        return rolePresenterProvider.get();
      }
    }

    private final class AddTeamComponentImpl implements AddTeamComponent {
      private MembersInjector<AddTeamActivity> addTeamActivityMembersInjector;

      private Provider<AddTeamPresenter> addTeamPresenterProvider;

      private final AddTeamModule addTeamModule;

      private final ActivityModule activityModule;

      /**
       * Both modules are required, and a null for either throws before initialize() runs.
       */
      private AddTeamComponentImpl(
          AddTeamModule addTeamModuleParam, ActivityModule activityModuleParam) {
        this.addTeamModule = Preconditions.checkNotNull(addTeamModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.addTeamActivityMembersInjector =
            AddTeamActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // Depends only on the system-management repository. A new instance is built per get().
        this.addTeamPresenterProvider =
            AddTeamPresenter_Factory.create(
                MembersInjectors.<AddTeamPresenter>noOp(),
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      @Override
      public void inject(AddTeamActivity ac) {
        addTeamActivityMembersInjector.injectMembers(ac);
      }

      @Override
      public void inject(AddTeamFragment fragment) {
        MembersInjectors.<AddTeamFragment>noOp().injectMembers(fragment);
      }

      @Override
      public AddTeamPresenter providesAddTeamPresenter() {
        // A new presenter is returned on every call.
        return addTeamPresenterProvider.get();
      }
    }

// out: P16     /**
// out: P16      * Has no inject methods. The presenter is obtained through presenter(), and its team id comes
// out: P16      * from the module given at construction.
// out: P16      */
// out: P16     private final class AddEditScheduleDutyModeComponentImpl
// out: P16         implements AddEditScheduleDutyModeComponent {
// out: P16       private Provider<Long> provideTeamIdProvider;

// out: P16       private Provider<AddEditScheduleModePresenter> addEditScheduleModePresenterProvider;

// out: P16       private final AddEditScheduleModeModule addEditScheduleModeModule;

// out: P16       private AddEditScheduleDutyModeComponentImpl(
// out: P16           AddEditScheduleModeModule addEditScheduleModeModuleParam) {
// out: P16         // The module must be non-null because the team id provider is built from it.
// out: P16         this.addEditScheduleModeModule = Preconditions.checkNotNull(addEditScheduleModeModuleParam);
// out: P16         initialize();
// out: P16       }

// out: P16       @SuppressWarnings("unchecked")
// out: P16       private void initialize() {
// out: P16         // Not memoized, so the module is asked for the team id again each time a presenter is
// out: P16         // created.
// out: P16         this.provideTeamIdProvider =
// out: P16             AddEditScheduleModeModule_ProvideTeamIdFactory.create(addEditScheduleModeModule);
// out: P16         // Reads provideTeamIdProvider, which must be assigned on the line above first. Without a
// out: P16         // DoubleCheck wrapper, every presenter() call builds a new presenter.
// out: P16         this.addEditScheduleModePresenterProvider =
// out: P16             AddEditScheduleModePresenter_Factory.create(
// out: P16                 MembersInjectors.<AddEditScheduleModePresenter>noOp(),
// out: P16                 provideTeamIdProvider,
// out: P16                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
// out: P16       }

// out: P16       @Override
// out: P16       public AddEditScheduleModePresenter presenter() {
// out: P16         return addEditScheduleModePresenterProvider.get();
// out: P16       }
// out: P16     }

    /**
     * Screen component for adding a company. It needs an ActivityModule because its presenter
     * takes a FragmentManager.
     */
    private final class AddCompanyComponentImpl implements AddCompanyComponent {
      private final AddCompanyModule addCompanyModule;

      private final ActivityModule activityModule;

      private Provider<AddCompanyPresenter> addCompanyPresenterProvider;

      private MembersInjector<AddCompanyActivity> addCompanyActivityMembersInjector;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      /**
       * Both modules are checked for null here, so a missing module fails at construction with a
       * NullPointerException and not later inside a provider.
       */
      private AddCompanyComponentImpl(AddCompanyModule addCompanyModule, ActivityModule activityModule) {
        this.addCompanyModule = Preconditions.checkNotNull(addCompanyModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      /**
       * The fragment manager provider is assigned before the presenter factory, because the
       * factory captures the provider reference at create time and would otherwise keep null.
       */
      private void initialize() {
        this.addCompanyActivityMembersInjector = AddCompanyActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // DoubleCheck caches the first FragmentManager, so this component hands out one instance
        // for its whole life, even across threads.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // The presenter factory is not wrapped in DoubleCheck, so every get() builds a new
        // presenter. The arguments must follow the presenter constructor's parameter order.
        this.addCompanyPresenterProvider = AddCompanyPresenter_Factory.create(MembersInjectors.noOp(), DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, this.provideSupportFragmentManagerProvider, UserComponentImpl.this.providePermissionsControllerProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideAppIdProvider, UserComponentImpl.this.provideUserIdProvider, UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public AddCompanyPresenter providesAddCompanyPresenter() {
        return addCompanyPresenterProvider.get();
      }

      @Override
      public void inject(AddCompanyActivity activity) {
        addCompanyActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(AddCompanyFragment addCompanyFragment) {
        MembersInjectors.<AddCompanyFragment>noOp().injectMembers(addCompanyFragment);
      }
    }

// out: P11     /**
// out: P11      * Screen component for adding a defect. It builds its own repositories on top of the root data
// out: P11      * sources.
// out: P11      */
// out: P11     private final class DefectAddComponentImpl implements DefectAddComponent {
// out: P11       private final DefectAddModule defectAddModule;

// out: P11       private Provider<DefectRepository> defectRepositoryProvider;

// out: P11       private Provider<ObjectModelRepository> objectModelRepositoryProvider;

// out: P11       private Provider<DefectAddPresenter> defectAddPresenterProvider;

// out: P11       private MembersInjector<DefectAddActivity> defectAddActivityMembersInjector;

// out: P11       private DefectAddComponentImpl(DefectAddModule defectAddModule) {
// out: P11         this.defectAddModule = Preconditions.checkNotNull(defectAddModule);
// out: P11         initialize();
// out: P11       }

// out: P11       /**
// out: P11        * The object model and defect repository providers are created before the presenter factory
// out: P11        * that captures them.
// out: P11        */
// out: P11       private void initialize() {
// out: P11         this.defectAddActivityMembersInjector = DefectAddActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
// out: P11         this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(DaggerMainApplicationComponent.this.providesObjectModeLocalProvider, DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
// out: P11         // Remote comes first and local second here. Both are DefectDataSource, so swapping them
// out: P11         // still compiles but wires each source into the other's slot.
// out: P11         this.defectRepositoryProvider = DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider, DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
// out: P11         // Mixes user-scoped providers (stations, company, user id) with root ones. Neither
// out: P11         // repository above is cached, so each new presenter gets fresh repository instances.
// out: P11         this.defectAddPresenterProvider = DefectAddPresenter_Factory.create(MembersInjectors.noOp(), stationsRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, provideCompanyManagerProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, provideUserIdProvider, objectModelRepositoryProvider, defectRepositoryProvider, DaggerMainApplicationComponent.this.rxBusProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.phyNodeRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
// out: P11       }

// out: P11       @Override
// out: P11       public DefectAddPresenter DefectAddPresenter() {
// out: P11         return defectAddPresenterProvider.get();
// out: P11       }

// out: P11       @Override
// out: P11       public void inject(DefectAddFragment defectAddFragment) {
// out: P11         MembersInjectors.<DefectAddFragment>noOp().injectMembers(defectAddFragment);
// out: P11       }

// out: P11       @Override
// out: P11       public void inject(DefectAddActivity activity) {
// out: P11         defectAddActivityMembersInjector.injectMembers(activity);
// out: P11       }
// out: P11     }

// out: P07     /**
// out: P07      * Screen component for a device's maintenance records. The device id and station id come from
// out: P07      * the module.
// out: P07      */
// out: P07     private final class DeviceMaintainRecordComponentImpl implements DeviceMaintainRecordComponent {
// out: P07       private final DeviceMaintainRecordModule deviceMaintainRecordModule;

// out: P07       private Provider<Long> providesDevIdProvider;

// out: P07       private Provider<Long> providesStationProvider;

// out: P07       private Provider<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterProvider;

// out: P07       private DeviceMaintainRecordComponentImpl(DeviceMaintainRecordModule deviceMaintainRecordModule) {
// out: P07         this.deviceMaintainRecordModule = Preconditions.checkNotNull(deviceMaintainRecordModule);
// out: P07         initialize();
// out: P07       }

// out: P07       private void initialize() {
// out: P07         // Module factories call into the module on every get(), so the presenter sees whatever the
// out: P07         // module returns at that moment.
// out: P07         this.providesDevIdProvider = DeviceMaintainRecordModule_ProvidesDevIdFactory.create(deviceMaintainRecordModule);
// out: P07         this.providesStationProvider = DeviceMaintainRecordModule_ProvidesStationFactory.create(deviceMaintainRecordModule);
// out: P07         // The device id and station providers are both Long. Their order must match the presenter
// out: P07         // constructor, or the ids are silently exchanged.
// out: P07         this.deviceMaintainRecordPresenterProvider = DeviceMaintainRecordPresenter_Factory.create(MembersInjectors.noOp(), providesDevIdProvider, providesStationProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider);
// out: P07       }

// out: P07       @Override
// out: P07       public DeviceMaintainRecordPresenter preseter() {
// out: P07         return deviceMaintainRecordPresenterProvider.get();
// out: P07       }
// out: P07     }

    /**
     * Screen component for sending feedback. It uses the user's id, company and permissions.
     */
    private final class FeedbackComponentImpl implements FeedbackComponent {
      private final FeedbackModule feedbackModule;

      private Provider<FeedbackPresenter> feedbackPresenterProvider;

      private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

      private FeedbackComponentImpl(FeedbackModule feedbackModule) {
        this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
        initialize();
      }

      private void initialize() {
        this.feedbackActivityMembersInjector = FeedbackActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The user id and permissions providers come from the enclosing user component, so
        // feedback is always tied to the user that component was built for.
        this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(MembersInjectors.noOp(), provideUserIdProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.feedbackRepositoryProvider, provideCompanyManagerProvider, providePermissionsControllerProvider);
      }

      @Override
      public void inject(FeedbackFragment feedbackFragment) {
        MembersInjectors.<FeedbackFragment>noOp().injectMembers(feedbackFragment);
      }

      @Override
      public void inject(FeedbackActivity activity) {
        feedbackActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public FeedbackPresenter FeedbackPresenter() {
        return feedbackPresenterProvider.get();
      }
    }

// out: P09     /**
// out: P09      * Screen component for handling a work order. It relies on the user-scoped work order
// out: P09      * repository and check-in helper.
// out: P09      */
// out: P09     private final class OrderDisposeCommponentImpl implements OrderDisposeCommponent {
// out: P09       private final OrderDisposeModule orderDisposeModule;

// out: P09       private Provider<OrderDisposePresenter> orderDisposePresenterProvider;

// out: P09       private MembersInjector<OrderDisposeActivity> orderDisposeActivityMembersInjector;

// out: P09       private OrderDisposeCommponentImpl(OrderDisposeModule orderDisposeModule) {
// out: P09         this.orderDisposeModule = Preconditions.checkNotNull(orderDisposeModule);
// out: P09         initialize();
// out: P09       }

// out: P09       private void initialize() {
// out: P09         this.orderDisposeActivityMembersInjector = OrderDisposeActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
// out: P09         // The presenter receives user-scoped providers, so it works only with the work orders of
// out: P09         // the enclosing user.
// out: P09         this.orderDisposePresenterProvider = OrderDisposePresenter_Factory.create(MembersInjectors.noOp(), workOrderRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, checkInUtilsProvider, provideUserIdProvider, provideCompanyManagerProvider);
// out: P09       }

// out: P09       @Override
// out: P09       public OrderDisposePresenter OrderDisposePresenter() {
// out: P09         return orderDisposePresenterProvider.get();
// out: P09       }

// out: P09       @Override
// out: P09       public void inject(OrderDisposeFragment orderDisposeFragment) {
// out: P09         MembersInjectors.<OrderDisposeFragment>noOp().injectMembers(orderDisposeFragment);
// out: P09       }

// out: P09       @Override
// out: P09       public void inject(OrderDisposeActivity activity) {
// out: P09         orderDisposeActivityMembersInjector.injectMembers(activity);
// out: P09       }
// out: P09     }

    /**
     * Screen component for tool inspection.
     */
    private final class ToolInspectionComponentImpl implements ToolInspectionComponent {
      private final ToolInspectionModule toolInspectionModule;

      private final ActivityModule activityModule;

      private Provider<ToolInspectionPresenter> toolInspectionPresenterProvider;

      private MembersInjector<ToolsInspectionActivity> toolsInspectionActivityMembersInjector;

      private ToolInspectionComponentImpl(ToolInspectionModule toolInspectionModule, ActivityModule activityModule) {
        this.toolInspectionModule = Preconditions.checkNotNull(toolInspectionModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      private void initialize() {
        // The presenter takes no dependencies, so this factory just builds a new instance on each
        // get().
        this.toolInspectionPresenterProvider = ToolInspectionPresenter_Factory.create(MembersInjectors.noOp());
        this.toolsInspectionActivityMembersInjector = ToolsInspectionActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
      }

      @Override
      public ToolInspectionPresenter providesToolInspectionPresenter() {
        return toolInspectionPresenterProvider.get();
      }

      @Override
      public void inject(ToolInspectionFragment toolInspectionFragment) {
        MembersInjectors.<ToolInspectionFragment>noOp().injectMembers(toolInspectionFragment);
      }

      @Override
      public void inject(ToolsInspectionActivity activity) {
        toolsInspectionActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Screen component for adding a maintenance entry. Type id, type name, device type, device id
     * and station id all come from the module.
     */
    private final class DeviceMaintenanceAddComponentImpl implements DeviceMaintenanceAddComponent {
      private final DeviceMaintenanceAddModule deviceMaintenanceAddModule;

      private final ActivityModule activityModule;

      private Provider<Integer> providesTypeIdProvider;

      private Provider<String> providesTypeNameProvider;

      private Provider<Integer> providesDevTypeProvider;

      private Provider<Long> providesDevIDProvider;

      private Provider<Long> providesStationIdProvider;

      private Provider<DeviceMaintenanceAddPresenter> deviceMaintenanceAddPresenterProvider;

      private DeviceMaintenanceAddComponentImpl(DeviceMaintenanceAddModule deviceMaintenanceAddModule, ActivityModule activityModule) {
        this.deviceMaintenanceAddModule = Preconditions.checkNotNull(deviceMaintenanceAddModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      /**
       * All five module providers are assigned before the presenter factory that captures them.
       */
      private void initialize() {
        this.providesTypeIdProvider = DeviceMaintenanceAddModule_ProvidesTypeIdFactory.create(deviceMaintenanceAddModule);
        this.providesTypeNameProvider = DeviceMaintenanceAddModule_ProvidesTypeNameFactory.create(deviceMaintenanceAddModule);
        this.providesDevTypeProvider = DeviceMaintenanceAddModule_ProvidesDevTypeFactory.create(deviceMaintenanceAddModule);
        this.providesDevIDProvider = DeviceMaintenanceAddModule_ProvidesDevIDFactory.create(deviceMaintenanceAddModule);
        this.providesStationIdProvider = DeviceMaintenanceAddModule_ProvidesStationIdFactory.create(deviceMaintenanceAddModule);
        // The type id and device type are both Integer, and the device id and station id are both
        // Long. Each pair must stay in the presenter constructor's order, since a swap still
        // compiles.
        this.deviceMaintenanceAddPresenterProvider = DeviceMaintenanceAddPresenter_Factory.create(MembersInjectors.noOp(), providesTypeIdProvider, providesTypeNameProvider, providesDevTypeProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, provideUserIdProvider, providesDevIDProvider, providesStationIdProvider);
      }

      @Override
      public DeviceMaintenanceAddPresenter presenter() {
        return deviceMaintenanceAddPresenterProvider.get();
      }
    }

    private final class DeviceMaintenanceComponentImpl implements DeviceMaintenanceComponent {
      private Provider<Long> getDevIDProvider;

      private Provider<Integer> getDevTypeProvider;

      private Provider<DeviceMaintenancePresenter> deviceMaintenancePresenterProvider;

      private final DeviceMaintenanceModule deviceMaintenanceModule;

      private Provider<Long> providesStationIdProvider;

      private DeviceMaintenanceComponentImpl(DeviceMaintenanceModule deviceMaintenanceModule) {
        // Rejects a null module before initialize runs, since the three module factories there
        // read it.
        this.deviceMaintenanceModule = Preconditions.checkNotNull(deviceMaintenanceModule);
        initialize();
      }

      private void initialize() {
        // The three module providers must be assigned before the presenter factory below reads
        // them. Moving this block after it would hand null providers to the factory.
        this.getDevIDProvider = DeviceMaintenanceModule_GetDevIDFactory.create(deviceMaintenanceModule);
        this.getDevTypeProvider = DeviceMaintenanceModule_GetDevTypeFactory.create(deviceMaintenanceModule);
        this.providesStationIdProvider = DeviceMaintenanceModule_ProvidesStationIdFactory.create(deviceMaintenanceModule);
        // Arguments are positional and must match the presenter constructor order. The device ID
        // and the station ID are both Provider<Long>, so swapping them still compiles and silently
        // passes the wrong value.
        this.deviceMaintenancePresenterProvider =
            DeviceMaintenancePresenter_Factory.create(
                    MembersInjectors.<DeviceMaintenancePresenter>noOp(), getDevIDProvider, getDevTypeProvider, providesStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public DeviceMaintenancePresenter presenter() {
        return deviceMaintenancePresenterProvider.get();
      }
    }

// out: P09     /**
// out: P09      * Its child components draw all their bindings from the user and application components.
// out: P09      */
// out: P09     private final class WorkorderManagerComponentImpl implements WorkorderManagerComponent {
// out: P09       private final WorkorderManagerModule workorderManagerModule;

// out: P09       private WorkorderManagerComponentImpl(WorkorderManagerModule workorderManagerModule) {
// out: P09         // A null module fails here with NullPointerException when the component is created, rather
// out: P09         // than at first use.
// out: P09         this.workorderManagerModule = Preconditions.checkNotNull(workorderManagerModule);
// out: P09       }

// out: P09       @Override
// out: P09       public OrderListComponent orderListComponent() {
// out: P09         // Each call returns a new child component, so anything cached inside one child is not
// out: P09         // shared with another.
// out: P09         return new OrderListComponentImpl();
// out: P09       }

// out: P09       @Override
// out: P09       public OrderControlComponent orderControlComponent() {
// out: P09         return new OrderControlComponentImpl();
// out: P09       }

// out: P09       @Override
// out: P09       public WorkOrderStatisticsComponent WorkOrderStatisticsComponent() {
// out: P09         return new WorkOrderStatisticsComponentImpl();
// out: P09       }

// out: P09       private final class OrderListComponentImpl implements OrderListComponent {
// out: P09         private Provider<OrderListPresenter> orderListPresenterProvider;

// out: P09         private OrderListComponentImpl() {
// out: P09           initialize();
// out: P09         }

// out: P09         private void initialize() {
// out: P09           // Built once per OrderListComponentImpl. Each providesOrderListPresenter call still
// out: P09           // yields a new presenter because this provider is not cached.
// out: P09           this.orderListPresenterProvider =
// out: P09               OrderListPresenter_Factory.create(
// out: P09                   MembersInjectors.<OrderListPresenter>noOp(),
// out: P09                   UserComponentImpl.this.workOrderRepositoryProvider,
// out: P09                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P09                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P09                   UserComponentImpl.this.provideUserIdProvider,
// out: P09                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P09                   DaggerMainApplicationComponent.this.sysManRepositoryProvider);
// out: P09         }

// out: P09         @Override
// out: P09         public void inject(WorkorderManagerActivity activity) {
// out: P09           // Delegates to the injector held by the enclosing user component, so activities injected
// out: P09           // through any OrderListComponentImpl share that one injector instance.
// out: P09           UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
// out: P09         }

// out: P09         @Override
// out: P09         public OrderListPresenter providesOrderListPresenter() {
// out: P09           return orderListPresenterProvider.get();
// out: P09         }
// out: P09       }

// out: P09       private final class OrderControlComponentImpl implements OrderControlComponent {
// out: P09         private Provider<OrderControlPresenter> orderControlPresenterProvider;

// out: P09         private OrderControlComponentImpl() {
// out: P09           initialize();
// out: P09         }

// out: P09         private void initialize() {
// out: P09           // The no-op members injector means the presenter receives nothing beyond construction;
// out: P09           // this factory takes no other dependencies.
// out: P09           this.orderControlPresenterProvider =
// out: P09               OrderControlPresenter_Factory.create(
// out: P09                   MembersInjectors.<OrderControlPresenter>noOp());
// out: P09         }

// out: P09         @Override
// out: P09         public OrderControlPresenter orderControlPresenter() {
// out: P09           return orderControlPresenterProvider.get();
// out: P09         }
// out: P09       }

// out: P09       private final class WorkOrderStatisticsComponentImpl implements WorkOrderStatisticsComponent {
// out: P09         /**
// out: P09          * The module is created here rather than passed in, so the accessor takes no argument and
// out: P09          * every component instance uses its own module.
// out: P09          */
// out: P09         private final WorkOrderStatisticsModule workOrderStatisticsModule =
// out: P09             new WorkOrderStatisticsModule();

// out: P09         private Provider providesBeanProvider;

// out: P09         private Provider<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterProvider;

// out: P09         private WorkOrderStatisticsComponentImpl() {
// out: P09           initialize();
// out: P09         }

// out: P09         private void initialize() {
// out: P09           // Unlike the event select and defect chart beans, this binding is not wrapped in
// out: P09           // DoubleCheck, so every WorkOrderStatisticsPresenter built here gets a fresh bean from
// out: P09           // the module.
// out: P09           this.providesBeanProvider =
// out: P09               WorkOrderStatisticsModule_ProvidesBeanFactory.create(workOrderStatisticsModule);
// out: P09           this.workOrderStatisticsPresenterProvider =
// out: P09               WorkOrderStatisticsPresenter_Factory.create(
// out: P09                   MembersInjectors.<WorkOrderStatisticsPresenter>noOp(),
// out: P09                   UserComponentImpl.this.workOrderRepositoryProvider,
// out: P09                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P09                   DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P09                   providesBeanProvider,
// out: P09                   UserComponentImpl.this.provideUserIdProvider,
// out: P09                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P09                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
// out: P09         }

// out: P09         @Override
// out: P09         public WorkOrderStatisticsPresenter presenter() {
// out: P09           // Each call builds a new presenter, and each presenter gets a new bean from the module.
// out: P09           return workOrderStatisticsPresenterProvider.get();
// out: P09         }
// out: P09       }
// out: P09     }

    private final class McuInfoComponentImpl implements McuInfoComponent {
      private final McuInfoModule mcuInfoModule;

      private MembersInjector<McuInfoActivity> mcuInfoActivityMembersInjector;

      private Provider<Long> provideMcuInfoIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<Long> providesStationIdProvider;

      private McuInfoComponentImpl(McuInfoModule mcuInfoModule) {
        // Rejects a null module before initialize builds the module-backed ID and workspace
        // providers from it.
        this.mcuInfoModule = Preconditions.checkNotNull(mcuInfoModule);
        initialize();
      }

      private void initialize() {
        // This injector mixes application-wide providers with the user component's permission and
        // company providers. Because McuInfoComponentImpl is an inner class of UserComponentImpl,
        // it always has a user component to draw them from.
        this.mcuInfoActivityMembersInjector =
            McuInfoActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        // These module providers are read by the child components created through the accessors
        // below. Because they are set in the constructor, they are in place before any child can
        // exist.
        this.provideMcuInfoIdProvider = McuInfoModule_ProvideMcuInfoIdFactory.create(mcuInfoModule);
        this.provideWorkspaceProvider = McuInfoModule_ProvideWorkspaceFactory.create(mcuInfoModule);
        this.providesStationIdProvider = McuInfoModule_ProvidesStationIdFactory.create(mcuInfoModule);
      }

      @Override
      public void inject(McuInfoActivity mcuInfoActivity) {
        mcuInfoActivityMembersInjector.injectMembers(mcuInfoActivity);
      }

      @Override
      public McuRealDataComponent mcuRealDataComponent() {
        return new McuRealDataComponentImpl();
      }

      @Override
      public McuPropertiesComponent mcuPropertiesComponent() {
        return new McuPropertiesComponentImpl();
      }

      @Override
      public McuBusinessComponent mcuBusinessComponent() {
        return new McuBusinessComponentImpl();
      }

      private final class McuRealDataComponentImpl implements McuRealDataComponent {
        private Provider<McuRealDataPresenter> mcuRealDataPresenterProvider;

        private McuRealDataComponentImpl() {
          initialize();
        }

        private void initialize() {
            // The MCU info ID and the station ID are both Provider<Long>. Their positions must
            // follow the McuRealDataPresenter constructor, or the two values are exchanged with no
            // compile error.
            this.mcuRealDataPresenterProvider =
                    McuRealDataPresenter_Factory.create(
                            MembersInjectors.<McuRealDataPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            McuInfoComponentImpl.this.provideWorkspaceProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                            DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                            DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                            McuInfoComponentImpl.this.providesStationIdProvider,
                            UserComponentImpl.this.provideUserProvider,
                            UserComponentImpl.this.provideCompanyManagerProvider,
                            UserComponentImpl.this.providePermissionsControllerProvider);
        }

        @Override
        public McuRealDataPresenter presenter() {
          return mcuRealDataPresenterProvider.get();
        }
      }

      private final class McuPropertiesComponentImpl implements McuPropertiesComponent {
        private Provider<McuPropertiesPresenter> mcuPropertiesPresenterProvider;

        private McuPropertiesComponentImpl() {
          initialize();
        }

        private void initialize() {
            this.mcuPropertiesPresenterProvider =
                    McuPropertiesPresenter_Factory.create(
                            MembersInjectors.<McuPropertiesPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider);
        }

        @Override
        public McuPropertiesPresenter presenter() {
          return mcuPropertiesPresenterProvider.get();
        }
      }

      private final class McuBusinessComponentImpl implements McuBusinessComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<McuBusinessPresenter> mcuBusinessPresenterProvider;

        private McuBusinessComponentImpl() {
          initialize();
        }

        private void initialize() {
            // Assigned before the presenter factory reads it. The repository factory is not
            // cached, so each McuBusinessPresenter gets its own DefectRepository built from the
            // two shared data sources.
            this.defectRepositoryProvider =
                    DefectRepository_Factory.create(
                            DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                            DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
            this.mcuBusinessPresenterProvider =
                    McuBusinessPresenter_Factory.create(
                            MembersInjectors.<McuBusinessPresenter>noOp(),
                            McuInfoComponentImpl.this.provideMcuInfoIdProvider,
                            DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                            DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                            this.defectRepositoryProvider,
                            UserComponentImpl.this.provideCompanyManagerProvider,
                            DaggerMainApplicationComponent.this.qiniuServiceProvider,
                            McuInfoComponentImpl.this.providesStationIdProvider);
        }

        @Override
        public McuBusinessPresenter presenter() {
          return mcuBusinessPresenterProvider.get();
        }
      }
    }

// out: P10     private final class EventHistoryComponentImpl implements EventHistoryComponent {
// out: P10       private final EventHistoryModule eventHistoryModule;

// out: P10       private MembersInjector<EventHistoryActivity> eventHistoryActivityMembersInjector;

// out: P10       private EventHistoryComponentImpl(EventHistoryModule eventHistoryModule) {
// out: P10         this.eventHistoryModule = Preconditions.checkNotNull(eventHistoryModule);
// out: P10         initialize();
// out: P10       }

// out: P10       private void initialize() {
// out: P10         this.eventHistoryActivityMembersInjector =
// out: P10             EventHistoryActivity_MembersInjector.create(
// out: P10                 DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P10                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P10                 DaggerMainApplicationComponent.this.rxBusProvider);
// out: P10       }

// out: P10       @Override
// out: P10       public void inject(EventHistoryActivity activity) {
// out: P10         eventHistoryActivityMembersInjector.injectMembers(activity);
// out: P10       }

// out: P10       @Override
// out: P10       public EventSelectComponent getEventSelectComponent(EventSelectModule module) {
// out: P10         // Each call wraps the given module in a new component, which rejects a null module at
// out: P10         // construction.
// out: P10         return new EventSelectComponentImpl(module);
// out: P10       }

// out: P10       @Override
// out: P10       public EventStatComponent getEventStatComponent(EventStatModule module) {
// out: P10         return new EventStatComponentImpl(module);
// out: P10       }

// out: P10       private final class EventStatComponentImpl implements EventStatComponent {
// out: P10         private final EventStatModule eventStatModule;

// out: P10         private Provider<EventStatPresenter> eventStatPresenterProvider;

// out: P10         private EventStatComponentImpl(EventStatModule eventStatModule) {
// out: P10           this.eventStatModule = Preconditions.checkNotNull(eventStatModule);
// out: P10           initialize();
// out: P10         }

// out: P10         private void initialize() {
// out: P10           // A new bean factory is passed directly and is not cached, so each EventStatPresenter
// out: P10           // receives its own EventStatBean. This presenter takes the Context provider, whereas the
// out: P10           // select presenter takes the Application provider.
// out: P10           this.eventStatPresenterProvider =
// out: P10               EventStatPresenter_Factory.create(
// out: P10                   MembersInjectors.<EventStatPresenter>noOp(),
// out: P10                   EventStatBean_Factory.create(),
// out: P10                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P10                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P10                   UserComponentImpl.this.eventsRepositoryProvider,
// out: P10                   UserComponentImpl.this.provideUserIdProvider,
// out: P10                   DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
// out: P10                   DaggerMainApplicationComponent.this.contextProvider);
// out: P10         }

// out: P10         @Override
// out: P10         public EventStatPresenter getChartPresenter() {
// out: P10           return eventStatPresenterProvider.get();
// out: P10         }
// out: P10       }

// out: P10       private final class EventSelectComponentImpl implements EventSelectComponent {
// out: P10         private final EventSelectModule eventSelectModule;

// out: P10         private Provider<EventSelectBean> providesEventSelectBeanProvider;

// out: P10         private Provider<EventSelectPresenter> eventSelectPresenterProvider;

// out: P10         private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
// out: P10           this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);
// out: P10           initialize();
// out: P10         }

// out: P10         private void initialize() {
// out: P10           // DoubleCheck caches the first EventSelectBean, so every presenter built by this
// out: P10           // component instance shares one bean. Each getEventSelectComponent call creates a new
// out: P10           // component with its own bean. Removing the wrapper would give each presenter a separate
// out: P10           // bean.
// out: P10           this.providesEventSelectBeanProvider =
// out: P10               DoubleCheck.provider(
// out: P10                   EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));
// out: P10           // The presenter provider is not cached, so each presenter() call builds a new
// out: P10           // EventSelectPresenter, but all of them receive the single bean cached above.
// out: P10           this.eventSelectPresenterProvider =
// out: P10               EventSelectPresenter_Factory.create(
// out: P10                   MembersInjectors.<EventSelectPresenter>noOp(),
// out: P10                   providesEventSelectBeanProvider,
// out: P10                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P10                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P10                   UserComponentImpl.this.eventsRepositoryProvider,
// out: P10                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P10                   UserComponentImpl.this.provideUserIdProvider,
// out: P10                   DaggerMainApplicationComponent.this.provideApplicationProvider);
// out: P10         }

// out: P10         @Override
// out: P10         public EventSelectPresenter presenter() {
// out: P10           return eventSelectPresenterProvider.get();
// out: P10         }
// out: P10       }
// out: P10     }

// out: P11     private final class DefectManagerComponentImpl implements DefectManagerComponent {
// out: P11       private final DefectManagerModule defectManagerModule;

// out: P11       private MembersInjector<DefectManagerActivity> defectManagerActivityMembersInjector;

// out: P11       private Provider<DefectChartBean> provideDefectChartBeanProvider;

// out: P11       private DefectManagerComponentImpl(DefectManagerModule defectManagerModule) {
// out: P11         this.defectManagerModule = Preconditions.checkNotNull(defectManagerModule);
// out: P11         initialize();
// out: P11       }

// out: P11       private void initialize() {
// out: P11         this.defectManagerActivityMembersInjector =
// out: P11             DefectManagerActivity_MembersInjector.create(
// out: P11                 DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P11                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P11                 DaggerMainApplicationComponent.this.rxBusProvider,
// out: P11                 UserComponentImpl.this.providesBadgeNumberManagerProvider);
// out: P11         // Cached per DefectManagerComponentImpl instance, like the event select bean, so repeated
// out: P11         // requests within one component see one DefectChartBean.
// out: P11         this.provideDefectChartBeanProvider =
// out: P11             DoubleCheck.provider(
// out: P11                 DefectManagerModule_ProvideDefectChartBeanFactory.create(defectManagerModule));
// out: P11       }

// out: P11       @Override
// out: P11       public void inject(DefectManagerActivity activity) {
// out: P11         defectManagerActivityMembersInjector.injectMembers(activity);
// out: P11       }

// out: P11       @Override
// out: P11       public DefectQueryComponent defectQueryComponent(DefectQueryModule defectQueryModule) {
// out: P11         return new DefectQueryComponentImpl(defectQueryModule);
// out: P11       }

// out: P11       @Override
// out: P11       public DefectChartComponent defectChartComponent() {
// out: P11         return new DefectChartComponentImpl();
// out: P11       }

// out: P11       private final class DefectQueryComponentImpl implements DefectQueryComponent {
// out: P11         private final DefectQueryModule defectQueryModule;

// out: P11         private Provider<DefectRepository> defectRepositoryProvider;

// out: P11         private Provider<ObjectModelRepository> objectModelRepositoryProvider;

// out: P11         private Provider<DefectQueryPresenter> defectQueryPresenterProvider;

// out: P11         private MembersInjector<DefectQueryFragment> defectQueryFragmentMembersInjector;

// out: P11         private DefectQueryComponentImpl(DefectQueryModule defectQueryModule) {
// out: P11           // Fails with NullPointerException when the component is built, not later when a provider
// out: P11           // first reads the module.
// out: P11           this.defectQueryModule = Preconditions.checkNotNull(defectQueryModule);
// out: P11           initialize();
// out: P11         }

// out: P11         @SuppressWarnings("unchecked")
// out: P11         private void initialize() {
// out: P11           // Both arguments are Provider<DefectDataSource>, so swapping remote and local would
// out: P11           // still compile. The order must match the repository's create signature: remote first,
// out: P11           // then local.
// out: P11           this.defectRepositoryProvider = DefectRepository_Factory.create(
// out: P11               defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
// out: P11           // This order is the reverse of the defect repository: local first, then remote. Check
// out: P11           // ObjectModelRepository_Factory.create before reordering.
// out: P11           this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
// out: P11               providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
// out: P11           // noOp() because the presenter has no injected fields of its own. The remaining
// out: P11           // arguments are positional and must follow the factory's create order. Several share a
// out: P11           // type (the Long user id is one), so a reorder may not be caught at compile time.
// out: P11           this.defectQueryPresenterProvider = DefectQueryPresenter_Factory.create(
// out: P11               MembersInjectors.<DefectQueryPresenter>noOp(),
// out: P11               defectRepositoryProvider,
// out: P11               stationsRepositoryProvider,
// out: P11               DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P11               provideUserIdProvider,
// out: P11               DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P11               provideCompanyManagerProvider,
// out: P11               objectModelRepositoryProvider,
// out: P11               providePermissionsControllerProvider);
// out: P11           // The fragment gets field injection for the data dictionary and the RxBus. Its presenter
// out: P11           // comes separately through Presenter().
// out: P11           this.defectQueryFragmentMembersInjector =
// out: P11               DefectQueryFragment_MembersInjector.create(
// out: P11                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P11                   DaggerMainApplicationComponent.this.rxBusProvider);
// out: P11         }

// out: P11         /**
// out: P11          * The name keeps its capital P because it must match the DefectQueryComponent interface.
// out: P11          * Each call goes to the unscoped factory rather than returning a cached presenter.
// out: P11          */
// out: P11         @Override
// out: P11         public DefectQueryPresenter Presenter() {
// out: P11           return defectQueryPresenterProvider.get();
// out: P11         }

// out: P11         @Override
// out: P11         public void inject(DefectQueryFragment fragment) {
// out: P11           defectQueryFragmentMembersInjector.injectMembers(fragment);
// out: P11         }
// out: P11       }

// out: P11       private final class DefectChartComponentImpl implements DefectChartComponent {
// out: P11         private Provider<DefectRepository> defectRepositoryProvider;

// out: P11         private Provider<ObjectModelRepository> objectModelRepositoryProvider;

// out: P11         private Provider<DefectChartPresenter> defectChartPresenterProvider;

// out: P11         private DefectChartComponentImpl() {

// out: P11           initialize();
// out: P11         }

// out: P11         @SuppressWarnings("unchecked")
// out: P11         private void initialize() {
// out: P11           // Same wiring as the query component, but this is a separate factory instance, so the
// out: P11           // two components share nothing through it.
// out: P11           this.defectRepositoryProvider = DefectRepository_Factory.create(
// out: P11               defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
// out: P11           this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
// out: P11               providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
// out: P11           // Ten positional arguments. The order here differs from the query presenter (stations
// out: P11           // before the defect repository), so copy-pasting between the two would misroute
// out: P11           // same-typed providers.
// out: P11           this.defectChartPresenterProvider = DefectChartPresenter_Factory.create(
// out: P11               MembersInjectors.<DefectChartPresenter>noOp(),
// out: P11               stationsRepositoryProvider,
// out: P11               defectRepositoryProvider,
// out: P11               provideCompanyManagerProvider,
// out: P11               DefectManagerComponentImpl.this.provideDefectChartBeanProvider,
// out: P11               DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P11               DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P11               provideUserIdProvider,
// out: P11               objectModelRepositoryProvider,
// out: P11               providePermissionsControllerProvider);
// out: P11         }

// out: P11         @Override
// out: P11         public DefectChartPresenter presenter() {
// out: P11           return defectChartPresenterProvider.get();
// out: P11         }
// out: P11       }
// out: P11     }

    private final class DeviceInfoComponentImpl implements DeviceInfoComponent {
      private final DeviceInfoModule deviceInfoModule;

      private Provider<Integer> provideDevTypeProvider;

      private Provider<Long> provideDevIdProvider;

      private Provider<Integer> provideWorkspaceProvider;

      private Provider<Long> providesStationIdProvider;

      /**
       * All three child components read device type, id, workspace and station id from this one
       * module instance.
       */
      private DeviceInfoComponentImpl(DeviceInfoModule deviceInfoModule) {
        this.deviceInfoModule = Preconditions.checkNotNull(deviceInfoModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Unwrapped module factories: every get() calls the DeviceInfoModule method again instead
        // of caching the first value.
        this.provideDevTypeProvider = DeviceInfoModule_ProvideDevTypeFactory.create(deviceInfoModule);
        this.provideDevIdProvider = DeviceInfoModule_ProvideDevIdFactory.create(deviceInfoModule);
        this.provideWorkspaceProvider = DeviceInfoModule_ProvideWorkspaceFactory.create(deviceInfoModule);
        this.providesStationIdProvider = DeviceInfoModule_ProvidesStationIdFactory.create(deviceInfoModule);
      }

      @Override
      public DevicePropertiesComponent devicePropertiesComponent() {
        return new DevicePropertiesComponentImpl();
      }

      @Override
      public DeviceRealDataComponent deviceRealDataComponent() {
        return new DeviceRealDataComponentImpl();
      }

      @Override
      public DeviceBusinessComponent deviceMaintenanceComponent() {
        return new DeviceBusinessComponentImpl();
      }

      private final class DevicePropertiesComponentImpl implements DevicePropertiesComponent {
        private Provider<DevicePropertiesPresenter> devicePropertiesPresenterProvider;

        private DevicePropertiesComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Device type (Integer) comes before device id (Long). The business presenter uses the
          // opposite order. The differing types mean a swap fails to compile rather than
          // misrouting.
          this.devicePropertiesPresenterProvider = DevicePropertiesPresenter_Factory.create(
              MembersInjectors.<DevicePropertiesPresenter>noOp(),
              provideDevTypeProvider,
              provideDevIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.qiniuServiceProvider);
        }

        @Override
        public DevicePropertiesPresenter presenter() {
          return devicePropertiesPresenterProvider.get();
        }
      }

      private final class DeviceRealDataComponentImpl implements DeviceRealDataComponent {
        private Provider<DeviceRealDataPresenter> deviceRealDataPresenterProvider;

        private DeviceRealDataComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Twelve positional arguments mixing device-level, user-level and application-level
          // providers. Keep the order aligned with DeviceRealDataPresenter_Factory.create.
          this.deviceRealDataPresenterProvider = DeviceRealDataPresenter_Factory.create(
              MembersInjectors.<DeviceRealDataPresenter>noOp(),
              provideDevTypeProvider,
              provideDevIdProvider,
              provideWorkspaceProvider,
              provideUserProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.realDataRepositoryProvider,
              providesStationIdProvider,
              providePermissionsControllerProvider,
              provideCompanyManagerProvider,
              DaggerMainApplicationComponent.this.measRepositoryProvider);
        }

        @Override
        public DeviceRealDataPresenter presenter() {
          return deviceRealDataPresenterProvider.get();
        }
      }

      private final class DeviceBusinessComponentImpl implements DeviceBusinessComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<DeviceBusinessPresenter> deviceBusinessPresenterProvider;

        private DeviceBusinessComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Its own unscoped defect repository factory, independent of the defect manager's.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // Device id comes first here, then type, then station id.
          this.deviceBusinessPresenterProvider = DeviceBusinessPresenter_Factory.create(
              MembersInjectors.<DeviceBusinessPresenter>noOp(),
              provideDevIdProvider,
              provideDevTypeProvider,
              providesStationIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              defectRepositoryProvider,
              provideCompanyManagerProvider);
        }

        @Override
        public DeviceBusinessPresenter presenter() {
          return deviceBusinessPresenterProvider.get();
        }
      }
    }

// out: P06     private final class StationComponentV2Impl implements StationComponentV2 {
// out: P06       private final StationModuleV2 stationModuleV2;

// out: P06       private Provider<Long> provideStationIdProvider;

// out: P06       private MembersInjector<PhotovoltaicStationBasicFragment>
// out: P06           photovoltaicStationBasicFragmentMembersInjector;

// out: P06       private Provider<Integer> provideWorkspaceProvider;

// out: P06       /**
// out: P06        * Checks the module for null before initialize(), which passes it to the station id and
// out: P06        * workspace factories.
// out: P06        */
// out: P06       private StationComponentV2Impl(StationModuleV2 stationModuleV2) {
// out: P06         this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
// out: P06         initialize();
// out: P06       }

// out: P06       @SuppressWarnings("unchecked")
// out: P06       private void initialize() {
// out: P06         // The API URL string comes from the application graph. Company manager and permissions
// out: P06         // come from the enclosing user component.
// out: P06         this.photovoltaicStationBasicFragmentMembersInjector =
// out: P06             PhotovoltaicStationBasicFragment_MembersInjector.create(
// out: P06                 provideCompanyManagerProvider,
// out: P06                 providePermissionsControllerProvider,
// out: P06                 DaggerMainApplicationComponent.this.provideApiUrlProvider);
// out: P06         // DoubleCheck caches the first value for the life of this component, so the module method
// out: P06         // runs at most once per StationComponentV2Impl, even across threads.
// out: P06         this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
// out: P06         this.provideWorkspaceProvider = DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
// out: P06       }

// out: P06       @Override
// out: P06       public void inject(PhotovoltaicAnalyzeFragment photovoltaicFragment) {
// out: P06         // The fragment has no injectable members. This method exists only to satisfy the
// out: P06         // StationComponentV2 interface.
// out: P06         MembersInjectors.<PhotovoltaicAnalyzeFragment>noOp().injectMembers(photovoltaicFragment);
// out: P06       }

// out: P06       @Override
// out: P06       public void inject(PhotovoltaicStationBasicFragment photovoltaicStationBasicFragment) {
// out: P06         photovoltaicStationBasicFragmentMembersInjector
// out: P06             .injectMembers(photovoltaicStationBasicFragment);
// out: P06       }

// out: P06       @Override
// out: P06       public StationBasicComponent stationBasicComponent() {
// out: P06         return new StationBasicComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public com.jalnolin.application.station.v2.assets.StationAssetsComponent stationAssetsComponent() {
// out: P06         return new v2_assets_StationAssetsComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public StationMcuComponent stationMcuComponent() {
// out: P06         return new v2_assets_mcu_StationMcuComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public StationGraphComponent stationGraphComponent(ActivityModule activityModule) {
// out: P06         return new StationGraphComponentImpl(activityModule);
// out: P06       }

// out: P06       @Override
// out: P06       public StationVideoComponent stationVideoComponent() {
// out: P06         return new StationVideoComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public StationCircuitComponent stationCircuitComponent() {
// out: P06         return new v2_assets_circuit_StationCircuitComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public StationVideoReadyComponent stationVideoReadyComponent() {
// out: P06         return new StationVideoReadyComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public PrivateVideoComponent privateVideoComponent() {
// out: P06         return new PrivateVideoComponentImpl();
// out: P06       }

// out: P06       @Override
// out: P06       public StationDaHuaVideoComponennt dahuaVideoComponent() {
// out: P06         return new StationDaHuaVideoComponenntImpl();
// out: P06       }

// out: P06       private final class PrivateVideoComponentImpl implements PrivateVideoComponent {
// out: P06         private Provider<PrivateVideoPresenter> privateVideoPresenterProvider;

// out: P06         private PrivateVideoComponentImpl() {

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // Explicitly takes the station component's cached station id, not a per-child copy.
// out: P06           this.privateVideoPresenterProvider = PrivateVideoPresenter_Factory.create(
// out: P06               MembersInjectors.<PrivateVideoPresenter>noOp(),
// out: P06               DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P06               StationComponentV2Impl.this.provideStationIdProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public PrivateVideoPresenter presenter() {
// out: P06           return privateVideoPresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       private final class StationDaHuaVideoComponenntImpl implements StationDaHuaVideoComponennt {
// out: P06         private Provider<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterProvider;

// out: P06         private StationDaHuaVideoComponenntImpl() {

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // The presenter has no constructor dependencies, only the no-op members injector.
// out: P06           this.stationDaHuaVideoPresenterProvider = StationDaHuaVideoPresenter_Factory.create(
// out: P06               MembersInjectors.<StationDaHuaVideoPresenter>noOp());
// out: P06         }

// out: P06         @Override
// out: P06         public StationDaHuaVideoPresenter presenter() {
// out: P06           return stationDaHuaVideoPresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
// out: P06         /**
// out: P06          * Shadows the outer component's field of the same name. Unqualified uses inside this
// out: P06          * class, and inside StationVideoComponentImpl below, resolve to this one.
// out: P06          */
// out: P06         private Provider<Long> provideStationIdProvider;

// out: P06         private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

// out: P06         private StationVideoReadyComponentImpl() {

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // A second DoubleCheck over the same module. It caches independently of the outer
// out: P06           // component, so the module method can run once more for each ready component.
// out: P06           this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.stationVideoReadyPresenterProvider = StationVideoReadyPresenter_Factory.create(
// out: P06               MembersInjectors.<StationVideoReadyPresenter>noOp(),
// out: P06               provideStationIdProvider,
// out: P06               DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P06               DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P06               provideCompanyManagerProvider,
// out: P06               providePermissionsControllerProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public StationVideoReadyPresenter presenter() {
// out: P06           return stationVideoReadyPresenterProvider.get();
// out: P06         }

// out: P06         /**
// out: P06          * Each call creates a new video component bound to this ready component's station id.
// out: P06          */
// out: P06         @Override
// out: P06         public StationVideoComponent stationVideoComponent() {
// out: P06           return new StationVideoComponentImpl();
// out: P06         }

// out: P06         private final class StationVideoComponentImpl implements StationVideoComponent {
// out: P06           private Provider<StationVideoPresenter> stationVideoPresenterProvider;

// out: P06           private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

// out: P06           private StationVideoComponentImpl() {

// out: P06             initialize();
// out: P06           }

// out: P06           @SuppressWarnings("unchecked")
// out: P06           private void initialize() {
// out: P06             // Qualifiers select between same-named fields. The station id comes from the ready
// out: P06             // component's cache, and the stations repository comes from the user component.
// out: P06             this.stationVideoPresenterProvider = StationVideoPresenter_Factory.create(
// out: P06                 MembersInjectors.<StationVideoPresenter>noOp(),
// out: P06                 StationVideoReadyComponentImpl.this.provideStationIdProvider,
// out: P06                 UserComponentImpl.this.stationsRepositoryProvider,
// out: P06                 DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P06                 provideCompanyManagerProvider,
// out: P06                 providePermissionsControllerProvider,
// out: P06                 DaggerMainApplicationComponent.this.provideApplicationProvider);
// out: P06             // No dependencies besides the no-op members injector.
// out: P06             this.stationVideo48PresenterProvider = StationVideo48Presenter_Factory.create(
// out: P06                 MembersInjectors.<StationVideo48Presenter>noOp());
// out: P06           }

// out: P06           @Override
// out: P06           public StationVideoPresenter presenter() {
// out: P06             return stationVideoPresenterProvider.get();
// out: P06           }

// out: P06           /**
// out: P06            * presenter48() and presenter() use separate factories. Obtaining one never constructs
// out: P06            * the other.
// out: P06            */
// out: P06           @Override
// out: P06           public StationVideo48Presenter presenter48() {
// out: P06             return stationVideo48PresenterProvider.get();
// out: P06           }
// out: P06         }
// out: P06       }

// out: P06       private final class v2_assets_circuit_StationCircuitComponentImpl implements StationCircuitComponent {
// out: P06         private Provider<MainContainer> providesMainContainerProvider;

// out: P06         private final MainModule mainModule;

// out: P06         private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

// out: P06         private v2_assets_circuit_StationCircuitComponentImpl() {
// out: P06           this.mainModule = new MainModule();

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           this.providesMainContainerProvider =
// out: P06               DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06           // Uses StationComponentV2Impl's providers rather than local ones. The cached station id
// out: P06           // and workspace therefore outlive this component and are shared with other users of
// out: P06           // those providers.
// out: P06           this.stationCircuitPresenterProvider =
// out: P06               StationCircuitPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationCircuitPresenter>noOp(),
// out: P06                   StationComponentV2Impl.this.provideStationIdProvider,
// out: P06                   DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P06                   StationComponentV2Impl.this.provideWorkspaceProvider,
// out: P06                   providesMainContainerProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public StationCircuitPresenter presenter() {
// out: P06           return stationCircuitPresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       /**
// out: P06        * Backs the station overview screen. Its presenter draws on all three levels:
// out: P06        * application-wide repositories, user-level managers and station-level values.
// out: P06        */
// out: P06       private final class StationBasicComponentImpl implements StationBasicComponent {
// out: P06         private final MainModule mainModule;

// out: P06         private Provider<Long> provideStationIdProvider;

// out: P06         private Provider<Integer> provideWorkspaceProvider;

// out: P06         private Provider<StationBasicContainer> provideStationBasicContainerProvider;

// out: P06         private Provider<DefectRepository> defectRepositoryProvider;

// out: P06         private Provider<MainContainer> providesMainContainerProvider;

// out: P06         private Provider<StationBasicPresenter> stationBasicPresenterProvider;

// out: P06         private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

// out: P06         /**
// out: P06          * A fresh MainModule per component instance. Any MainContainer cached below is therefore
// out: P06          * private to this component and is not shared with sibling components.
// out: P06          */
// out: P06         private StationBasicComponentImpl() {
// out: P06           this.mainModule = new MainModule();

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // DoubleCheck caches the first value for the lifetime of this component. Each child
// out: P06           // wraps the same module method in its own DoubleCheck, so the value is cached once per
// out: P06           // child rather than once per station.
// out: P06           this.provideStationIdProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideStationIdFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideWorkspaceProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideWorkspaceFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideStationBasicContainerProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideStationBasicContainerFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           // Deliberately left unwrapped. Every presenter built here gets a new DefectRepository
// out: P06           // over the two shared application-level data sources.
// out: P06           this.defectRepositoryProvider =
// out: P06               DefectRepository_Factory.create(
// out: P06                   DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
// out: P06                   DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
// out: P06           this.providesMainContainerProvider =
// out: P06               DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06           // This factory captures the provider references passed to it at this point. Every field
// out: P06           // it uses must already be assigned above, and the outer components' fields must be set
// out: P06           // before this constructor runs. Without DoubleCheck, each presenter() call builds a new
// out: P06           // presenter.
// out: P06           this.stationBasicPresenterProvider =
// out: P06               StationBasicPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationBasicPresenter>noOp(),
// out: P06                   provideStationIdProvider,
// out: P06                   provideWorkspaceProvider,
// out: P06                   DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P06                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
// out: P06                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P06                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P06                   DaggerMainApplicationComponent.this.providePicassoProvider,
// out: P06                   provideStationBasicContainerProvider,
// out: P06                   DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P06                   DaggerMainApplicationComponent.this.realDataRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.demandRepositoryProvider,
// out: P06                   defectRepositoryProvider,
// out: P06                   UserComponentImpl.this.eventsRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
// out: P06                   UserComponentImpl.this.provideUserIdProvider,
// out: P06                   DaggerMainApplicationComponent.this.measRepositoryProvider,
// out: P06                   providesMainContainerProvider);
// out: P06           // Injects the historical-data and measurement repositories into a view instance. Nothing
// out: P06           // else on IUPowerPointView is filled in here.
// out: P06           this.iUPowerPointViewMembersInjector =
// out: P06               IUPowerPointView_MembersInjector.create(
// out: P06                   DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.measRepositoryProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(IUPowerPointView iuPowerPointView) {
// out: P06           iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
// out: P06         }

// out: P06         /**
// out: P06          * No-op injector. These fragments receive no members from this component and must obtain
// out: P06          * their presenter through presenter().
// out: P06          */
// out: P06         @Override
// out: P06         public void inject(StationVideoFragment fragment) {
// out: P06           MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationGraphFragment fragment) {
// out: P06           MembersInjectors.<StationGraphFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationAssetsFragment fragment) {
// out: P06           MembersInjectors.<StationAssetsFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationBasicFragment fragmentReplace) {
// out: P06           MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
// out: P06         }

// out: P06         /**
// out: P06          * Returns a new StationBasicPresenter on every call, because the provider is not cached.
// out: P06          * Callers that need one instance across calls must keep the result themselves.
// out: P06          */
// out: P06         @Override
// out: P06         public StationBasicPresenter presenter() {
// out: P06           return stationBasicPresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       /**
// out: P06        * Assets screen component. It caches its own station id, workspace and MainContainer and
// out: P06        * lends them to the circuit and MCU components nested inside it.
// out: P06        */
// out: P06       private final class v2_assets_StationAssetsComponentImpl
// out: P06           implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
// out: P06         private final MainModule mainModule;

// out: P06         private Provider<Long> provideStationIdProvider;

// out: P06         private Provider<Integer> provideWorkspaceProvider;

// out: P06         private Provider<MainContainer> providesMainContainerProvider;

// out: P06         private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

// out: P06         private v2_assets_StationAssetsComponentImpl() {
// out: P06           this.mainModule = new MainModule();

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           this.provideStationIdProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideStationIdFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideWorkspaceProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideWorkspaceFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.providesMainContainerProvider =
// out: P06               DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06           this.stationAssetsPresenterProvider =
// out: P06               StationAssetsPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationAssetsPresenter>noOp(),
// out: P06                   provideStationIdProvider,
// out: P06                   provideWorkspaceProvider,
// out: P06                   DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P06                   DaggerMainApplicationComponent.this.realDataRepositoryProvider,
// out: P06                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P06                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P06                   providesMainContainerProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public StationAssetsPresenter presenter() {
// out: P06           return stationAssetsPresenterProvider.get();
// out: P06         }

// out: P06         /**
// out: P06          * A new child component is created on every call, so its cached MainContainer is not
// out: P06          * reused between calls.
// out: P06          */
// out: P06         @Override
// out: P06         public StationCircuitComponent stationCircuitComponent() {
// out: P06           return new v2_assets_circuit_StationCircuitComponentImpl();
// out: P06         }

// out: P06         @Override
// out: P06         public StationMcuComponent stationMcuComponent() {
// out: P06           return new v2_assets_mcu_StationMcuComponentImpl();
// out: P06         }

// out: P06         /**
// out: P06          * Nested under the assets component. It reuses the assets component's mainModule,
// out: P06          * station-id provider and workspace provider, so it sees the same cached station values as
// out: P06          * the assets presenter.
// out: P06          */
// out: P06         private final class v2_assets_circuit_StationCircuitComponentImpl
// out: P06             implements StationCircuitComponent {
// out: P06           private Provider<MainContainer> providesMainContainerProvider;

// out: P06           private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

// out: P06           private v2_assets_circuit_StationCircuitComponentImpl() {
// out: P06             initialize();
// out: P06           }

// out: P06           @SuppressWarnings("unchecked")
// out: P06           private void initialize() {
// out: P06             // The module is shared with the enclosing assets component, but this DoubleCheck is
// out: P06             // separate. Whether the two cached MainContainers are the same object depends on what
// out: P06             // MainModule returns.
// out: P06             this.providesMainContainerProvider =
// out: P06                 DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06             // Argument order must match the factory's parameter list. Here dataDictRepository
// out: P06             // comes before the workspace, unlike in the MCU component.
// out: P06             this.stationCircuitPresenterProvider =
// out: P06                 StationCircuitPresenter_Factory.create(
// out: P06                     MembersInjectors.<StationCircuitPresenter>noOp(),
// out: P06                     provideStationIdProvider,
// out: P06                     DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                     DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P06                     provideWorkspaceProvider,
// out: P06                     providesMainContainerProvider);
// out: P06           }

// out: P06           @Override
// out: P06           public StationCircuitPresenter presenter() {
// out: P06             return stationCircuitPresenterProvider.get();
// out: P06           }
// out: P06         }

// out: P06         private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
// out: P06           private Provider<MainContainer> providesMainContainerProvider;

// out: P06           private Provider<StationMcuPresenter> stationMcuPresenterProvider;

// out: P06           private v2_assets_mcu_StationMcuComponentImpl() {
// out: P06             initialize();
// out: P06           }

// out: P06           @SuppressWarnings("unchecked")
// out: P06           private void initialize() {
// out: P06             this.providesMainContainerProvider =
// out: P06                 DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06             this.stationMcuPresenterProvider =
// out: P06                 StationMcuPresenter_Factory.create(
// out: P06                     MembersInjectors.<StationMcuPresenter>noOp(),
// out: P06                     provideStationIdProvider,
// out: P06                     DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                     provideWorkspaceProvider,
// out: P06                     providesMainContainerProvider);
// out: P06           }

// out: P06           @Override
// out: P06           public StationMcuPresenter presenter() {
// out: P06             return stationMcuPresenterProvider.get();
// out: P06           }
// out: P06         }
// out: P06       }

// out: P06       /**
// out: P06        * Station-level MCU variant. It has the same wiring as the nested one, except that it owns
// out: P06        * its MainModule and takes station values from the station component.
// out: P06        */
// out: P06       private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
// out: P06         private final MainModule mainModule;

// out: P06         private Provider<MainContainer> providesMainContainerProvider;

// out: P06         private Provider<StationMcuPresenter> stationMcuPresenterProvider;

// out: P06         private v2_assets_mcu_StationMcuComponentImpl() {
// out: P06           this.mainModule = new MainModule();

// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           this.providesMainContainerProvider =
// out: P06               DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06           this.stationMcuPresenterProvider =
// out: P06               StationMcuPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationMcuPresenter>noOp(),
// out: P06                   StationComponentV2Impl.this.provideStationIdProvider,
// out: P06                   DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                   StationComponentV2Impl.this.provideWorkspaceProvider,
// out: P06                   providesMainContainerProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public StationMcuPresenter presenter() {
// out: P06           return stationMcuPresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       /**
// out: P06        * Has no module of its own. Both presenters are built unscoped, so each presenter() or
// out: P06        * presenter48() call yields a new instance.
// out: P06        */
// out: P06       private final class StationVideoComponentImpl implements StationVideoComponent {
// out: P06         private Provider<StationVideoPresenter> stationVideoPresenterProvider;

// out: P06         private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

// out: P06         private StationVideoComponentImpl() {
// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // The Application provider is passed through, which gives the video presenter
// out: P06           // application context rather than an activity.
// out: P06           this.stationVideoPresenterProvider =
// out: P06               StationVideoPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationVideoPresenter>noOp(),
// out: P06                   StationComponentV2Impl.this.provideStationIdProvider,
// out: P06                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.videoResponseProvider,
// out: P06                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P06                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P06                   DaggerMainApplicationComponent.this.provideApplicationProvider);
// out: P06           // The 48 presenter takes no dependencies beyond its no-op members injector.
// out: P06           this.stationVideo48PresenterProvider =
// out: P06               StationVideo48Presenter_Factory.create(
// out: P06                   MembersInjectors.<StationVideo48Presenter>noOp());
// out: P06         }

// out: P06         @Override
// out: P06         public StationVideoPresenter presenter() {
// out: P06           return stationVideoPresenterProvider.get();
// out: P06         }

// out: P06         @Override
// out: P06         public StationVideo48Presenter presenter48() {
// out: P06           return stationVideo48PresenterProvider.get();
// out: P06         }
// out: P06       }

// out: P06       /**
// out: P06        * Graph screen component. It is the only station child that also receives graph id and
// out: P06        * element id from stationModuleV2.
// out: P06        */
// out: P06       private final class StationGraphComponentImpl implements StationGraphComponent {
// out: P06         private final ActivityModule activityModule;

// out: P06         private Provider<Long> provideStationIdProvider;

// out: P06         private Provider<Integer> provideGraphIdProvider;

// out: P06         private Provider<Integer> provideElementIdProvider;

// out: P06         private Provider<Integer> provideWorkspaceProvider;

// out: P06         private Provider<StationGraphPresenter> stationGraphPresenterProvider;

// out: P06         /**
// out: P06          * A null ActivityModule fails here at construction with a NullPointerException, before any
// out: P06          * provider is built.
// out: P06          */
// out: P06         private StationGraphComponentImpl(ActivityModule activityModule) {
// out: P06           this.activityModule = Preconditions.checkNotNull(activityModule);
// out: P06           initialize();
// out: P06         }

// out: P06         @SuppressWarnings("unchecked")
// out: P06         private void initialize() {
// out: P06           // The four station values each get their own DoubleCheck in this component. Repeated
// out: P06           // reads within one graph component therefore return the same boxed values.
// out: P06           this.provideStationIdProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideStationIdFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideGraphIdProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideGraphIdFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideElementIdProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideElementIdFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           this.provideWorkspaceProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideWorkspaceFactory.create(
// out: P06                       StationComponentV2Impl.this.stationModuleV2));
// out: P06           // Fifteen positional providers. Station id (Long) and the graph id, element id and
// out: P06           // workspace providers (Integer) sit next to each other, so swapping the three Integer
// out: P06           // providers would still compile.
// out: P06           this.stationGraphPresenterProvider =
// out: P06               StationGraphPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationGraphPresenter>noOp(),
// out: P06                   provideStationIdProvider,
// out: P06                   provideGraphIdProvider,
// out: P06                   provideElementIdProvider,
// out: P06                   provideWorkspaceProvider,
// out: P06                   DaggerMainApplicationComponent.this.provideGraphUrlProvider,
// out: P06                   UserComponentImpl.this.provideUserIdProvider,
// out: P06                   DaggerMainApplicationComponent.this.provideAppIdProvider,
// out: P06                   DaggerMainApplicationComponent.this.applicationConfigProvider,
// out: P06                   DaggerMainApplicationComponent.this.graphRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P06                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P06                   DaggerMainApplicationComponent.this.measRepositoryProvider,
// out: P06                   DaggerMainApplicationComponent.this.gdbResponseProvider,
// out: P06                   UserComponentImpl.this.provideCompanyManagerProvider);
// out: P06         }

// out: P06         @Override
// out: P06         public StationGraphPresenter presenter() {
// out: P06           return stationGraphPresenterProvider.get();
// out: P06         }
// out: P06       }
// out: P06     }

// out: P16     private final class ScheduleReComponentImpl implements ScheduleReComponent {
// out: P16       private final ScheduleRePresenterModule scheduleRePresenterModule;

// out: P16       private Provider providesViewProvider;

// out: P16       private Provider<ScheduleRePresenter> scheduleRePresenterProvider;

// out: P16       private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

// out: P16       private MembersInjector<ScheduleReActivity> scheduleReActivityMembersInjector;

// out: P16       /**
// out: P16        * A null ScheduleRePresenterModule throws immediately, before initialize() runs.
// out: P16        */
// out: P16       private ScheduleReComponentImpl(ScheduleRePresenterModule scheduleRePresenterModule) {
// out: P16         this.scheduleRePresenterModule = Preconditions.checkNotNull(scheduleRePresenterModule);
// out: P16         initialize();
// out: P16       }

// out: P16       private void initialize() {
// out: P16         // Must be assigned before scheduleRePresenterProvider, because the presenter factory
// out: P16         // captures this provider reference when it is created.
// out: P16         this.providesViewProvider =
// out: P16             ScheduleRePresenterModule_ProvidesViewFactory.create(scheduleRePresenterModule);
// out: P16         this.scheduleRePresenterProvider =
// out: P16             ScheduleRePresenter_Factory.create(
// out: P16                 providesViewProvider,
// out: P16                 DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P16                 UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                 UserComponentImpl.this.providePermissionsControllerProvider,
// out: P16                 UserComponentImpl.this.provideUserIdProvider);
// out: P16         // Depends on scheduleRePresenterProvider being set just above. The activity receives a
// out: P16         // provider of the presenter, not a presenter built at injection time.
// out: P16         this.scheduleReActivityMembersInjector =
// out: P16             ScheduleReActivity_MembersInjector.create(
// out: P16                 DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P16                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P16                 scheduleRePresenterProvider);
// out: P16         // Needs no view provider and is not part of the activity's injector. It is reached only
// out: P16         // through presenter().
// out: P16         this.scheduleCheckInPresenterProvider =
// out: P16             ScheduleCheckInPresenter_Factory.create(
// out: P16                 UserComponentImpl.this.provideUserProvider,
// out: P16                 DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                 DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
// out: P16                 DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
// out: P16                 UserComponentImpl.this.provideCompanyManagerProvider);
// out: P16       }

// out: P16       @Override
// out: P16       public void inject(ScheduleReActivity scheduleReActivity) {
// out: P16         scheduleReActivityMembersInjector.injectMembers(scheduleReActivity);
// out: P16       }

// out: P16       @Override
// out: P16       public ScheduleCheckInPresenter presenter() {
// out: P16         // Each call goes back to the factory, and nothing here caches the result between calls.
// out: P16         return scheduleCheckInPresenterProvider.get();
// out: P16       }

// out: P16       /**
// out: P16        * Every call builds a new child component that runs its own initialize(). Presenters
// out: P16        * obtained from two calls therefore never share a provider.
// out: P16        */
// out: P16       @Override
// out: P16       public ScheduleTeamComponent scheduleTeamComponent() {
// out: P16         return new ScheduleTeamComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public TeamContentComponent teamContentComponent() {
// out: P16         return new TeamContentComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public ScheduleEditComponent scheduleEditComponent() {
// out: P16         return new ScheduleEditComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public EditContentComponent editContentComponent() {
// out: P16         return new EditContentComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public SchedulePersonalComponent schedulePersonalComponent() {
// out: P16         return new SchedulePersonalComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public PersonalContentComponent personalContentComponent() {
// out: P16         return new PersonalContentComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public ScheduleStationComponent scheduleStationComponent() {
// out: P16         return new ScheduleStationComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public StationContentComponent stationContentComponent() {
// out: P16         return new StationContentComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public ScheduleTimeComponent scheduleTimeComponent() {
// out: P16         return new ScheduleTimeComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public TimeContentComponent timeContentComponent() {
// out: P16         return new TimeContentComponentImpl();
// out: P16       }

// out: P16       private final class ScheduleTeamComponentImpl implements ScheduleTeamComponent {
// out: P16         private Provider<ScheduleTeamPresenter> scheduleTeamPresenterProvider;

// out: P16         private ScheduleTeamComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           // A no-op members injector means the presenter gets all its dependencies through the
// out: P16           // constructor, with nothing injected into fields afterwards. The same holds for every
// out: P16           // sibling content component below.
// out: P16           this.scheduleTeamPresenterProvider =
// out: P16               ScheduleTeamPresenter_Factory.create(
// out: P16                   MembersInjectors.<ScheduleTeamPresenter>noOp(),
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P16                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                   UserComponentImpl.this.provideUserIdProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public ScheduleTeamPresenter presenter() {
// out: P16           return scheduleTeamPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       /**
// out: P16        * Unlike the other schedule children, this one and TimeContentComponentImpl need no
// out: P16        * providers from any enclosing component.
// out: P16        */
// out: P16       private final class TeamContentComponentImpl implements TeamContentComponent {
// out: P16         private Provider<TeamContentPresenter> teamContentPresenterProvider;

// out: P16         private TeamContentComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           // The factory takes only the no-op injector, so this presenter is built with no
// out: P16           // repository or user dependencies.
// out: P16           this.teamContentPresenterProvider =
// out: P16               TeamContentPresenter_Factory.create(MembersInjectors.<TeamContentPresenter>noOp());
// out: P16         }

// out: P16         @Override
// out: P16         public TeamContentPresenter presenter() {
// out: P16           return teamContentPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class ScheduleEditComponentImpl implements ScheduleEditComponent {
// out: P16         private Provider<ScheduleEditPresenter> scheduleEditPresenterProvider;

// out: P16         private ScheduleEditComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.scheduleEditPresenterProvider =
// out: P16               ScheduleEditPresenter_Factory.create(
// out: P16                   MembersInjectors.<ScheduleEditPresenter>noOp(),
// out: P16                   DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public ScheduleEditPresenter presenter() {
// out: P16           return scheduleEditPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       /**
// out: P16        * Depends only on the schedule repository. This also holds for
// out: P16        * StationContentComponentImpl.
// out: P16        */
// out: P16       private final class EditContentComponentImpl implements EditContentComponent {
// out: P16         private Provider<EditContentPresenter> editContentPresenterProvider;

// out: P16         private EditContentComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.editContentPresenterProvider =
// out: P16               EditContentPresenter_Factory.create(
// out: P16                   MembersInjectors.<EditContentPresenter>noOp(),
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public EditContentPresenter presenter() {
// out: P16           return editContentPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       /**
// out: P16        * Has the same inputs as ScheduleEditComponentImpl plus the user id, which is passed first
// out: P16        * after the no-op injector. The argument order must match the presenter factory's
// out: P16        * parameter order, because several arguments share provider types only by accident of
// out: P16        * naming.
// out: P16        */
// out: P16       private final class SchedulePersonalComponentImpl implements SchedulePersonalComponent {
// out: P16         private Provider<SchedulePersonalPresenter> schedulePersonalPresenterProvider;

// out: P16         private SchedulePersonalComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.schedulePersonalPresenterProvider =
// out: P16               SchedulePersonalPresenter_Factory.create(
// out: P16                   MembersInjectors.<SchedulePersonalPresenter>noOp(),
// out: P16                   UserComponentImpl.this.provideUserIdProvider,
// out: P16                   DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public SchedulePersonalPresenter presenter() {
// out: P16           return schedulePersonalPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class PersonalContentComponentImpl implements PersonalContentComponent {
// out: P16         private Provider<PersonalContentPresenter> personalContentPresenterProvider;

// out: P16         private PersonalContentComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.personalContentPresenterProvider =
// out: P16               PersonalContentPresenter_Factory.create(
// out: P16                   MembersInjectors.<PersonalContentPresenter>noOp(),
// out: P16                   UserComponentImpl.this.provideUserIdProvider,
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public PersonalContentPresenter presenter() {
// out: P16           return personalContentPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class ScheduleStationComponentImpl implements ScheduleStationComponent {
// out: P16         private Provider<ScheduleStationPresenter> scheduleStationPresenterProvider;

// out: P16         private ScheduleStationComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.scheduleStationPresenterProvider =
// out: P16               ScheduleStationPresenter_Factory.create(
// out: P16                   MembersInjectors.<ScheduleStationPresenter>noOp(),
// out: P16                   DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public ScheduleStationPresenter presenter() {
// out: P16           return scheduleStationPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class StationContentComponentImpl implements StationContentComponent {
// out: P16         private Provider<StationContentPresenter> stationContentPresenterProvider;

// out: P16         private StationContentComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.stationContentPresenterProvider =
// out: P16               StationContentPresenter_Factory.create(
// out: P16                   MembersInjectors.<StationContentPresenter>noOp(),
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public StationContentPresenter presenter() {
// out: P16           return stationContentPresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class ScheduleTimeComponentImpl implements ScheduleTimeComponent {
// out: P16         private Provider<ScheduleTimePresenter> scheduleTimePresenterProvider;

// out: P16         private ScheduleTimeComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.scheduleTimePresenterProvider =
// out: P16               ScheduleTimePresenter_Factory.create(
// out: P16                   MembersInjectors.<ScheduleTimePresenter>noOp(),
// out: P16                   UserComponentImpl.this.providePermissionsControllerProvider,
// out: P16                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P16                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
// out: P16                   DaggerMainApplicationComponent.this.sysManRepositoryProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public ScheduleTimePresenter presenter() {
// out: P16           return scheduleTimePresenterProvider.get();
// out: P16         }
// out: P16       }

// out: P16       private final class TimeContentComponentImpl implements TimeContentComponent {
// out: P16         private Provider<TimeContentPresenter> timeContentPresenterProvider;

// out: P16         private TimeContentComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         private void initialize() {
// out: P16           this.timeContentPresenterProvider =
// out: P16               TimeContentPresenter_Factory.create(MembersInjectors.<TimeContentPresenter>noOp());
// out: P16         }

// out: P16         @Override
// out: P16         public TimeContentPresenter presenter() {
// out: P16           return timeContentPresenterProvider.get();
// out: P16         }
// out: P16       }
// out: P16     }

    /**
     * Builds the message pipeline (delegate, manager, network manager) and injects CoreService.
     * It takes its module from the caller instead of creating one.
     */
    private final class CoreServiceComponentImpl implements CoreServiceComponent {
      private MembersInjector<CoreService> coreServiceMembersInjector;

      private Provider<MessageDelegate> messageDelegateProvider;

// out: P02       private Provider<MessageManager> messageManagerProvider;

// out: P02       private Provider<NetworkManager> networkManagerProvider;

      private Provider<INetworkManager> provideNetworkManagerProvider;

      private final CoreServiceModule coreServiceModule;

      private CoreServiceComponentImpl(CoreServiceModule coreServiceModuleParam) {
        // A null module fails here with a NullPointerException, so it is never stored and
        // initialize() never runs with it.
        this.coreServiceModule = Preconditions.checkNotNull(coreServiceModuleParam);
        initialize();
      }

      private void initialize() {
        // Uses only application-level providers (bus, user manager, preferences). CoreService's
        // injected fields therefore do not depend on the user component, even though this
        // component is nested inside it.
        this.coreServiceMembersInjector =
            CoreService_MembersInjector.create(
                DaggerMainApplicationComponent.this.rxBusProvider,
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.sharedPreferencesProvider);
        // Each factory captures the provider references it is given at create time, so this
        // order matters: messageDelegateProvider must be assigned before it is passed to
        // MessageManager_Factory, and messageManagerProvider before NetworkManager_Factory.
        // Swapping these assignments would hand a null provider to the later factory, and it
        // would fail only when get() is first called.
        this.messageDelegateProvider =
            MessageDelegate_Factory.create(
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                UserComponentImpl.this.providesBadgeNumberManagerProvider);
// out: P02         this.messageManagerProvider =
// out: P02             MessageManager_Factory.create(
// out: P02                 UserComponentImpl.this.provideUserIdProvider,
// out: P02                 DaggerMainApplicationComponent.this.sharedPreferencesProvider,
// out: P02                 DaggerMainApplicationComponent.this.rxBusProvider,
// out: P02                 UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P02                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P02                 messageDelegateProvider);
// out: P02         // Mixes application-level providers (message server URL, user manager, main repository,
// out: P02         // preferences, application, bus) with user-level ones (user context, events repository,
// out: P02         // user database helper). So a NetworkManager built here is tied to the user component
// out: P02         // that created this component.
// out: P02         this.networkManagerProvider =
// out: P02             NetworkManager_Factory.create(
// out: P02                 DaggerMainApplicationComponent.this.provideMsgServerUrlProvider,
// out: P02                 UserComponentImpl.this.provideUserContextProvider,
// out: P02                 DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P02                 DaggerMainApplicationComponent.this.mainRepositoryProvider,
// out: P02                 UserComponentImpl.this.eventsRepositoryProvider,
// out: P02                 DaggerMainApplicationComponent.this.sharedPreferencesProvider,
// out: P02                 messageManagerProvider,
// out: P02                 DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P02                 UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P02                 DaggerMainApplicationComponent.this.rxBusProvider);
// out: P02         // Wraps the constructor-injected NetworkManager through the module's provide method. The
// out: P02         // module instance is the one checked for null in the constructor, so it is never null
// out: P02         // here.
// out: P02         this.provideNetworkManagerProvider =
// out: P02             CoreServiceModule_ProvideNetworkManagerFactory.create(
// out: P02                 coreServiceModule, networkManagerProvider);
      }

      @Override
      public void inject(CoreService coreService) {
        // Uses this component's own injector field, which shadows the outer class field of the
        // same name.
        coreServiceMembersInjector.injectMembers(coreService);
      }

      @Override
      public INetworkManager networkManager() {
        // Nothing in this class caches the value. Each call asks the module factory again, which
        // in turn calls get() on networkManagerProvider.
        return provideNetworkManagerProvider.get();
      }
    }

    /**
     * Requires both a presenter module and an activity module. Either being null fails in the
     * constructor before any provider is wired.
     */
    private final class ProfileComponentImpl implements ProfileComponent {
      private MembersInjector<ProfileActivity> profileActivityMembersInjector;

      /**
       * These three are raw types, so values read from them are unchecked at compile time.
       */
      private MembersInjector profilePresenterMembersInjector;

      private Provider profilePresenterProvider;

      private Provider provideProfileContractViewProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private final ProfilePresenterModule profilePresenterModule;

      private final ActivityModule activityModule;

      private ProfileComponentImpl(
          ProfilePresenterModule profilePresenterModuleParam,
          ActivityModule activityModuleParam) {
        this.profilePresenterModule = Preconditions.checkNotNull(profilePresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      /**
       * The raw-typed fields in this component are passed to typed create methods. Those unchecked
       * conversions are what this suppression covers.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The presenter's own members injector is built first. The presenter factory below
        // captures it when it is created.
        this.profilePresenterMembersInjector = ProfilePresenter_MembersInjector.create();
        // The contract view is supplied by the ProfilePresenterModule instance passed to the
        // constructor. This is why that module is required to be non-null.
        this.provideProfileContractViewProvider = ProfilePresenterModule_ProvideProfileContractViewFactory.create(profilePresenterModule);
        // Memoized per component, so the presenter and anything else here share one
        // FragmentManager taken from this component's ActivityModule.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // Must be assigned before profileActivityMembersInjector is created on the next line. That
        // injector captures this field's current value, so swapping the two lines would hand it
        // null. This factory takes the most dependencies in the class, twelve in a fixed order:
        // injector, view, upload service, fragment manager, user data store, user manager, user
        // id, app id, then the sys-man, company, auth and main sources.
        this.profilePresenterProvider = ProfilePresenter_Factory.create(profilePresenterMembersInjector, provideProfileContractViewProvider, qiniuServiceProvider, provideSupportFragmentManagerProvider, provideUserDataStoreProvider, provideUserManagerProvider, provideUserIdProvider, provideAppIdProvider, sysManRepositoryProvider, provideCompanyManagerProvider, authRepositoryProvider, mainRepositoryProvider);
        // The activity receives the presenter provider as well as the usual user manager and API
        // URL. Each injection therefore calls into the presenter factory above.
        this.profileActivityMembersInjector = ProfileActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider, qiniuServiceProvider, profilePresenterProvider);
      }

      @Override
      public void inject(ProfileActivity activity) {
        this.profileActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Takes no module: everything the activity needs comes from application-level providers, so
     * the component depends on no user-level state.
     */
    private final class ProfileNameComponentImpl implements ProfileNameActivity.ProfileNameComponent {
      private MembersInjector<ProfileNameActivity> profileNameActivityMembersInjector;

      private ProfileNameComponentImpl() {
        initialize();
      }

      private void initialize() {
        this.profileNameActivityMembersInjector =
            ProfileNameActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
      }

      @Override
      public void inject(ProfileNameActivity profileNameActivity) {
        profileNameActivityMembersInjector.injectMembers(profileNameActivity);
      }
    }

    private final class FileManagerComponentImpl implements FileManagerComponent {
      private final FileManagerModule fileManagerModule;

      private final ActivityModule activityModule;

      private Provider<FileManagerPresenter> fileManagerPresenterProvider;

      /**
       * Both modules are checked before initialize() runs, so a null module fails here with a
       * NullPointerException rather than later on the first get(). The same pattern repeats in
       * every screen component below.
       */
      private FileManagerComponentImpl(FileManagerModule fileManagerModuleParam, ActivityModule activityModuleParam) {
        this.fileManagerModule = Preconditions.checkNotNull(fileManagerModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.fileManagerPresenterProvider =
            FileManagerPresenter_Factory.create(MembersInjectors.<FileManagerPresenter>noOp());
      }

      @Override
      public void inject(FileManagerActivity activity) {
        fileManagerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(FileManagerFragment fragment) {
        MembersInjectors.<FileManagerFragment>noOp().injectMembers(fragment);
      }

      @Override
      public FileManagerPresenter presenter() {
        return fileManagerPresenterProvider.get();
      }
    }

// out: P16     private final class TourCheckInComponentImpl implements TourCheckInComponent {
// out: P16       private final TourCheckInPresenterModule tourCheckInPresenterModule;

// out: P16       private final ActivityModule activityModule;

// out: P16       private MembersInjector<TourCheckInActivity> tourCheckInActivityMembersInjector;

// out: P16       private Provider<TourCheckInPresenter> tourCheckInPresenterProvider;

// out: P16       private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

// out: P16       private Provider<Activity> provideActivityProvider;

// out: P16       private TourCheckInComponentImpl(TourCheckInPresenterModule tourCheckInPresenterModuleParam, ActivityModule activityModuleParam) {
// out: P16         this.tourCheckInPresenterModule = Preconditions.checkNotNull(tourCheckInPresenterModuleParam);
// out: P16         this.activityModule = Preconditions.checkNotNull(activityModuleParam);
// out: P16         initialize();
// out: P16       }

// out: P16       @SuppressWarnings("unchecked")
// out: P16       private void initialize() {
// out: P16         this.tourCheckInActivityMembersInjector = TourCheckInActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
// out: P16         this.tourCheckInPresenterProvider = TourCheckInPresenter_Factory.create(MembersInjectors.<TourCheckInPresenter>noOp());
// out: P16         this.scheduleCheckInPresenterProvider = ScheduleCheckInPresenter_Factory.create(provideUserProvider, scheduleRepositoryProvider, provideLocationRepositoryProvider, tourCheckInRepositoryProvider, provideCompanyManagerProvider);
// out: P16         // DoubleCheck memoizes, so every get() on this component returns the same Activity. A
// out: P16         // second component built with another ActivityModule gets its own.
// out: P16         this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
// out: P16       }

// out: P16       @Override
// out: P16       public void inject(TourCheckInActivity activity) {
// out: P16         this.tourCheckInActivityMembersInjector.injectMembers(activity);
// out: P16       }

// out: P16       @Override
// out: P16       public void inject(TourCheckInFragment fragment) {
// out: P16         MembersInjectors.<TourCheckInFragment>noOp().injectMembers(fragment);
// out: P16       }

// out: P16       @Override
// out: P16       public TourCheckInPresenter presenter() {
// out: P16         return this.tourCheckInPresenterProvider.get();
// out: P16       }

// out: P16       @Override
// out: P16       public ScheduleCheckInPresenter scheduleCheckPresenter() {
// out: P16         return this.scheduleCheckInPresenterProvider.get();
// out: P16       }

// out: P16       @Override
// out: P16       public CheckInAddComponent checkInAddComponent() {
// out: P16         return new CheckInAddComponentImpl();
// out: P16       }

// out: P16       @Override
// out: P16       public TourStatisticManagerComponent tourStatisticManagerComponent() {
// out: P16         return new TourStatisticManagerComponentImpl();
// out: P16       }

// out: P16       private final class TourStatisticManagerComponentImpl implements TourStatisticManagerComponent {
// out: P16         @Override
// out: P16         public void inject(TourStatisticManagerFragment fragment) {
// out: P16           // TourStatisticManagerFragment receives no injected members from this call.
// out: P16           MembersInjectors.<TourStatisticManagerFragment>noOp().injectMembers(fragment);
// out: P16         }

// out: P16         /**
// out: P16          * Returns a new subcomponent on every call. The container held by the previous instance is
// out: P16          * not reused.
// out: P16          */
// out: P16         @Override
// out: P16         public TourStatisticTeamComponent tourStatisticTeamComponent() {
// out: P16           return new TourStatisticTeamComponentImpl();
// out: P16         }

// out: P16         @Override
// out: P16         public TourStatisticStationComponent tourStatisticStationComponent() {
// out: P16           return new TourStatisticStationComponentImpl();
// out: P16         }

// out: P16         private final class TourStatisticTeamComponentImpl implements TourStatisticTeamComponent {
// out: P16           private final TourStatisticTeamModule tourStatisticTeamModule;

// out: P16           private Provider<TourStatisticTeamPresenter> tourStatisticTeamPresenterProvider;

// out: P16           private Provider providesContainerProvider;

// out: P16           /**
// out: P16            * The module is created here rather than passed in, so callers cannot substitute it.
// out: P16            * Each component instance has its own module and therefore its own cached container.
// out: P16            */
// out: P16           private TourStatisticTeamComponentImpl() {
// out: P16             this.tourStatisticTeamModule = new TourStatisticTeamModule();
// out: P16             initialize();
// out: P16           }

// out: P16           @SuppressWarnings("unchecked")
// out: P16           private void initialize() {
// out: P16             // The container is memoized per TourStatisticTeamComponentImpl instance. All team
// out: P16             // presenters from one component share it, while a second call to
// out: P16             // tourStatisticTeamComponent() gets a new one.
// out: P16             this.providesContainerProvider = DoubleCheck.provider(TourStatisticTeamModule_ProvidesContainerFactory.create(tourStatisticTeamModule));
// out: P16             this.tourStatisticTeamPresenterProvider =         TourStatisticTeamPresenter_Factory.create(
// out: P16                 MembersInjectors.<TourStatisticTeamPresenter>noOp(),
// out: P16                 qiniuServiceProvider,
// out: P16                 provideUserProvider,
// out: P16                 provideCompanyManagerProvider,
// out: P16                 tourCheckInRepositoryProvider,
// out: P16                 providesContainerProvider,
// out: P16                 sysManRepositoryProvider,
// out: P16                 providePermissionsControllerProvider,
// out: P16                 provideLocationRepositoryProvider);
// out: P16           }

// out: P16           @Override
// out: P16           public TourStatisticTeamPresenter presenter() {
// out: P16             return tourStatisticTeamPresenterProvider.get();
// out: P16           }
// out: P16         }

// out: P16         private final class TourStatisticStationComponentImpl implements TourStatisticStationComponent {
// out: P16           private final TourStatisticStationModule tourStatisticStationModule;

// out: P16           private Provider<TourStatisticStationPresenter> tourStatisticStationPresenterProvider;

// out: P16           private Provider providesContainerProvider;

// out: P16           /**
// out: P16            * Same pattern as the team component: a private module instance and a container cached
// out: P16            * per component instance.
// out: P16            */
// out: P16           private TourStatisticStationComponentImpl() {
// out: P16             this.tourStatisticStationModule = new TourStatisticStationModule();
// out: P16             initialize();
// out: P16           }

// out: P16           @SuppressWarnings("unchecked")
// out: P16           private void initialize() {
// out: P16             // The raw Provider type is what the @SuppressWarnings("unchecked") on this method
// out: P16             // covers when it is passed to the typed factory below.
// out: P16             this.providesContainerProvider = DoubleCheck.provider(TourStatisticStationModule_ProvidesContainerFactory.create(tourStatisticStationModule));
// out: P16             this.tourStatisticStationPresenterProvider =         TourStatisticStationPresenter_Factory.create(
// out: P16                 MembersInjectors.<TourStatisticStationPresenter>noOp(),
// out: P16                 providesContainerProvider,
// out: P16                 stationsRepositoryProvider,
// out: P16                 tourCheckInRepositoryProvider,
// out: P16                 provideCompanyManagerProvider,
// out: P16                 provideUserIdProvider,
// out: P16                 provideApplicationProvider,
// out: P16                 providePicassoProvider);
// out: P16           }

// out: P16           @Override
// out: P16           public TourStatisticStationPresenter presenter() {
// out: P16             return tourStatisticStationPresenterProvider.get();
// out: P16           }
// out: P16         }
// out: P16       }

// out: P16       private final class CheckInAddComponentImpl implements CheckInAddComponent {
// out: P16         private Provider<CheckInAddPresenter> checkInAddPresenterProvider;

// out: P16         /**
// out: P16          * Takes no module. Every dependency is read from the enclosing tour check-in, user and
// out: P16          * application components.
// out: P16          */
// out: P16         private CheckInAddComponentImpl() {
// out: P16           initialize();
// out: P16         }

// out: P16         @SuppressWarnings("unchecked")
// out: P16         private void initialize() {
// out: P16           // The presenter needs provideActivityProvider from TourCheckInComponentImpl, so this
// out: P16           // component can only exist inside a TourCheckInComponentImpl instance.
// out: P16           this.checkInAddPresenterProvider =         CheckInAddPresenter_Factory.create(
// out: P16               MembersInjectors.<CheckInAddPresenter>noOp(),
// out: P16               provideActivityProvider,
// out: P16               stationsRepositoryProvider,
// out: P16               providePermissionsControllerProvider,
// out: P16               tourCheckInRepositoryProvider,
// out: P16               qiniuServiceProvider,
// out: P16               provideUserProvider,
// out: P16               provideUserDataStoreProvider,
// out: P16               provideCompanyManagerProvider,
// out: P16               sysManRepositoryProvider,
// out: P16               provideLocationRepositoryProvider,
// out: P16               scheduleRepositoryProvider);
// out: P16         }

// out: P16         @Override
// out: P16         public CheckInAddPresenter presenter() {
// out: P16           return checkInAddPresenterProvider.get();
// out: P16         }

// out: P16         @Override
// out: P16         public void inject(CheckInAddFragment fragment) {
// out: P16           // The fragment receives no injected members. It is expected to obtain its presenter
// out: P16           // through presenter().
// out: P16           MembersInjectors.<CheckInAddFragment>noOp().injectMembers(fragment);
// out: P16         }
// out: P16       }
// out: P16     }

    private final class CheckInStationTrackComponentImpl implements CheckInStationTrackComponent {
      private final CheckInStationTrackModule checkInStationTrackModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInStationTrackActivity> checkInStationTrackActivityMembersInjector;

      private MembersInjector<CheckInTrackAdapter> checkInTrackAdapterMembersInjector;

      private Provider<CheckInStationTrackPresenter> checkInStationTrackPresenterProvider;

      private CheckInStationTrackComponentImpl(CheckInStationTrackModule checkInStationTrackModuleParam, ActivityModule activityModuleParam) {
        this.checkInStationTrackModule = Preconditions.checkNotNull(checkInStationTrackModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.checkInStationTrackActivityMembersInjector = CheckInStationTrackActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        // Adapters are injected with only the upload service. They do not receive the user manager
        // or API URL that the activity injector gets.
        this.checkInTrackAdapterMembersInjector = CheckInTrackAdapter_MembersInjector.create(qiniuServiceProvider);
        // Argument order must match the factory's create signature. Several parameters share a
        // type family (repositories, managers), so a swap here may still compile.
        this.checkInStationTrackPresenterProvider = CheckInStationTrackPresenter_Factory.create(MembersInjectors.<CheckInStationTrackPresenter>noOp(), provideUserIdProvider, tourCheckInRepositoryProvider, stationsRepositoryProvider, sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(CheckInStationTrackActivity activity) {
        this.checkInStationTrackActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInStationTrackFragment fragment) {
        MembersInjectors.<CheckInStationTrackFragment>noOp().injectMembers(fragment);
      }

      @Override
      public void inject(CheckInTrackAdapter adapter) {
        this.checkInTrackAdapterMembersInjector.injectMembers(adapter);
      }

      @Override
      public CheckInStationTrackPresenter presenter() {
        return this.checkInStationTrackPresenterProvider.get();
      }
    }

    private final class CheckInDetailComponentImpl implements CheckInDetailComponent {
      private final CheckInDetailModule checkInDetailModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInDetailActivity> checkInDetailActivityMembersInjector;

      private Provider<CheckInDetailPresenter> checkInDetailPresenterProvider;

      private CheckInDetailComponentImpl(CheckInDetailModule checkInDetailModuleParam, ActivityModule activityModuleParam) {
        this.checkInDetailModule = Preconditions.checkNotNull(checkInDetailModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Every check-in activity injector takes the same two providers, user manager then API
        // URL. This keeps the activities' injected fields consistent across screens.
        this.checkInDetailActivityMembersInjector = CheckInDetailActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.checkInDetailPresenterProvider = CheckInDetailPresenter_Factory.create(MembersInjectors.<CheckInDetailPresenter>noOp(), qiniuServiceProvider, provideCompanyManagerProvider, sysManRepositoryProvider, tourCheckInRepositoryProvider);
      }

      @Override
      public void inject(CheckInDetailActivity activity) {
        this.checkInDetailActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInDetailFragment fragment) {
        MembersInjectors.<CheckInDetailFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CheckInDetailPresenter presenter() {
        return this.checkInDetailPresenterProvider.get();
      }
    }

    private final class CheckInDistComponentImpl implements CheckInDistComponent {
      private final CheckInModule checkInModule;

      private final ActivityModule activityModule;

      private MembersInjector<CheckInDistActivity> checkInDistActivityMembersInjector;

      private Provider<CheckInDistPresenter> checkInDistPresenterProvider;

      private CheckInDistComponentImpl(CheckInModule checkInModuleParam, ActivityModule activityModuleParam) {
        this.checkInModule = Preconditions.checkNotNull(checkInModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.checkInDistActivityMembersInjector = CheckInDistActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        // Same dependency set as the MyCheckIn presenter below, in the same order. Changing one
        // without the other makes the two screens diverge.
        this.checkInDistPresenterProvider = CheckInDistPresenter_Factory.create(MembersInjectors.<CheckInDistPresenter>noOp(), provideUserIdProvider, provideCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(CheckInDistActivity activity) {
        this.checkInDistActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(CheckInDistFragment fragment) {
        MembersInjectors.<CheckInDistFragment>noOp().injectMembers(fragment);
      }

      @Override
      public CheckInDistPresenter presenter() {
        return this.checkInDistPresenterProvider.get();
      }
    }

    private final class MyCheckInComponentImpl implements MyCheckInComponent {
      private final MyCheckInModule myCheckInModule;

      private final ActivityModule activityModule;

      private MembersInjector<MyCheckActivity> myCheckActivityMembersInjector;

      private Provider<MyCheckInPresenter> myCheckInPresenterProvider;

      private MyCheckInComponentImpl(MyCheckInModule myCheckInModuleParam, ActivityModule activityModuleParam) {
        this.myCheckInModule = Preconditions.checkNotNull(myCheckInModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.myCheckActivityMembersInjector = MyCheckActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.myCheckInPresenterProvider = MyCheckInPresenter_Factory.create(MembersInjectors.<MyCheckInPresenter>noOp(), provideUserIdProvider, provideCompanyManagerProvider, tourCheckInRepositoryProvider, sysManRepositoryProvider, qiniuServiceProvider, provideLocationRepositoryProvider);
      }

      @Override
      public void inject(MyCheckActivity activity) {
        this.myCheckActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(MyCheckInFragment fragment) {
        MembersInjectors.<MyCheckInFragment>noOp().injectMembers(fragment);
      }

      @Override
      public MyCheckInPresenter presenter() {
        return this.myCheckInPresenterProvider.get();
      }
    }

    private final class TourCheckInDetailComponentImpl implements TourCheckInDetailComponent {
      private final TourCheckInDetailModule tourCheckInDetailModule;

      private final ActivityModule activityModule;

      private Provider<TourCheckInDetailPresenter> tourCheckInDetailPresenterProvider;

      private TourCheckInDetailComponentImpl(TourCheckInDetailModule tourCheckInDetailModuleParam, ActivityModule activityModuleParam) {
        this.tourCheckInDetailModule = Preconditions.checkNotNull(tourCheckInDetailModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // This is the only presenter in this class that receives the RxBus, SMS service and
        // Application providers. It has no activity injector and injects only its fragment.
        this.tourCheckInDetailPresenterProvider = TourCheckInDetailPresenter_Factory.create(MembersInjectors.<TourCheckInDetailPresenter>noOp(), tourCheckInRepositoryProvider, rxBusProvider, provideLocationRepositoryProvider, provideUserProvider, provideCompanyManagerProvider, smsServiceProvider, provideApplicationProvider, qiniuServiceProvider);
      }

      @Override
      public TourCheckInDetailPresenter presenter() {
        return this.tourCheckInDetailPresenterProvider.get();
      }

      @Override
      public void inject(TourCheckInDetailFragment fragment) {
        MembersInjectors.<TourCheckInDetailFragment>noOp().injectMembers(fragment);
      }
    }

    /**
     * Holds the caller-supplied presenter and activity modules. It resolves user-level and
     * application-level dependencies through the enclosing instances.
     */
    private final class AddEditCustomerComponentImpl
        implements AddEditCustomerComponent {
      private final AddEditCustomerPresenterModule addEditCustomerPresenterModule;

      private final ActivityModule activityModule;

      private Provider<Long> provideStationIdProvider;

      /**
       * This is a raw Provider because the contract view type is not named here. The unchecked
       * suppression on initialize() covers its use.
       */
      private Provider provideAddEditCustomerContractViewProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private Provider<AddEditCustomerPresenter> addEditCustomerPresenterProvider;

      private MembersInjector<AddEditCustomerActivity> addEditCustomerActivityMembersInjector;

      /**
       * Both modules are mandatory. A null argument throws NullPointerException here, before any
       * provider is wired.
       */
      private AddEditCustomerComponentImpl(AddEditCustomerPresenterModule addEditCustomerPresenterModuleParam, ActivityModule activityModuleParam) {
        this.addEditCustomerPresenterModule = Preconditions.checkNotNull(addEditCustomerPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Each provider has to be assigned before it is passed to a factory further down. create()
        // keeps the reference it is given, so reordering these lines would hand the presenter
        // factory a null provider.
        this.provideAddEditCustomerContractViewProvider =         AddEditCustomerPresenterModule_ProvideAddEditCustomerContractViewFactory.create(addEditCustomerPresenterModule);
        this.provideStationIdProvider = AddEditCustomerPresenterModule_ProvideStationIdFactory.create(addEditCustomerPresenterModule);
        // DoubleCheck memoizes the first get(). Every AddEditCustomerPresenter built by this
        // component therefore shares one FragmentManager, and a new component instance gets a new
        // one.
        this.provideSupportFragmentManagerProvider = DoubleCheck.provider(ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));
        // The argument order must match the parameter order of
        // AddEditCustomerPresenter_Factory.create. provideStationIdProvider and
        // provideUserIdProvider are both Provider<Long>, so swapping them still compiles but hands
        // the presenter the wrong id.
        this.addEditCustomerPresenterProvider =         AddEditCustomerPresenter_Factory.create(
            provideAddEditCustomerContractViewProvider,
            provideStationIdProvider,
            qiniuServiceProvider,
            provideCompanyManagerProvider,
            stationsRepositoryProvider,
            provideSupportFragmentManagerProvider,
            providePermissionsControllerProvider,
            provideUserIdProvider);
        this.addEditCustomerActivityMembersInjector =         AddEditCustomerActivity_MembersInjector.create(
            provideUserManagerProvider, provideApiUrlProvider, addEditCustomerPresenterProvider);
      }

      @Override
      public void inject(AddEditCustomerActivity activity) {
        // Fills the activity's injected members with the user manager, the API URL and a presenter
        // from addEditCustomerPresenterProvider.
        addEditCustomerActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment receives no injected members. Its presenter comes from the activity's graph,
       * not from this call.
       */
      @Override
      public void inject(AddEditCustomerFragment fragment) {
        MembersInjectors.<AddEditCustomerFragment>noOp().injectMembers(fragment);
      }
    }

// out: P06     private final class station_stationlist_StationListComponentImpl
// out: P06         implements StationListComponent {
// out: P06       private final StationListPresenterModule stationListPresenterModule;

// out: P06       private Provider provideStationListContractViewProvider;

// out: P06       private Provider<StationListPresenter> stationListPresenterProvider;

// out: P06       private MembersInjector<StationListActivity> stationListActivityMembersInjector;

// out: P06       /**
// out: P06        * A null module throws NullPointerException immediately instead of failing later inside a
// out: P06        * factory.
// out: P06        */
// out: P06       private station_stationlist_StationListComponentImpl(StationListPresenterModule stationListPresenterModuleParam) {
// out: P06         this.stationListPresenterModule = Preconditions.checkNotNull(stationListPresenterModuleParam);
// out: P06         initialize();
// out: P06       }

// out: P06       @SuppressWarnings("unchecked")
// out: P06       private void initialize() {
// out: P06         this.provideStationListContractViewProvider =         StationListPresenterModule_ProvideStationListContractViewFactory.create(stationListPresenterModule);
// out: P06         // The argument order must follow StationListPresenter_Factory.create. The contract view
// out: P06         // comes from the caller's module, and everything else is shared from the user and
// out: P06         // application scopes.
// out: P06         this.stationListPresenterProvider =         StationListPresenter_Factory.create(
// out: P06             provideStationListContractViewProvider,
// out: P06             stationsRepositoryProvider,
// out: P06             qiniuServiceProvider,
// out: P06             providePermissionsControllerProvider,
// out: P06             provideCompanyManagerProvider,
// out: P06             provideUserIdProvider);
// out: P06         this.stationListActivityMembersInjector =         StationListActivity_MembersInjector.create(
// out: P06             provideUserManagerProvider, provideApiUrlProvider, stationListPresenterProvider);
// out: P06       }

// out: P06       @Override
// out: P06       public void inject(StationListActivity activity) {
// out: P06         stationListActivityMembersInjector.injectMembers(activity);
// out: P06       }
// out: P06     }

// out: P06     private final class AddEditStationComponentImpl
// out: P06         implements AddEditStationComponent {
// out: P06       private MembersInjector<AddEditStationActivity> addEditStationActivityMembersInjector;

// out: P06       private Provider<Long> provideStationIdProvider;

// out: P06       private Provider<AddEditStationContract.View> provideAddEditStationContractViewProvider;

// out: P06       private Provider<FragmentManager> provideSupportFragmentManagerProvider;

// out: P06       private Provider<AddEditStationPresenter> addEditStationPresenterProvider;

// out: P06       private final AddEditStationPresenterModule addEditStationPresenterModule;

// out: P06       private final ActivityModule activityModule;

// out: P06       /**
// out: P06        * A null module fails here with a NullPointerException, before initialize() can build
// out: P06        * factories around it.
// out: P06        */
// out: P06       private AddEditStationComponentImpl(
// out: P06           AddEditStationPresenterModule addEditStationPresenterModule,
// out: P06           ActivityModule activityModule) {
// out: P06         this.addEditStationPresenterModule = Preconditions.checkNotNull(addEditStationPresenterModule);
// out: P06         this.activityModule = Preconditions.checkNotNull(activityModule);
// out: P06         initialize();
// out: P06       }

// out: P06       @SuppressWarnings("unchecked")
// out: P06       private void initialize() {

// out: P06         // The order matters. Each provider must be assigned before a later factory receives it, or
// out: P06         // that factory would hold a null provider.
// out: P06         this.provideStationIdProvider =
// out: P06             DoubleCheck.provider(
// out: P06                 AddEditStationPresenterModule_ProvideStationIdFactory.create(
// out: P06                     addEditStationPresenterModule));

// out: P06         this.provideAddEditStationContractViewProvider =
// out: P06             DoubleCheck.provider(
// out: P06                 AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory.create(
// out: P06                     addEditStationPresenterModule));

// out: P06         this.provideSupportFragmentManagerProvider =
// out: P06             DoubleCheck.provider(
// out: P06                 ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));

// out: P06         // This is not wrapped in DoubleCheck, so every get() builds a new AddEditStationPresenter.
// out: P06         // Only the cached providers passed in keep returning the same objects.
// out: P06         this.addEditStationPresenterProvider =
// out: P06             AddEditStationPresenter_Factory.create(
// out: P06                 provideStationIdProvider,
// out: P06                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P06                 provideUserContextProvider,
// out: P06                 provideAddEditStationContractViewProvider,
// out: P06                 provideSupportFragmentManagerProvider,
// out: P06                 DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P06                 stationsRepositoryProvider,
// out: P06                 DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P06                 DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P06                 DaggerMainApplicationComponent.this.fileRepositoryProvider,
// out: P06                 provideCompanyManagerProvider,
// out: P06                 DaggerMainApplicationComponent.this.contextProvider,
// out: P06                 DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);

// out: P06         // Built last because it needs addEditStationPresenterProvider. The activity receives a
// out: P06         // freshly built presenter on each inject call.
// out: P06         this.addEditStationActivityMembersInjector =
// out: P06             AddEditStationActivity_MembersInjector.create(
// out: P06                 DaggerMainApplicationComponent.this.provideUserManagerProvider,
// out: P06                 DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P06                 addEditStationPresenterProvider);
// out: P06       }

// out: P06       @Override
// out: P06       public void inject(AddEditStationActivity activity) {
// out: P06         addEditStationActivityMembersInjector.injectMembers(activity);
// out: P06       }

// out: P06       /**
// out: P06        * The fragment receives no injected fields here. Anything it needs must be handed to it by
// out: P06        * other means.
// out: P06        */
// out: P06       @Override
// out: P06       public void inject(AddEditStationFragment fragment) {
// out: P06         MembersInjectors.<AddEditStationFragment>noOp().injectMembers(fragment);
// out: P06       }
// out: P06     }

// out: P10     private final class EventsDetailComponentImpl implements EventsDetailComponent {
// out: P10       private final EventsDetailModule eventsDetailModule;

// out: P10       private Provider<EventDetailsBean> providesEventDetailsBeanProvider;

// out: P10       private Provider<EventDetailsPresenter> eventDetailsPresenterProvider;

// out: P10       /**
// out: P10        * A null module throws NullPointerException at construction.
// out: P10        */
// out: P10       private EventsDetailComponentImpl(EventsDetailModule eventsDetailModuleParam) {
// out: P10         this.eventsDetailModule = Preconditions.checkNotNull(eventsDetailModuleParam);
// out: P10         initialize();
// out: P10       }

// out: P10       @SuppressWarnings("unchecked")
// out: P10       private void initialize() {
// out: P10         // The bean is cached for the lifetime of this component instance, so every presenter
// out: P10         // obtained through presenterDetails() sees the same EventDetailsBean object.
// out: P10         this.providesEventDetailsBeanProvider = DoubleCheck.provider(EventsDetailModule_ProvidesEventDetailsBeanFactory.create(eventsDetailModule));
// out: P10         // EventDetailsPresenter_Factory is not wrapped in DoubleCheck. Each call to
// out: P10         // presenterDetails() builds a new presenter, but all of them share the single
// out: P10         // EventDetailsBean cached above.
// out: P10         this.eventDetailsPresenterProvider =         EventDetailsPresenter_Factory.create(
// out: P10             MembersInjectors.<EventDetailsPresenter>noOp(),
// out: P10             providesEventDetailsBeanProvider,
// out: P10             dataDictRepositoryProvider,
// out: P10             stationsRepositoryProvider,
// out: P10             eventsRepositoryProvider,
// out: P10             graphRepositoryProvider,
// out: P10             provideCompanyManagerProvider,
// out: P10             providePermissionsControllerProvider,
// out: P10             mainRepositoryProvider,
// out: P10             gdbResponseProvider,
// out: P10             provideAppIdProvider,
// out: P10             provideUserIdProvider,
// out: P10             provideApplicationProvider);
// out: P10       }

// out: P10       /**
// out: P10        * Returns a new presenter on every call. Callers that need one presenter across
// out: P10        * configuration changes must hold on to it themselves.
// out: P10        */
// out: P10       @Override
// out: P10       public EventDetailsPresenter presenterDetails() {
// out: P10         return eventDetailsPresenterProvider.get();
// out: P10       }
// out: P10     }

// out: P07     private final class application_assets_StationAssetsComponentImpl
// out: P07         implements StationAssetsComponent {
// out: P07       private final StationAssetsModule stationAssetsModule;

// out: P07       private Provider<com.jalnolin.application.assets.StationAssetsPresenter> stationAssetsPresenterProvider;

// out: P07       private MembersInjector<com.jalnolin.application.assets.StationAssetsFragment> stationAssetsFragmentMembersInjector;

// out: P07       private application_assets_StationAssetsComponentImpl(StationAssetsModule stationAssetsModuleParam) {
// out: P07         this.stationAssetsModule = Preconditions.checkNotNull(stationAssetsModuleParam);
// out: P07         initialize();
// out: P07       }

// out: P07       @SuppressWarnings("unchecked")
// out: P07       private void initialize() {
// out: P07         // The presenter gets a no-op members injector, so only its constructor arguments are
// out: P07         // supplied. Each presenter() call yields a new instance.
// out: P07         this.stationAssetsPresenterProvider =         com.jalnolin.application.assets.StationAssetsPresenter_Factory.create(
// out: P07             MembersInjectors.<com.jalnolin.application.assets.StationAssetsPresenter>noOp(), stationsRepositoryProvider);
// out: P07         // The fragment is injected only with the RxBus. Any presenter it uses must be fetched
// out: P07         // through presenter().
// out: P07         this.stationAssetsFragmentMembersInjector =         StationAssetsFragment_MembersInjector.create(rxBusProvider);
// out: P07       }

// out: P07       @Override
// out: P07       public com.jalnolin.application.assets.StationAssetsPresenter presenter() {
// out: P07         return stationAssetsPresenterProvider.get();
// out: P07       }

// out: P07       @Override
// out: P07       public void inject(com.jalnolin.application.assets.StationAssetsFragment fragment) {
// out: P07         stationAssetsFragmentMembersInjector.injectMembers(fragment);
// out: P07       }

// out: P07       /**
// out: P07        * Every call returns a new subcomponent, so nothing is cached between calls. Presenters from
// out: P07        * two calls are distinct objects.
// out: P07        */
// out: P07       @Override
// out: P07       public com.jalnolin.application.assets.circuit.StationCircuitComponent stationCircuitComponent() {
// out: P07         return new application_assets_circuit_StationCircuitComponentImpl();
// out: P07       }

// out: P07       /**
// out: P07        * Like stationCircuitComponent(), each call builds a new instance with no state shared with
// out: P07        * earlier calls.
// out: P07        */
// out: P07       @Override
// out: P07       public com.jalnolin.application.assets.mcu.StationMcuComponent stationMcuComponent() {
// out: P07         return new application_assets_mcu_StationMcuComponentImpl();
// out: P07       }

// out: P07       private final class application_assets_circuit_StationCircuitComponentImpl
// out: P07           implements com.jalnolin.application.assets.circuit.StationCircuitComponent {
// out: P07         private Provider<com.jalnolin.application.assets.circuit.StationCircuitPresenter> stationCircuitPresenterProvider;

// out: P07         private MembersInjector<StationCircuitFragment> stationCircuitFragmentMembersInjector;

// out: P07         private application_assets_circuit_StationCircuitComponentImpl() {
// out: P07           initialize();
// out: P07         }

// out: P07         @SuppressWarnings("unchecked")
// out: P07         private void initialize() {
// out: P07           // The argument order must match StationCircuitPresenter_Factory.create: devices
// out: P07           // repository first, then the data dictionary.
// out: P07           this.stationCircuitPresenterProvider =         com.jalnolin.application.assets.circuit.StationCircuitPresenter_Factory.create(
// out: P07               MembersInjectors.<com.jalnolin.application.assets.circuit.StationCircuitPresenter>noOp(),
// out: P07               devicesRepositoryProvider,
// out: P07               dataDictRepositoryProvider);
// out: P07           this.stationCircuitFragmentMembersInjector =         StationCircuitFragment_MembersInjector.create(rxBusProvider);
// out: P07         }

// out: P07         @Override
// out: P07         public com.jalnolin.application.assets.circuit.StationCircuitPresenter presenter() {
// out: P07           return stationCircuitPresenterProvider.get();
// out: P07         }

// out: P07         @Override
// out: P07         public void inject(StationCircuitFragment fragment) {
// out: P07           stationCircuitFragmentMembersInjector.injectMembers(fragment);
// out: P07         }
// out: P07       }

// out: P07       private final class application_assets_mcu_StationMcuComponentImpl
// out: P07           implements com.jalnolin.application.assets.mcu.StationMcuComponent {
// out: P07         private Provider<com.jalnolin.application.assets.mcu.StationMcuPresenter> stationMcuPresenterProvider;

// out: P07         private MembersInjector<StationMcuFragment> stationMcuFragmentMembersInjector;

// out: P07         private application_assets_mcu_StationMcuComponentImpl() {
// out: P07           initialize();
// out: P07         }

// out: P07         @SuppressWarnings("unchecked")
// out: P07         private void initialize() {
// out: P07           this.stationMcuPresenterProvider =         com.jalnolin.application.assets.mcu.StationMcuPresenter_Factory.create(
// out: P07               MembersInjectors.<com.jalnolin.application.assets.mcu.StationMcuPresenter>noOp(), devicesRepositoryProvider);
// out: P07           this.stationMcuFragmentMembersInjector =         StationMcuFragment_MembersInjector.create(rxBusProvider);
// out: P07         }

// out: P07         @Override
// out: P07         public com.jalnolin.application.assets.mcu.StationMcuPresenter presenter() {
// out: P07           return stationMcuPresenterProvider.get();
// out: P07         }

// out: P07         @Override
// out: P07         public void inject(StationMcuFragment fragment) {
// out: P07           stationMcuFragmentMembersInjector.injectMembers(fragment);
// out: P07         }
// out: P07       }
// out: P07     }

    /**
     * Object graph for the main screen. Its MainModule is created here rather than passed in, so
     * each instance has its own module.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<AppCompatActivity> provideAppCompatActivityProvider;

      private Provider<MainContainer> providesMainContainerProvider;

// out: P01       private Provider<MainPresenter> mainPresenterProvider;

// out: P10       private MembersInjector<EventsSubFragment> eventsSubFragmentMembersInjector;

      private final ActivityModule activityModule;

      private final MainModule mainModule;

      /**
       * A null activity module throws a NullPointerException before initialize() runs.
       */
      private MainComponentImpl(ActivityModule activityModule) {
        this.activityModule = Preconditions.checkNotNull(activityModule);
        this.mainModule = new MainModule();
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.provideAppCompatActivityProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideAppCompatActivityFactory.create(activityModule));

        // This cache belongs to this component only. The station asset, MCU and circuit components
        // each wrap the same module in their own DoubleCheck, so each of them caches its own
        // MainContainer.
        this.providesMainContainerProvider =
            DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));

// out: P01         // Cached, so presenter() returns the same MainPresenter for the lifetime of this
// out: P01         // component.
// out: P01         this.mainPresenterProvider =
// out: P01             DoubleCheck.provider(
// out: P01                 MainPresenter_Factory.create(
// out: P01                     MembersInjectors.<MainPresenter>noOp(),
// out: P01                     DaggerMainApplicationComponent.this.rxBusProvider,
// out: P01                     DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P01                     DaggerMainApplicationComponent.this.applicationConfigProvider,
// out: P01                     provideAppCompatActivityProvider,
// out: P01                     stationsRepositoryProvider,
// out: P01                     providesMainContainerProvider,
// out: P01                     providesBadgeNumberManagerProvider,
// out: P01                     operTicketRepositoryProvider,
// out: P01                     provideCompanyManagerProvider));

// out: P10         // The only dependency injected into EventsSubFragment is the badge number manager from the
// out: P10         // user component.
// out: P10         this.eventsSubFragmentMembersInjector =
// out: P10             EventsSubFragment_MembersInjector.create(providesBadgeNumberManagerProvider);
      }

// out: P01       @Override
// out: P01       public MainPresenter presenter() {
// out: P01         return mainPresenterProvider.get();
// out: P01       }

// out: P01       /**
// out: P01        * Injects nothing. MainFragment gets its presenter through presenter(), not through field
// out: P01        * injection.
// out: P01        */
// out: P01       @Override
// out: P01       public void inject(MainFragment fragment) {
// out: P01         MembersInjectors.<MainFragment>noOp().injectMembers(fragment);
// out: P01       }

// out: P10       @Override
// out: P10       public void inject(EventsSubFragment eventsSubFragment) {
// out: P10         eventsSubFragmentMembersInjector.injectMembers(eventsSubFragment);
// out: P10       }

// out: P10       /**
// out: P10        * Every call creates a new child component. Objects cached inside one child are not shared
// out: P10        * with the next.
// out: P10        */
// out: P10       @Override
// out: P10       public NoticeComponent noticeComponent(NoticeModule noticeModule) {
// out: P10         return new NoticeComponentImpl(noticeModule);
// out: P10       }

// out: P05       @Override
// out: P05       public MonitorControlComponent monitorControlComponent() {
// out: P05         return new MonitorControlComponentImpl();
// out: P05       }

// out: P05       @Override
// out: P05       public EnergyControlComponent energyControlComponent(
// out: P05           EnergyControlModule energyControlModule) {
// out: P05         return new EnergyControlComponentImpl(energyControlModule);
// out: P05       }

// out: P05       @Override
// out: P05       public OperationComponent operationComponent() {
// out: P05         return new OperationComponentImpl();
// out: P05       }

      @Override
      public MineComponent mineComponent() {
        return new MineComponentImpl();
      }

// out: P06       @Override
// out: P06       public StationBasicComponent stationBasicComponent(StationModuleV2 stationModuleV2) {
// out: P06         return new StationBasicComponentImpl(stationModuleV2);
// out: P06       }

// out: P07       /**
// out: P07        * The fully qualified name is written out here and in the class below; the short name is not
// out: P07        * imported. Each call creates a new instance bound to the given StationModuleV2.
// out: P07        */
// out: P07       @Override
// out: P07       public com.jalnolin.application.station.v2.assets.StationAssetsComponent
// out: P07           stationAssetsComponent(StationModuleV2 stationModuleV2) {
// out: P07         return new v2_assets_StationAssetsComponentImpl(stationModuleV2);
// out: P07       }

// out: P10       @Override
// out: P10       public EventManagerComponent eventManagerComponent(EventManagerModule eventManagerModule) {
// out: P10         return new EventManagerComponentImpl(eventManagerModule);
// out: P10       }

// out: P07       /**
// out: P07        * Station asset graph. The station id and workspace cached here are reused by the MCU and
// out: P07        * circuit children through the enclosing instance.
// out: P07        */
// out: P07       private final class v2_assets_StationAssetsComponentImpl
// out: P07           implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
// out: P07         private Provider<Long> provideStationIdProvider;

// out: P07         private Provider<Integer> provideWorkspaceProvider;

// out: P07         private Provider<MainContainer> providesMainContainerProvider;

// out: P07         private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

// out: P07         private final StationModuleV2 stationModuleV2;

// out: P07         /**
// out: P07          * Rejects a null StationModuleV2 with a NullPointerException before any factory is
// out: P07          * created.
// out: P07          */
// out: P07         private v2_assets_StationAssetsComponentImpl(StationModuleV2 stationModuleV2) {
// out: P07           this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
// out: P07           initialize();
// out: P07         }

// out: P07         @SuppressWarnings("unchecked")
// out: P07         private void initialize() {

// out: P07           // Cached, so the station id and workspace are read from the module once. Nested MCU and
// out: P07           // circuit components then all see those same values.
// out: P07           this.provideStationIdProvider =
// out: P07               DoubleCheck.provider(
// out: P07                   StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));

// out: P07           this.provideWorkspaceProvider =
// out: P07               DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));

// out: P07           // This is a separate cache from MainComponentImpl.providesMainContainerProvider, even
// out: P07           // though both use the same module.
// out: P07           this.providesMainContainerProvider =
// out: P07               DoubleCheck.provider(
// out: P07                   MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

// out: P07           // Not cached, so each presenter() call returns a new StationAssetsPresenter that shares
// out: P07           // the cached station id, workspace and container.
// out: P07           this.stationAssetsPresenterProvider =
// out: P07               StationAssetsPresenter_Factory.create(
// out: P07                   MembersInjectors.<StationAssetsPresenter>noOp(),
// out: P07                   provideStationIdProvider,
// out: P07                   provideWorkspaceProvider,
// out: P07                   DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P07                   providePermissionsControllerProvider,
// out: P07                   DaggerMainApplicationComponent.this.realDataRepositoryProvider,
// out: P07                   provideCompanyManagerProvider,
// out: P07                   stationsRepositoryProvider,
// out: P07                   providesMainContainerProvider);
// out: P07         }

// out: P07         @Override
// out: P07         public StationAssetsPresenter presenter() {
// out: P07           return stationAssetsPresenterProvider.get();
// out: P07         }

// out: P07         @Override
// out: P07         public StationCircuitComponent stationCircuitComponent() {
// out: P07           return new v2_assets_circuit_StationCircuitComponentImpl();
// out: P07         }

// out: P07         @Override
// out: P07         public StationMcuComponent stationMcuComponent() {
// out: P07           return new v2_assets_mcu_StationMcuComponentImpl();
// out: P07         }

// out: P07         /**
// out: P07          * MCU graph. It has no module of its own; station id and workspace come from the enclosing
// out: P07          * asset component.
// out: P07          */
// out: P07         private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
// out: P07           private Provider<MainContainer> providesMainContainerProvider;

// out: P07           private Provider<StationMcuPresenter> stationMcuPresenterProvider;

// out: P07           private v2_assets_mcu_StationMcuComponentImpl() {
// out: P07             initialize();
// out: P07           }

// out: P07           @SuppressWarnings("unchecked")
// out: P07           private void initialize() {

// out: P07             // A new cache per MCU component instance, built over the shared MainModule.
// out: P07             this.providesMainContainerProvider =
// out: P07                 DoubleCheck.provider(
// out: P07                     MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

// out: P07             // Not cached. Each presenter() call builds a new StationMcuPresenter.
// out: P07             this.stationMcuPresenterProvider =
// out: P07                 StationMcuPresenter_Factory.create(
// out: P07                     MembersInjectors.<StationMcuPresenter>noOp(),
// out: P07                     v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
// out: P07                     DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P07                     v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
// out: P07                     providesMainContainerProvider);
// out: P07           }

// out: P07           @Override
// out: P07           public StationMcuPresenter presenter() {
// out: P07             return stationMcuPresenterProvider.get();
// out: P07           }
// out: P07         }

// out: P07         /**
// out: P07          * Circuit graph. Like the MCU component, it uses the enclosing station id and workspace
// out: P07          * and adds the data dictionary repository.
// out: P07          */
// out: P07         private final class v2_assets_circuit_StationCircuitComponentImpl
// out: P07             implements StationCircuitComponent {
// out: P07           private Provider<MainContainer> providesMainContainerProvider;

// out: P07           private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

// out: P07           private v2_assets_circuit_StationCircuitComponentImpl() {
// out: P07             initialize();
// out: P07           }

// out: P07           @SuppressWarnings("unchecked")
// out: P07           private void initialize() {

// out: P07             // A new cache per circuit component instance, built over the shared MainModule.
// out: P07             this.providesMainContainerProvider =
// out: P07                 DoubleCheck.provider(
// out: P07                     MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

// out: P07             // Not cached. Each presenter() call builds a new StationCircuitPresenter.
// out: P07             this.stationCircuitPresenterProvider =
// out: P07                 StationCircuitPresenter_Factory.create(
// out: P07                     MembersInjectors.<StationCircuitPresenter>noOp(),
// out: P07                     v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
// out: P07                     DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P07                     DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P07                     v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
// out: P07                     providesMainContainerProvider);
// out: P07           }

// out: P07           @Override
// out: P07           public StationCircuitPresenter presenter() {
// out: P07             return stationCircuitPresenterProvider.get();
// out: P07           }
// out: P07         }
// out: P07       }

// out: P06       /**
// out: P06        * Station basic graph, bound to the StationModuleV2 passed to stationBasicComponent().
// out: P06        */
// out: P06       private final class StationBasicComponentImpl implements StationBasicComponent {
// out: P06         private Provider<StationBasicContainer> provideStationBasicContainerProvider;

// out: P06         private Provider<MainContainer> providesMainContainerProvider;

// out: P06         private Provider<Long> provideStationIdProvider;

// out: P06         private Provider<DefectRepository> defectRepositoryProvider;

// out: P06         private Provider<Integer> provideWorkspaceProvider;

// out: P06         private Provider<StationBasicPresenter> stationBasicPresenterProvider;

// out: P06         private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

// out: P06         private final StationModuleV2 stationModuleV2;

// out: P06         /**
// out: P06          * The null check runs before initialize(), so a null module never reaches a factory.
// out: P06          */
// out: P06         private StationBasicComponentImpl(StationModuleV2 stationModuleV2) {
// out: P06           this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
// out: P06           initialize();
// out: P06         }

// out: P06         /**
// out: P06          * Order matters here. Each create call keeps the provider references it is passed, so
// out: P06          * every field must be assigned before it is handed to a later factory. Passing a field
// out: P06          * that is still null would leave that dependency null for the presenter.
// out: P06          */
// out: P06         private void initialize() {
// out: P06           // DoubleCheck caches the first value. The station id, workspace and container are each
// out: P06           // computed once per StationBasicComponentImpl and then shared by every presenter it
// out: P06           // builds.
// out: P06           this.provideStationIdProvider =
// out: P06               DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
// out: P06           this.provideWorkspaceProvider =
// out: P06               DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
// out: P06           this.provideStationBasicContainerProvider =
// out: P06               DoubleCheck.provider(
// out: P06                   StationModuleV2_ProvideStationBasicContainerFactory.create(stationModuleV2));
// out: P06           // This provider is not cached, so each StationBasicPresenter built here receives its own
// out: P06           // DefectRepository over the same remote and local data sources.
// out: P06           this.defectRepositoryProvider =
// out: P06               DefectRepository_Factory.create(
// out: P06                   defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
// out: P06           // This field hides MainComponentImpl's field of the same name. Its cache is separate, so
// out: P06           // the MainModule method runs once per StationBasicComponentImpl rather than once per
// out: P06           // MainComponentImpl.
// out: P06           this.providesMainContainerProvider =
// out: P06               DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
// out: P06           // Arguments must follow the presenter's constructor order. Several share a type (two
// out: P06           // Long ids, two Integer values, several String URLs), so swapping station id and user
// out: P06           // id, or the API and resource URLs, still compiles.
// out: P06           this.stationBasicPresenterProvider =
// out: P06               StationBasicPresenter_Factory.create(
// out: P06                   MembersInjectors.<StationBasicPresenter>noOp(),
// out: P06                   provideStationIdProvider,
// out: P06                   provideWorkspaceProvider,
// out: P06                   provideApiUrlProvider,
// out: P06                   stationsRepositoryProvider,
// out: P06                   dataDictRepositoryProvider,
// out: P06                   hisDataRepositoryProvider,
// out: P06                   provideCompanyManagerProvider,
// out: P06                   providePermissionsControllerProvider,
// out: P06                   providePicassoProvider,
// out: P06                   provideStationBasicContainerProvider,
// out: P06                   qiniuServiceProvider,
// out: P06                   realDataRepositoryProvider,
// out: P06                   demandRepositoryProvider,
// out: P06                   defectRepositoryProvider,
// out: P06                   eventsRepositoryProvider,
// out: P06                   phyNodeRepositoryProvider,
// out: P06                   provideUserIdProvider,
// out: P06                   measRepositoryProvider,
// out: P06                   providesMainContainerProvider);
// out: P06           // IUPowerPointView gets field injection of the history-data and measurement
// out: P06           // repositories. The station presenter's dependencies are not injected into it.
// out: P06           this.iUPowerPointViewMembersInjector =
// out: P06               IUPowerPointView_MembersInjector.create(hisDataRepositoryProvider, measRepositoryProvider);
// out: P06         }

// out: P06         /**
// out: P06          * This provider is not cached, so each call returns a new StationBasicPresenter.
// out: P06          */
// out: P06         @Override
// out: P06         public StationBasicPresenter presenter() {
// out: P06           return stationBasicPresenterProvider.get();
// out: P06         }

// out: P06         /**
// out: P06          * No members are injected here. The fragment gets nothing from this call and must obtain
// out: P06          * its presenter another way.
// out: P06          */
// out: P06         @Override
// out: P06         public void inject(StationBasicFragment fragmentReplace) {
// out: P06           MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationGraphFragment fragment) {
// out: P06           MembersInjectors.<StationGraphFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationAssetsFragment fragment) {
// out: P06           MembersInjectors.<StationAssetsFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(StationVideoFragment fragment) {
// out: P06           MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
// out: P06         }

// out: P06         @Override
// out: P06         public void inject(IUPowerPointView iuPowerPointView) {
// out: P06           iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
// out: P06         }
// out: P06       }

// out: P10       /**
// out: P10        * Event manager graph. The EventContainer comes from the module passed in and is shared with
// out: P10        * the EventsComponent children through the enclosing instance.
// out: P10        */
// out: P10       private final class EventManagerComponentImpl implements EventManagerComponent {
// out: P10         private Provider<EventContainer> providesEventContainerProvider;

// out: P10         private Provider<EventManagerPresenter> eventManagerPresenterProvider;

// out: P10         private final EventManagerModule eventManagerModule;

// out: P10         /**
// out: P10          * A null module throws a NullPointerException before initialize() runs.
// out: P10          */
// out: P10         private EventManagerComponentImpl(EventManagerModule eventManagerModule) {
// out: P10           this.eventManagerModule = Preconditions.checkNotNull(eventManagerModule);
// out: P10           initialize();
// out: P10         }

// out: P10         @SuppressWarnings("unchecked")
// out: P10         private void initialize() {

// out: P10           // Cached, so the manager presenter and every events child created from this component
// out: P10           // read one EventContainer.
// out: P10           this.providesEventContainerProvider =
// out: P10               DoubleCheck.provider(
// out: P10                   EventManagerModule_ProvidesEventContainerFactory.create(eventManagerModule));

// out: P10           // Not cached. Each presenter() call builds a new EventManagerPresenter around the same
// out: P10           // cached container.
// out: P10           this.eventManagerPresenterProvider =
// out: P10               EventManagerPresenter_Factory.create(
// out: P10                   providesEventContainerProvider,
// out: P10                   eventsRepositoryProvider,
// out: P10                   UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P10                   DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P10                   providesBadgeNumberManagerProvider,
// out: P10                   providePermissionsControllerProvider,
// out: P10                   provideCompanyManagerProvider);
// out: P10         }

// out: P10         @Override
// out: P10         public EventManagerPresenter presenter() {
// out: P10           return eventManagerPresenterProvider.get();
// out: P10         }

// out: P10         /**
// out: P10          * Each call creates a new EventsComponent. The new component still shares this component's
// out: P10          * EventContainer.
// out: P10          */
// out: P10         @Override
// out: P10         public EventsComponent eventsComponent(EventsModule eventsModule) {
// out: P10           return new EventsComponentImpl(eventsModule);
// out: P10         }

// out: P10         /**
// out: P10          * Events list graph. The module is stored but none of its factories are read in
// out: P10          * initialize().
// out: P10          */
// out: P10         private final class EventsComponentImpl implements EventsComponent {
// out: P10           private Provider<EventsPresenter> eventsPresenterProvider;

// out: P10           private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

// out: P10           private final EventsModule eventsModule;

// out: P10           /**
// out: P10            * A null EventsModule is rejected here, even though initialize() reads nothing from it.
// out: P10            */
// out: P10           private EventsComponentImpl(EventsModule eventsModule) {
// out: P10             this.eventsModule = Preconditions.checkNotNull(eventsModule);
// out: P10             initialize();
// out: P10           }

// out: P10           @SuppressWarnings("unchecked")
// out: P10           private void initialize() {

// out: P10             // The injector only holds providers. Each injectMembers call pulls values from them at
// out: P10             // that moment.
// out: P10             this.eventsFragmentMembersInjector =
// out: P10                 EventsFragment_MembersInjector.create(
// out: P10                     DaggerMainApplicationComponent.this.graphRepositoryProvider,
// out: P10                     UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P10                     DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P10                     stationsRepositoryProvider,
// out: P10                     eventsRepositoryProvider,
// out: P10                     DaggerMainApplicationComponent.this.rxBusProvider);

// out: P10             // Not cached. Each eventsPresenter() call returns a new EventsPresenter; its container
// out: P10             // is the cached one from EventManagerComponentImpl.
// out: P10             this.eventsPresenterProvider =
// out: P10                 EventsPresenter_Factory.create(
// out: P10                     MembersInjectors.<EventsPresenter>noOp(),
// out: P10                     UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P10                     stationsRepositoryProvider,
// out: P10                     provideUserIdProvider,
// out: P10                     eventsRepositoryProvider,
// out: P10                     DaggerMainApplicationComponent.this.rxBusProvider,
// out: P10                     DaggerMainApplicationComponent.this.mainRepositoryProvider,
// out: P10                     EventManagerComponentImpl.this.providesEventContainerProvider,
// out: P10                     providesBadgeNumberManagerProvider,
// out: P10                     provideCompanyManagerProvider,
// out: P10                     DaggerMainApplicationComponent.this.provideApplicationProvider);
// out: P10           }

// out: P10           @Override
// out: P10           public void inject(EventsFragment eventsFragment) {
// out: P10             eventsFragmentMembersInjector.injectMembers(eventsFragment);
// out: P10           }

// out: P10           @Override
// out: P10           public EventsPresenter eventsPresenter() {
// out: P10             return eventsPresenterProvider.get();
// out: P10           }
// out: P10         }
// out: P10       }

      private final class MineComponentImpl implements MineComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<MinePresenter> minePresenterMembersInjector;

        private Provider<MinePresenter> minePresenterProvider;

        /**
         * Providers are built once, at construction. That happens after the enclosing user and
         * main components already have their fields set.
         */
        private MineComponentImpl() {
          initialize();
        }

        private void initialize() {
          // MinePresenter has no injected members, yet the injector is still passed as the
          // factory's first argument.
          this.minePresenterMembersInjector = MinePresenter_MembersInjector.create();
          // Cached, so minePresenter() returns the same MinePresenter for the life of this
          // component instance.
          this.minePresenterProvider =
              DoubleCheck.provider(
                  MinePresenter_Factory.create(
                      minePresenterMembersInjector,
                      qiniuServiceProvider,
                      provideUserDataStoreProvider,
                      mainRepositoryProvider,
                      providePermissionsControllerProvider,
                      provideUserManagerProvider,
                      provideCompanyManagerProvider,
                      provideUserIdProvider,
                      provideAppIdProvider,
                      sysManRepositoryProvider,
                      authRepositoryProvider,
                      rxBusProvider,
                      provideResUrlProvider,
                      providesBadgeNumberManagerProvider));
          // The same toolbar wiring appears in OperationComponentImpl and
          // MonitorControlComponentImpl. A change to the toolbar's injected fields must be made in
          // all of them.
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  mainRepositoryProvider,
                  provideUserIdProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  rxBusProvider);
        }

        @Override
        public MinePresenter minePresenter() {
          return minePresenterProvider.get();
        }

        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }
      }

// out: P05       private final class OperationComponentImpl implements OperationComponent {
// out: P05         private MembersInjector<CommToolbar> commToolbarMembersInjector;

// out: P05         private MembersInjector<OperationPresenter> operationPresenterMembersInjector;

// out: P05         private Provider<OperationPresenter> operationPresenterProvider;

// out: P05         private OperationComponentImpl() {
// out: P05           initialize();
// out: P05         }

// out: P05         private void initialize() {
// out: P05           this.operationPresenterMembersInjector = OperationPresenter_MembersInjector.create();
// out: P05           // Not cached, so each presenter() call builds a new OperationPresenter and a fresh set
// out: P05           // of dependencies resolved from the outer providers.
// out: P05           this.operationPresenterProvider =
// out: P05               OperationPresenter_Factory.create(
// out: P05                   operationPresenterMembersInjector,
// out: P05                   qiniuServiceProvider,
// out: P05                   sysManRepositoryProvider,
// out: P05                   providePermissionsControllerProvider,
// out: P05                   provideILoadPluginProvider,
// out: P05                   stationsRepositoryProvider,
// out: P05                   dataSetRepositoryProvider,
// out: P05                   provideCompanyManagerProvider,
// out: P05                   provideUserIdProvider,
// out: P05                   devicesRepositoryProvider,
// out: P05                   mainRepositoryProvider,
// out: P05                   providesBadgeNumberManagerProvider,
// out: P05                   provideLocationRepositoryProvider,
// out: P05                   inspectionRepositoryProvider,
// out: P05                   phyNodeRepositoryProvider);
// out: P05           this.commToolbarMembersInjector =
// out: P05               CommToolbar_MembersInjector.create(
// out: P05                   mainRepositoryProvider,
// out: P05                   provideUserIdProvider,
// out: P05                   provideCompanyManagerProvider,
// out: P05                   stationsRepositoryProvider,
// out: P05                   rxBusProvider);
// out: P05         }

// out: P05         @Override
// out: P05         public OperationPresenter presenter() {
// out: P05           return operationPresenterProvider.get();
// out: P05         }

// out: P05         @Override
// out: P05         public void inject(CommToolbar toolbar) {
// out: P05           commToolbarMembersInjector.injectMembers(toolbar);
// out: P05         }

// out: P05         /**
// out: P05          * This call does nothing. LocalInspectionListView receives no injected fields from it.
// out: P05          */
// out: P05         @Override
// out: P05         public void inject(LocalInspectionListView localInspectionListView) {
// out: P05           MembersInjectors.<LocalInspectionListView>noOp().injectMembers(localInspectionListView);
// out: P05         }
// out: P05       }

// out: P05       private final class EnergyControlComponentImpl implements EnergyControlComponent {
// out: P05         private MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector;

// out: P05         private Provider<EnergyControlPresenter> energyControlPresenterProvider;

// out: P05         private Provider<UseEnergyData> provideUseEnergyDataProvider;

// out: P05         private final EnergyControlModule energyControlModule;

// out: P05         /**
// out: P05          * A null module throws NullPointerException here, before any provider is built.
// out: P05          */
// out: P05         private EnergyControlComponentImpl(EnergyControlModule energyControlModule) {
// out: P05           this.energyControlModule = Preconditions.checkNotNull(energyControlModule);
// out: P05           initialize();
// out: P05         }

// out: P05         private void initialize() {
// out: P05           this.energyControlPresenterMembersInjector = EnergyControlPresenter_MembersInjector.create();
// out: P05           // mainPresenterProvider and providesMainContainerProvider are MainComponentImpl's
// out: P05           // fields, so every energy presenter sees the main screen's MainPresenter and
// out: P05           // MainContainer.
// out: P05           this.energyControlPresenterProvider =
// out: P05               EnergyControlPresenter_Factory.create(
// out: P05                   energyControlPresenterMembersInjector,
// out: P05                   provideCompanyManagerProvider,
// out: P05                   stationsRepositoryProvider,
// out: P05                   mainPresenterProvider,
// out: P05                   sysManRepositoryProvider,
// out: P05                   rxBusProvider,
// out: P05                   provideUserIdProvider,
// out: P05                   providesMainContainerProvider,
// out: P05                   provideApplicationProvider);
// out: P05           // Cached per EnergyControlComponentImpl. Every UseEnergyComponentImpl created from this
// out: P05           // instance shares one UseEnergyData.
// out: P05           this.provideUseEnergyDataProvider =
// out: P05               DoubleCheck.provider(
// out: P05                   EnergyControlModule_ProvideUseEnergyDataFactory.create(energyControlModule));
// out: P05         }

// out: P05         @Override
// out: P05         public EnergyControlPresenter presenter() {
// out: P05           return energyControlPresenterProvider.get();
// out: P05         }

// out: P05         /**
// out: P05          * Each call creates a new child component with its own presenter provider. Only
// out: P05          * UseEnergyData and the outer providers are shared between the children.
// out: P05          */
// out: P05         @Override
// out: P05         public UseEnergyComponent useEnergyComponent() {
// out: P05           return new UseEnergyComponentImpl();
// out: P05         }

// out: P05         @Override
// out: P05         public WasteAnalyseComponent wasteAnalyseComponent() {
// out: P05           return new WasteAnalyseComponentImpl();
// out: P05         }

// out: P05         @Override
// out: P05         public DemandManageComponent demandManageComponent() {
// out: P05           return new DemandManageComponentImpl();
// out: P05         }

// out: P05         private final class DemandManageComponentImpl implements DemandManageComponent {
// out: P05           private Provider<DemandManagePresenter> demandManagePresenterProvider;

// out: P05           private DemandManageComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           private void initialize() {
// out: P05             // This presenter takes no dependencies and has no injected members. Each presenter()
// out: P05             // call returns a new instance.
// out: P05             this.demandManagePresenterProvider =
// out: P05                 DemandManagePresenter_Factory.create(MembersInjectors.<DemandManagePresenter>noOp());
// out: P05           }

// out: P05           @Override
// out: P05           public DemandManagePresenter presenter() {
// out: P05             return demandManagePresenterProvider.get();
// out: P05           }
// out: P05         }

// out: P05         private final class WasteAnalyseComponentImpl implements WasteAnalyseComponent {
// out: P05           private Provider<WasteAnalysePresenter> wasteAnalysePresenterProvider;

// out: P05           private WasteAnalyseComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           private void initialize() {
// out: P05             this.wasteAnalysePresenterProvider =
// out: P05                 WasteAnalysePresenter_Factory.create(MembersInjectors.<WasteAnalysePresenter>noOp());
// out: P05           }

// out: P05           @Override
// out: P05           public WasteAnalysePresenter presenter() {
// out: P05             return wasteAnalysePresenterProvider.get();
// out: P05           }
// out: P05         }

// out: P05         private final class UseEnergyComponentImpl implements UseEnergyComponent {
// out: P05           private Provider<UseEnergyPresenter> useEnergyPresenterProvider;

// out: P05           private UseEnergyComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           private void initialize() {
// out: P05             // provideUseEnergyDataProvider belongs to the enclosing EnergyControlComponentImpl.
// out: P05             // Presenters from sibling UseEnergyComponentImpl instances therefore observe the same
// out: P05             // UseEnergyData.
// out: P05             this.useEnergyPresenterProvider =
// out: P05                 UseEnergyPresenter_Factory.create(
// out: P05                     MembersInjectors.<UseEnergyPresenter>noOp(),
// out: P05                     provideUseEnergyDataProvider,
// out: P05                     hisDataRepositoryProvider,
// out: P05                     stationsRepositoryProvider,
// out: P05                     provideCompanyManagerProvider);
// out: P05           }

// out: P05           @Override
// out: P05           public UseEnergyPresenter presenter() {
// out: P05             return useEnergyPresenterProvider.get();
// out: P05           }
// out: P05         }
// out: P05       }

// out: P05       private final class MonitorControlComponentImpl implements MonitorControlComponent {
// out: P05         private MembersInjector<CommToolbar> commToolbarMembersInjector;

// out: P05         private MembersInjector<CompanyStatisticFragment> companyStatisticFragmentMembersInjector;

// out: P05         private MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector;

// out: P05         private Provider<MonitorControlPresenter> monitorControlPresenterProvider;

// out: P05         private Provider<List<Station>> provideStationsProvider;

// out: P05         /**
// out: P05          * The field initializer runs before the constructor body, so the module exists before
// out: P05          * initialize() is called.
// out: P05          */
// out: P05         private final MonitorControlModule monitorControlModule = new MonitorControlModule();

// out: P05         private MonitorControlComponentImpl() {
// out: P05           initialize();
// out: P05         }

// out: P05         /**
// out: P05          * Order matters within this method. The members injector must precede the presenter
// out: P05          * factory that receives it. provideStationsProvider is assigned last, which only works
// out: P05          * because nothing in this method reads it; the child components read it after
// out: P05          * construction.
// out: P05          */
// out: P05         @SuppressWarnings("unchecked")
// out: P05         private void initialize() {
// out: P05           this.monitorControlPresenterMembersInjector =
// out: P05               MonitorControlPresenter_MembersInjector.create();
// out: P05           // The two database-helper arguments share a field name and differ only by enclosing
// out: P05           // class: user scope first, then application scope. Swapping them changes which database
// out: P05           // the presenter gets.
// out: P05           this.monitorControlPresenterProvider =
// out: P05               DoubleCheck.provider(
// out: P05                   MonitorControlPresenter_Factory.create(
// out: P05                       monitorControlPresenterMembersInjector,
// out: P05                       UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                       UserComponentImpl.this.providePermissionsControllerProvider,
// out: P05                       UserComponentImpl.this.provideCompanyManagerProvider,
// out: P05                       DaggerMainApplicationComponent.this.sharedPreferencesProvider,
// out: P05                       DaggerMainApplicationComponent.this.devicesRepositoryProvider,
// out: P05                       DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
// out: P05                       DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
// out: P05                       UserComponentImpl.this.provideUserIdProvider,
// out: P05                       DaggerMainApplicationComponent.this.rxBusProvider,
// out: P05                       UserComponentImpl.this.provideDatabaseHelperProvider,
// out: P05                       DaggerMainApplicationComponent.this.provideDatabaseHelperProvider,
// out: P05                       DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
// out: P05                       DaggerMainApplicationComponent.this.gdbResponseProvider,
// out: P05                       MainComponentImpl.this.mainPresenterProvider));
// out: P05           // Fills fields on a toolbar someone else created. See inject(CommToolbar).
// out: P05           this.commToolbarMembersInjector =
// out: P05               CommToolbar_MembersInjector.create(
// out: P05                   DaggerMainApplicationComponent.this.mainRepositoryProvider,
// out: P05                   UserComponentImpl.this.provideUserIdProvider,
// out: P05                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P05                   UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                   DaggerMainApplicationComponent.this.rxBusProvider);
// out: P05           this.companyStatisticFragmentMembersInjector =
// out: P05               CompanyStatisticFragment_MembersInjector.create(
// out: P05                   UserComponentImpl.this.provideCompanyManagerProvider,
// out: P05                   UserComponentImpl.this.provideUserIdProvider,
// out: P05                   DaggerMainApplicationComponent.this.provideAppIdProvider,
// out: P05                   DaggerMainApplicationComponent.this.provideApiUrlProvider);
// out: P05           // One List<Station> per MonitorControlComponentImpl, created lazily on first get() from
// out: P05           // monitorControlModule. The module field is initialized at declaration, so it is
// out: P05           // non-null here.
// out: P05           this.provideStationsProvider =
// out: P05               DoubleCheck.provider(MonitorControlModule_ProvideStationsFactory.create(monitorControlModule));
// out: P05         }

// out: P05         /**
// out: P05          * Cached by DoubleCheck, so every call on this instance returns the same presenter.
// out: P05          */
// out: P05         @Override
// out: P05         public MonitorControlPresenter monitorControlPresenter() {
// out: P05           return monitorControlPresenterProvider.get();
// out: P05         }

// out: P05         /**
// out: P05          * Does not create the toolbar. It sets injectable fields on the passed instance, and can
// out: P05          * be called again to overwrite them.
// out: P05          */
// out: P05         @Override
// out: P05         public void inject(CommToolbar toolbar) {
// out: P05           commToolbarMembersInjector.injectMembers(toolbar);
// out: P05         }

// out: P05         @Override
// out: P05         public void inject(CompanyStatisticFragment mCompanyStatisticFragment) {
// out: P05           companyStatisticFragmentMembersInjector.injectMembers(mCompanyStatisticFragment);
// out: P05         }

// out: P05         /**
// out: P05          * Returns a fresh child each call, so each child builds its own MapPresenter.
// out: P05          */
// out: P05         @Override
// out: P05         public MapComponent mapComponent() {
// out: P05           return new MapComponentImpl();
// out: P05         }

// out: P05         @Override
// out: P05         public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent
// out: P05             stationListComponent() {
// out: P05           return new monitorcontrol_stationlist_StationListComponentImpl();
// out: P05         }

// out: P05         @Override
// out: P05         public GroupStationListComponent groupStationListComponent() {
// out: P05           return new GroupStationListComponentImpl();
// out: P05         }

// out: P05         @Override
// out: P05         public GroupStationAreaComponent groupStationAreaComponent() {
// out: P05           return new GroupStationAreaComponentImpl();
// out: P05         }

// out: P05         /**
// out: P05          * A new instance is created on every mapComponent() call. The presenter is cached per
// out: P05          * instance, not across calls.
// out: P05          */
// out: P05         private final class MapComponentImpl implements MapComponent {
// out: P05           private MembersInjector<MapPresenter> mapPresenterMembersInjector;

// out: P05           private Provider<MapPresenter> mapPresenterProvider;

// out: P05           private MapComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           /**
// out: P05            * Every Provider and injector is passed into create() as a value, so a field must be
// out: P05            * assigned before the line that passes it, or null is captured.
// out: P05            */
// out: P05           @SuppressWarnings("unchecked")
// out: P05           private void initialize() {
// out: P05             this.mapPresenterMembersInjector = MapPresenter_MembersInjector.create();
// out: P05             // DoubleCheck caches the first get() under a lock, so presenter() returns the same
// out: P05             // MapPresenter for the life of this component. It relies on provideStationsProvider
// out: P05             // already being set on the enclosing MonitorControlComponentImpl.
// out: P05             this.mapPresenterProvider =
// out: P05                 DoubleCheck.provider(
// out: P05                     MapPresenter_Factory.create(
// out: P05                         mapPresenterMembersInjector,
// out: P05                         DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P05                         UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.rxBusProvider,
// out: P05                         DaggerMainApplicationComponent.this.contextProvider,
// out: P05                         DaggerMainApplicationComponent.this.measRepositoryProvider,
// out: P05                         UserComponentImpl.this.vehicleRepositoryProvider,
// out: P05                         MonitorControlComponentImpl.this.provideStationsProvider,
// out: P05                         UserComponentImpl.this.provideCompanyManagerProvider,
// out: P05                         UserComponentImpl.this.providePermissionsControllerProvider,
// out: P05                         DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
// out: P05                         UserComponentImpl.this.workOrderRepositoryProvider,
// out: P05                         UserComponentImpl.this.inspectionRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.realDataRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.resourceRepositoryProvider,
// out: P05                         UserComponentImpl.this.provideUserIdProvider));
// out: P05           }

// out: P05           @Override
// out: P05           public MapPresenter presenter() {
// out: P05             return mapPresenterProvider.get();
// out: P05           }
// out: P05         }

// out: P05         /**
// out: P05          * Like MapComponentImpl, this is a new instance per stationListComponent() call with one
// out: P05          * cached presenter each. It shares the same List<Station> instance as the map presenter
// out: P05          * built under the same parent.
// out: P05          */
// out: P05         private final class monitorcontrol_stationlist_StationListComponentImpl
// out: P05             implements
// out: P05                 com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent {
// out: P05           private MembersInjector<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
// out: P05               stationListPresenterMembersInjector;

// out: P05           private Provider<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
// out: P05               stationListPresenterProvider;

// out: P05           private monitorcontrol_stationlist_StationListComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           @SuppressWarnings("unchecked")
// out: P05           private void initialize() {
// out: P05             this.stationListPresenterMembersInjector = StationListPresenter_MembersInjector.create();
// out: P05             // Cached by DoubleCheck, so repeated presenter() calls on one instance return one
// out: P05             // presenter.
// out: P05             this.stationListPresenterProvider =
// out: P05                 DoubleCheck.provider(
// out: P05                     com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_Factory.create(
// out: P05                         stationListPresenterMembersInjector,
// out: P05                         UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P05                         DaggerMainApplicationComponent.this.provideApiUrlProvider,
// out: P05                         DaggerMainApplicationComponent.this.rxBusProvider,
// out: P05                         MonitorControlComponentImpl.this.provideStationsProvider,
// out: P05                         DaggerMainApplicationComponent.this.provideApplicationProvider,
// out: P05                         UserComponentImpl.this.providePermissionsControllerProvider,
// out: P05                         UserComponentImpl.this.provideCompanyManagerProvider,
// out: P05                         DaggerMainApplicationComponent.this.realDataRepositoryProvider,
// out: P05                         DaggerMainApplicationComponent.this.phyNodeRepositoryProvider));
// out: P05           }

// out: P05           @Override
// out: P05           public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter presenter() {
// out: P05             return stationListPresenterProvider.get();
// out: P05           }
// out: P05         }

// out: P05         /**
// out: P05          * Unlike the map and station-list children, this provider is not wrapped in DoubleCheck.
// out: P05          */
// out: P05         private final class GroupStationListComponentImpl implements GroupStationListComponent {
// out: P05           private MembersInjector<GroupStationListPresenter>
// out: P05               groupStationListPresenterMembersInjector;

// out: P05           private Provider<GroupStationListPresenter> groupStationListPresenterProvider;

// out: P05           private GroupStationListComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           @SuppressWarnings("unchecked")
// out: P05           private void initialize() {
// out: P05             this.groupStationListPresenterMembersInjector =
// out: P05                 GroupStationListPresenter_MembersInjector.create();
// out: P05             // Each presenter() call builds a new GroupStationListPresenter. Callers that keep
// out: P05             // state in the presenter must hold on to the returned object.
// out: P05             this.groupStationListPresenterProvider =
// out: P05                 GroupStationListPresenter_Factory.create(
// out: P05                     groupStationListPresenterMembersInjector,
// out: P05                     UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                     DaggerMainApplicationComponent.this.qiniuServiceProvider,
// out: P05                     DaggerMainApplicationComponent.this.rxBusProvider,
// out: P05                     DaggerMainApplicationComponent.this.sysManRepositoryProvider,
// out: P05                     UserComponentImpl.this.provideCompanyManagerProvider);
// out: P05           }

// out: P05           @Override
// out: P05           public GroupStationListPresenter presenter() {
// out: P05             return groupStationListPresenterProvider.get();
// out: P05           }
// out: P05         }

// out: P05         /**
// out: P05          * Not cached either, so each presenter() call returns a new presenter.
// out: P05          */
// out: P05         private final class GroupStationAreaComponentImpl implements GroupStationAreaComponent {
// out: P05           private Provider<GroupStationAreaPresenter> groupStationAreaPresenterProvider;

// out: P05           private GroupStationAreaComponentImpl() {
// out: P05             initialize();
// out: P05           }

// out: P05           @SuppressWarnings("unchecked")
// out: P05           private void initialize() {
// out: P05             // noOp() is passed because this presenter has no injected fields. The factory still
// out: P05             // takes an injector argument and calls it.
// out: P05             this.groupStationAreaPresenterProvider =
// out: P05                 GroupStationAreaPresenter_Factory.create(
// out: P05                     MembersInjectors.<GroupStationAreaPresenter>noOp(),
// out: P05                     DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P05                     UserComponentImpl.this.stationsRepositoryProvider,
// out: P05                     DaggerMainApplicationComponent.this.rxBusProvider);
// out: P05           }

// out: P05           @Override
// out: P05           public GroupStationAreaPresenter presenter() {
// out: P05             return groupStationAreaPresenterProvider.get();
// out: P05           }
// out: P05         }
// out: P05       }

// out: P10       /**
// out: P10        * Needs a NoticeModule at construction, unlike the other child components here.
// out: P10        */
// out: P10       private final class NoticeComponentImpl implements NoticeComponent {
// out: P10         private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

// out: P10         private Provider<NoticePresenter> noticePresenterProvider;

// out: P10         private final NoticeModule noticeModule;

// out: P10         private NoticeComponentImpl(NoticeModule noticeModule) {
// out: P10           // Fails fast with a NullPointerException when the module is null, before any provider is
// out: P10           // wired.
// out: P10           this.noticeModule = Preconditions.checkNotNull(noticeModule);
// out: P10           initialize();
// out: P10         }

// out: P10         @SuppressWarnings("unchecked")
// out: P10         private void initialize() {
// out: P10           this.noticeFragmentMembersInjector =
// out: P10               NoticeFragment_MembersInjector.create(
// out: P10                   DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
// out: P10                   DaggerMainApplicationComponent.this.rxBusProvider);
// out: P10           // The notice presenter is not cached, so each noticePresenter() call builds a new one
// out: P10           // from the user-scoped database helper.
// out: P10           this.noticePresenterProvider =
// out: P10               NoticePresenter_Factory.create(
// out: P10                   MembersInjectors.<NoticePresenter>noOp(),
// out: P10                   UserComponentImpl.this.provideDatabaseHelperProvider);
// out: P10         }

// out: P10         /**
// out: P10          * Sets fields on an existing fragment using the application-level data dictionary and
// out: P10          * RxBus providers.
// out: P10          */
// out: P10         @Override
// out: P10         public void inject(NoticeFragment fragment) {
// out: P10           noticeFragmentMembersInjector.injectMembers(fragment);
// out: P10         }

// out: P10         @Override
// out: P10         public NoticePresenter noticePresenter() {
// out: P10           return noticePresenterProvider.get();
// out: P10         }
// out: P10       }
    }

    /**
     * User-scoped child. It has no cached providers, so each presenter() call returns a new
     * presenter.
     */
    private final class CompanyStatisticNativeComponentImpl
        implements CompanyStatisticNativeInject.CompanyStatisticNativeComponent {
      private Provider<CompanyStatisticNativePresenter> companyStatisticNativePresenterProvider;

      private CompanyStatisticNativeComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.companyStatisticNativePresenterProvider =
            CompanyStatisticNativePresenter_Factory.create(
                MembersInjectors.<CompanyStatisticNativePresenter>noOp(),
                DaggerMainApplicationComponent.this.statisticRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public CompanyStatisticNativePresenter presenter() {
        return companyStatisticNativePresenterProvider.get();
      }
    }

    /**
     * Provides a new presenter per call and can also fill PhotoGridView fields. The two are
     * independent of each other.
     */
    private final class WorkOrderProcessComponentImpl
        implements WorkOrderProcessInject.WorkOrderProcessComponent {
      private Provider<WorkOrderProcessPresenter> workOrderProcessPresenterProvider;

      private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

      private WorkOrderProcessComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.workOrderProcessPresenterProvider =
            WorkOrderProcessPresenter_Factory.create(
                MembersInjectors.<WorkOrderProcessPresenter>noOp(),
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                UserComponentImpl.this.workOrderRepositoryProvider);
        // The photo grid receives only the application-level Qiniu service provider.
        this.photoGridViewMembersInjector =
            PhotoGridView_MembersInjector.create(
                DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public WorkOrderProcessPresenter injectWorkOrederProcessPreseneter() {
        return workOrderProcessPresenterProvider.get();
      }

      @Override
      public void injectPhotoGrid(PhotoGridView photoGridView) {
        photoGridViewMembersInjector.injectMembers(photoGridView);
      }
    }

// out: P07     /**
// out: P07      * Builds its own ObjectModelRepository provider rather than taking one from the outer scopes.
// out: P07      */
    private final class ExpireNotificationComponentImpl
        implements ExpireNotificationInject.ExpireNotificationComponent {
      private Provider<ExpireNotificationPresenter> expireNotificationPresenterProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private ExpireNotificationComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Not cached, so every presenter built here gets a new ObjectModelRepository wrapping the
        // shared application-level local and remote sources. It must be assigned before the
        // presenter factory below, which captures this field's current value.
        this.objectModelRepositoryProvider =
            ObjectModelRepository_Factory.create(
                DaggerMainApplicationComponent.this.providesObjectModeLocalProvider,
                DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        // Also not cached, so each presenter() call returns a new presenter with a new repository.
        this.expireNotificationPresenterProvider =
            ExpireNotificationPresenter_Factory.create(
                MembersInjectors.<ExpireNotificationPresenter>noOp(),
                DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                objectModelRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.provideAppIdProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public ExpireNotificationPresenter presenter() {
        return expireNotificationPresenterProvider.get();
      }
    }

// out: P14     /**
// out: P14      * The presenter has no constructor dependencies beyond the no-op members injector.
// out: P14      */
// out: P14     private final class MaintenanceSimpleListComponentImpl
// out: P14         implements MaintenanceSimpleListInject.MaintenanceSimpleListComponent {
// out: P14       private Provider<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterProvider;

// out: P14       private MaintenanceSimpleListComponentImpl() {
// out: P14         initialize();
// out: P14       }

// out: P14       @SuppressWarnings("unchecked")
// out: P14       private void initialize() {
// out: P14         // A new presenter is built on every presenter() call.
// out: P14         this.maintenanceSimpleListPresenterProvider =
// out: P14             MaintenanceSimpleListPresenter_Factory.create(
// out: P14                 MembersInjectors.<MaintenanceSimpleListPresenter>noOp());
// out: P14       }

// out: P14       @Override
// out: P14       public MaintenanceSimpleListPresenter presenter() {
// out: P14         return maintenanceSimpleListPresenterProvider.get();
// out: P14       }
// out: P14     }

    private final class MaintenanceComponentImpl implements MaintenanceSelectInject.MaintenanceComponent {
      private Provider<MaintenanceSelectPresenter> maintenanceSelectPresenterProvider;

      private MaintenanceComponentImpl() {
          initialize();
      }

      /**
       * Each screen component builds its providers once, here, and keeps them for its
       * lifetime. presenter() then asks the factory for a value. No scoping wrapper is
       * applied in this class, so each call goes straight to the factory's get().
       */
      private void initialize() {
          // Factory arguments are positional and must follow the presenter's constructor
          // order. A mix-up between two providers of the same type would still compile, so
          // check against the constructor when reordering. The no-op members injector means
          // the presenter gets nothing injected after construction.
          this.maintenanceSelectPresenterProvider = MaintenanceSelectPresenter_Factory.create(MembersInjectors.<MaintenanceSelectPresenter>noOp(), maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, maintenanceHelperProvider, provideAppIdProvider, provideUserIdProvider);
      }

      @Override
      public MaintenanceSelectPresenter presenter() {
          return maintenanceSelectPresenterProvider.get();
      }
    }

// out: P14     private final class MaintenanceListInject_ComponentImpl implements MaintenanceListInject.Component {
// out: P14       private Provider<MaintenanceListPresenter> maintenanceListPresenterProvider;

// out: P14       private MaintenanceListInject_ComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.maintenanceListPresenterProvider = MaintenanceListPresenter_Factory.create(MembersInjectors.<MaintenanceListPresenter>noOp(), maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, maintenanceHelperProvider, provideAppIdProvider, provideUserIdProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public MaintenanceListPresenter presenter() {
// out: P14           return maintenanceListPresenterProvider.get();
// out: P14       }
// out: P14     }

// out: P14     /**
// out: P14      * Same wiring as the audit component below. The presenter, photo grid and audit view get
// out: P14      * the same dependency lists in both, so a change to one usually belongs in the other.
// out: P14      */
// out: P14     private final class MaintenanceInfoInject_ComponentImpl implements MaintenanceInfoInject.Component {
// out: P14       private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

// out: P14       private MembersInjector<AuditView> auditViewMembersInjector;

// out: P14       private Provider<MaintenanceInfoPresenter> maintenanceInfoPresenterProvider;

// out: P14       private MaintenanceInfoInject_ComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.maintenanceInfoPresenterProvider = MaintenanceInfoPresenter_Factory.create(MembersInjectors.<MaintenanceInfoPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
// out: P14           this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
// out: P14           // AuditView takes five dependencies here, among them the user context, which the
// out: P14           // presenter does not use.
// out: P14           this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public MaintenanceInfoPresenter presenter() {
// out: P14           return maintenanceInfoPresenterProvider.get();
// out: P14       }

// out: P14       /**
// out: P14        * Fills the view's injected fields after it already exists, for example after
// out: P14        * inflation. Call this before the view touches those fields, or they are still unset.
// out: P14        */
// out: P14       @Override
// out: P14       public void inject(PhotoGridView layouthotos) {
// out: P14           photoGridViewMembersInjector.injectMembers(layouthotos);
// out: P14       }

// out: P14       /**
// out: P14        * Same rule as inject(): call before the audit view reads its injected fields.
// out: P14        */
// out: P14       @Override
// out: P14       public void injectAuditView(AuditView layoutAuditView) {
// out: P14           auditViewMembersInjector.injectMembers(layoutAuditView);
// out: P14       }
// out: P14     }

// out: P14     /**
// out: P14      * Maintenance creation screen: presenter plus photo grid injection.
// out: P14      */
// out: P14     private final class MaintenanceAddComponentImpl implements MaintenanceAddComponent {
// out: P14       private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

// out: P14       private Provider<ObjectModelRepository> objectModelRepositoryProvider;

// out: P14       private Provider<MaintenanceAddPresenter> maintenanceAddPresenterProvider;

// out: P14       private MaintenanceAddComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           // Must be assigned before the presenter factory below, which takes this provider
// out: P14           // as an argument. The provider belongs to this component alone and is not shared
// out: P14           // with the device-select component.
// out: P14           this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
// out: P14           // The longest argument list in this class: ten arguments after the members
// out: P14           // injector, in the constructor's order.
// out: P14           this.maintenanceAddPresenterProvider = MaintenanceAddPresenter_Factory.create(MembersInjectors.<MaintenanceAddPresenter>noOp(), dataDictRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, objectModelRepositoryProvider, maintenanceHelperProvider, provideLocationRepositoryProvider, stationsRepositoryProvider, provideUserProvider);
// out: P14           this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public MaintenanceAddPresenter presenter() {
// out: P14           return maintenanceAddPresenterProvider.get();
// out: P14       }

// out: P14       @Override
// out: P14       public void inject(PhotoGridView addPhotos) {
// out: P14           photoGridViewMembersInjector.injectMembers(addPhotos);
// out: P14       }
// out: P14     }

// out: P14     private final class MaintenanceAuditInject_ComponentImpl implements MaintenanceAuditInject.Component {
// out: P14       private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

// out: P14       private MembersInjector<AuditView> auditViewMembersInjector;

// out: P14       private Provider<MaintenanceAuditPresenter> maintenanceAuditPresenterProvider;

// out: P14       private MaintenanceAuditInject_ComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.maintenanceAuditPresenterProvider = MaintenanceAuditPresenter_Factory.create(MembersInjectors.<MaintenanceAuditPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
// out: P14           this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
// out: P14           this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public MaintenanceAuditPresenter presenter() {
// out: P14           return maintenanceAuditPresenterProvider.get();
// out: P14       }

// out: P14       @Override
// out: P14       public void inject(PhotoGridView layouthotos) {
// out: P14           photoGridViewMembersInjector.injectMembers(layouthotos);
// out: P14       }

// out: P14       @Override
// out: P14       public void injectAuditView(AuditView layoutAuditView) {
// out: P14           auditViewMembersInjector.injectMembers(layoutAuditView);
// out: P14       }
// out: P14     }

    /**
     * Device picker for maintenance. Its presenter depends only on the object-model
     * repository.
     */
    private final class MaintenanceDeviceSelectComponentImpl implements MaintenanceDeviceSelectInject.MaintenanceDeviceSelectComponent {
      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<MaintenanceDeviceSelectPresenter> maintenanceDeviceSelectPresenterProvider;

      private MaintenanceDeviceSelectComponentImpl() {
          initialize();
      }

      private void initialize() {
          // Built separately from the one in the maintenance-add component. The two screens
          // do not share an ObjectModelRepository provider.
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          this.maintenanceDeviceSelectPresenterProvider = MaintenanceDeviceSelectPresenter_Factory.create(MembersInjectors.<MaintenanceDeviceSelectPresenter>noOp(), objectModelRepositoryProvider);
      }

      @Override
      public MaintenanceDeviceSelectPresenter presenter() {
          return maintenanceDeviceSelectPresenterProvider.get();
      }
    }

    /**
     * Work-order creation with a maintenance presenter and two injectable views.
     */
    private final class WororderAddComponentImpl implements WorkOrderAddInject.WororderAddComponent {
      private MembersInjector<WorkOrderAddHeadView> workOrderAddHeadViewMembersInjector;

      private MembersInjector<ProcView> procViewMembersInjector;

      private Provider<WorkOrderAddMaintenancePresenter> workOrderAddMaintenancePresenterProvider;

      private Provider<WorkOrderAddHelper> workOrderAddHelperProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private WororderAddComponentImpl() {
          initialize();
      }

      private void initialize() {
          // The helper and defect repository are assigned before the presenter factory on
          // the next line because that line passes them in. Moving it above would hand the
          // factory null providers.
          this.workOrderAddHelperProvider = WorkOrderAddHelper_Factory.create(workOrderRepositoryProvider);
          // Remote comes first and local second. Both are DefectDataSource, so swapping them
          // would compile silently and invert which source the repository treats as which.
          this.defectRepositoryProvider = DefectRepository_Factory.create(defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // The helper is referenced through this. to take this component's field. It was
          // assigned on an earlier line, so the factory receives a non-null provider.
          this.workOrderAddMaintenancePresenterProvider = WorkOrderAddMaintenancePresenter_Factory.create(MembersInjectors.<WorkOrderAddMaintenancePresenter>noOp(), this.workOrderAddHelperProvider, maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, defectRepositoryProvider, checkInUtilsProvider);
          // The header view needs only the user context. ProcView below takes four
          // dependencies.
          this.workOrderAddHeadViewMembersInjector = WorkOrderAddHeadView_MembersInjector.create(provideUserContextProvider);
          this.procViewMembersInjector = ProcView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, provideUserContextProvider);
      }

      @Override
      public WorkOrderAddMaintenancePresenter workOrderAddMaintenancePresenter() {
          return workOrderAddMaintenancePresenterProvider.get();
      }

      @Override
      public void injectWorkorderHeader(WorkOrderAddHeadView workOrderAddHeadView) {
          workOrderAddHeadViewMembersInjector.injectMembers(workOrderAddHeadView);
      }

      @Override
      public void injectWorkorderProc(ProcView procView) {
          procViewMembersInjector.injectMembers(procView);
      }
    }

    /**
     * One component serves both picker modes. Only the multiple picker needs the data-set
     * repository. The single picker's factory takes nothing beyond the members injector.
     */
    private final class SimplePickerComponentImpl implements SimplePickerComponent {
      private Provider<SimpleSinglePresenter> simpleSinglePresenterProvider;

      private Provider<SimpleMultiplePresenter> simpleMultiplePresenterProvider;

      private SimplePickerComponentImpl() {
          initialize();
      }

      private void initialize() {
          // Neither provider depends on the other, so these two lines can be reordered.
          this.simpleMultiplePresenterProvider = SimpleMultiplePresenter_Factory.create(MembersInjectors.<SimpleMultiplePresenter>noOp(), dataSetRepositoryProvider);
          this.simpleSinglePresenterProvider = SimpleSinglePresenter_Factory.create(MembersInjectors.<SimpleSinglePresenter>noOp());
      }

      @Override
      public SimpleMultiplePresenter multiplePresenter() {
          return simpleMultiplePresenterProvider.get();
      }

      @Override
      public SimpleSinglePresenter singlePresenter() {
          return simpleSinglePresenterProvider.get();
      }
    }

// out: P14     /**
// out: P14      * The list and select components below are wired identically: operation-ticket repository,
// out: P14      * company manager and user id.
// out: P14      */
// out: P14     private final class OperTicketComponentImpl implements OperTicketComponent {
// out: P14       private Provider<OperTicketPresenter> operTicketPresenterProvider;

// out: P14       private OperTicketComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.operTicketPresenterProvider = OperTicketPresenter_Factory.create(MembersInjectors.<OperTicketPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public OperTicketPresenter presenter() {
// out: P14           return operTicketPresenterProvider.get();
// out: P14       }
// out: P14     }

// out: P14     private final class OperTicketSelectComponentImpl implements OperTicketSelectComponent {
// out: P14       private Provider<OperTicketSelectPresenter> operTicketSelectPresenterProvider;

// out: P14       private OperTicketSelectComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.operTicketSelectPresenterProvider = OperTicketSelectPresenter_Factory.create(MembersInjectors.<OperTicketSelectPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public OperTicketSelectPresenter presenter() {
// out: P14           return operTicketSelectPresenterProvider.get();
// out: P14       }
// out: P14     }

// out: P14     private final class OperTicketAddComponentImpl implements OperTicketAddComponent {
// out: P14       private Provider<OperTicketAddPresenter> operTicketAddPresenterProvider;

// out: P14       private OperTicketAddComponentImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.operTicketAddPresenterProvider = OperTicketAddPresenter_Factory.create(MembersInjectors.<OperTicketAddPresenter>noOp(), operTicketRepositoryProvider, dataDictRepositoryProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public OperTicketAddPresenter presenter() {
// out: P14           return operTicketAddPresenterProvider.get();
// out: P14       }
// out: P14     }

// out: P14     /**
// out: P14      * The info presenter also receives the application, user data store and permissions
// out: P14      * controller, which the other operation-ticket screens do not use.
// out: P14      */
// out: P14     private final class OperTicketInfoComponenntImpl implements OperTicketInfoComponennt {
// out: P14       private Provider<OperTicketInfoPresenter> operTicketInfoPresenterProvider;

// out: P14       private OperTicketInfoComponenntImpl() {
// out: P14           initialize();
// out: P14       }

// out: P14       private void initialize() {
// out: P14           this.operTicketInfoPresenterProvider = OperTicketInfoPresenter_Factory.create(MembersInjectors.<OperTicketInfoPresenter>noOp(), operTicketRepositoryProvider, provideApplicationProvider, provideUserDataStoreProvider, providePermissionsControllerProvider, provideCompanyManagerProvider);
// out: P14       }

// out: P14       @Override
// out: P14       public OperTicketInfoPresenter presenter() {
// out: P14           return operTicketInfoPresenterProvider.get();
// out: P14       }
// out: P14     }

    private final class NodeCheckErrorGroupComponentImpl implements NodeCheckErrorGroupComponent {
      private Provider<NodeCheckErrorGroupPresenter> nodeCheckErrorGroupPresenterProvider;

      private NodeCheckErrorGroupComponentImpl() {
          initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.nodeCheckErrorGroupPresenterProvider = NodeCheckErrorGroupPresenter_Factory.create(MembersInjectors.<NodeCheckErrorGroupPresenter>noOp(), UserComponentImpl.this.stationsRepositoryProvider, DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public NodeCheckErrorGroupPresenter presenter() {
        return nodeCheckErrorGroupPresenterProvider.get();
      }
    }

    private final class NodeCheckErrorComponentImpl implements NodeCheckErrorComponent {
      private Provider<NodeCheckErrorPresenter> nodeCheckErrorPresenterProvider;

      private NodeCheckErrorComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // Each provider field is read once, when initialize() runs. A provider reassigned on the
        // outer component after this point is not seen by this factory.
        this.nodeCheckErrorPresenterProvider = NodeCheckErrorPresenter_Factory.create(MembersInjectors.<NodeCheckErrorPresenter>noOp(), UserComponentImpl.this.stationsRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.datCheckResponseProvider, DaggerMainApplicationComponent.this.dataSetRepositoryProvider, DaggerMainApplicationComponent.this.provideApplicationProvider);
      }

      @Override
      public NodeCheckErrorPresenter presenter() {
        // No DoubleCheck wrapping is applied to this provider, so it gets no caching here and each
        // call goes back through the factory.
        return nodeCheckErrorPresenterProvider.get();
      }
    }

    /**
     * Field injection only: this component sets fields on a fragment the caller already created
     * and never constructs one itself.
     */
    private final class McuListByStationComponentImpl implements McuListByStationComponent {
      private MembersInjector<McuListByStationFragment> mcuListByStationFragmentMembersInjector;

      private McuListByStationComponentImpl() {
        initialize();
      }

      private void initialize() {

        // The fragment's injected dependency comes from the application-wide devices repository
        // provider, not from anything in the user scope.
        this.mcuListByStationFragmentMembersInjector = McuListByStationFragment_MembersInjector.create(DaggerMainApplicationComponent.this.devicesRepositoryProvider);
      }

      @Override
      public void inject(McuListByStationFragment mcuListByStationFragment) {
        mcuListByStationFragmentMembersInjector.injectMembers(mcuListByStationFragment);
      }
    }

    /**
     * Same shape as McuListByStationComponentImpl, but for BindMcuParamFragment, and also backed
     * only by the devices repository provider.
     */
    private final class BindComponentImpl implements BindComponent {
      private MembersInjector<BindMcuParamFragment> bindMcuParamFragmentMembersInjector;

      private BindComponentImpl() {
        initialize();
      }

      private void initialize() {

        this.bindMcuParamFragmentMembersInjector = BindMcuParamFragment_MembersInjector.create(DaggerMainApplicationComponent.this.devicesRepositoryProvider);
      }

      @Override
      public void inject(BindMcuParamFragment bindMcuParamFragment) {
        bindMcuParamFragmentMembersInjector.injectMembers(bindMcuParamFragment);
      }
    }
  }

  /**
   * Both modules are null-checked and kept for this component's lifetime. Each factory method
   * below returns a brand-new child component, so no presenter provider is shared between calls.
   */
  private final class AuthenticatorComponentImpl implements AuthenticatorComponent {
    private final ActivityModule activityModule;

    private final AuthenticatorModule authenticatorModule;

    /**
     * Fails fast with a NullPointerException on either null module instead of failing later when a
     * child component is used.
     */
    private AuthenticatorComponentImpl(
        AuthenticatorModule authenticatorModule, ActivityModule activityModule) {
      this.authenticatorModule = Preconditions.checkNotNull(authenticatorModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
    }

    @Override
    public LoginComponent loginComponent() {
      return new LoginComponentImpl();
    }

    @Override
    public ForgetPassComponent forgetPassComponent() {
      return new ForgetPassComponentImpl();
    }

    @Override
    public TryOutComponent tryOutComponent() {
      return new TryOutComponentImpl();
    }

    @Override
    public VerifyLoginComponent verifyLoginComponent() {
      return new VerifyLoginComponentImpl();
    }

    private final class LoginComponentImpl implements LoginComponent {
      private Provider<LoginPresenter> loginPresenterProvider;

      private LoginComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The no-op members injector means LoginPresenter receives everything through its
        // constructor and nothing through fields after construction.
        this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
      }

      @Override
      public LoginPresenter loginPresenter() {
        // No DoubleCheck wrapping is applied to this provider either, so repeated calls get no
        // caching here.
        return loginPresenterProvider.get();
      }
    }

    private final class ForgetPassComponentImpl implements ForgetPassComponent {
      private Provider<ForgetPassPresenter> forgetPassPresenterProvider;

      private ForgetPassComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The same account manager provider feeds the login, try-out and registration presenters,
        // so all of them see the same account-manager binding.
        this.forgetPassPresenterProvider = ForgetPassPresenter_Factory.create(MembersInjectors.<ForgetPassPresenter>noOp(), DaggerMainApplicationComponent.this.sysManRepositoryProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider);
      }

      @Override
      public ForgetPassPresenter forgetPassPresenter() {
        return forgetPassPresenterProvider.get();
      }
    }

    private final class TryOutComponentImpl implements TryOutComponent {
      private Provider<TryOutPresenter> tryOutPresenterProvider;

      private TryOutComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.tryOutPresenterProvider = TryOutPresenter_Factory.create(MembersInjectors.<TryOutPresenter>noOp(), DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider);
      }

      @Override
      public TryOutPresenter tryOutPresenter() {
        return tryOutPresenterProvider.get();
      }
    }

    private final class VerifyLoginComponentImpl implements VerifyLoginComponent {
      private Provider<VerifyLoginPresenter> verifyLoginPresenterProvider;

      private VerifyLoginComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.verifyLoginPresenterProvider = VerifyLoginPresenter_Factory.create(MembersInjectors.<VerifyLoginPresenter>noOp(), DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.mainRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
      }

      @Override
      public VerifyLoginPresenter presenter() {
        return verifyLoginPresenterProvider.get();
      }
    }
  }

  /**
   * Registration scope. The activity binding is cached for this instance, while the presenter
   * provider gets no caching here.
   */
  private final class RegistrationComponentImpl implements RegistrationComponent {
    private Provider<Activity> provideActivityProvider;

    private Provider<String> provideUserNameProvider;

    private Provider<String> providePasswordProvider;

    private Provider<RegistrationContract.View> provideRegistrationContractViewProvider;

    private Provider<Integer> provideModeProvider;

    private Provider<RegistrationPresenter> registrationPresenterProvider;

    private MembersInjector<RegistrationActivity> registrationActivityMembersInjector;

    private MembersInjector<RegistrationPresenter> registrationPresenterMembersInjector;

    private final RegistrationPresenterModule registrationPresenterModule;

    private final ActivityModule activityModule;

    /**
     * Both modules are null-checked before initialize() runs, because every factory created there
     * reads from them.
     */
    private RegistrationComponentImpl(
        RegistrationPresenterModule registrationPresenterModule,
        ActivityModule activityModule) {
      this.registrationPresenterModule = Preconditions.checkNotNull(registrationPresenterModule);
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Must run last in the constructor: initialize() needs both module fields to be assigned
      // already.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // DoubleCheck memoizes the result, so every activity() call on this component returns the
      // same Activity instance.
      this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));

      this.provideUserNameProvider = RegistrationPresenterModule_ProvideUserNameFactory.create(registrationPresenterModule);

      this.providePasswordProvider = RegistrationPresenterModule_ProvidePasswordFactory.create(registrationPresenterModule);

      // Must be created before registrationPresenterProvider, which receives it. The user name and
      // password are injected into the presenter's fields after construction.
      this.registrationPresenterMembersInjector = RegistrationPresenter_MembersInjector.create(provideUserNameProvider, providePasswordProvider);

      this.provideRegistrationContractViewProvider = RegistrationPresenterModule_ProvideRegistrationContractViewFactory.create(registrationPresenterModule);

      this.provideModeProvider = RegistrationPresenterModule_ProvideModeFactory.create(registrationPresenterModule);

      // Order matters: this references registrationPresenterMembersInjector, the view provider and
      // the mode provider, so all three must be assigned above. Otherwise the factory would hold
      // null references.
      this.registrationPresenterProvider = RegistrationPresenter_Factory.create(registrationPresenterMembersInjector, provideRegistrationContractViewProvider, provideModeProvider, DaggerMainApplicationComponent.this.provideAccountManagerProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider);

      // Built after the presenter provider because it wraps it; the activity receives its
      // presenter from that provider at injection time.
      this.registrationActivityMembersInjector = RegistrationActivity_MembersInjector.create(registrationPresenterProvider);
    }

    @Override
    public Activity activity() {
      return provideActivityProvider.get();
    }

    @Override
    public void inject(RegistrationActivity activity) {
      // Only sets the activity's fields. Call it before the activity first uses its presenter.
      registrationActivityMembersInjector.injectMembers(activity);
    }
  }
}
