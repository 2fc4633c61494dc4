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
import com.jalnolin.application.assets.StationAssetsComponent;
import com.jalnolin.application.assets.StationAssetsFragment_MembersInjector;
import com.jalnolin.application.assets.StationAssetsModule;
import com.jalnolin.application.assets.circuit.StationCircuitFragment;
import com.jalnolin.application.assets.circuit.StationCircuitFragment_MembersInjector;
import com.jalnolin.application.assets.mcu.StationMcuFragment;
import com.jalnolin.application.assets.mcu.StationMcuFragment_MembersInjector;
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
import com.jalnolin.application.defect.DefectManagerActivity;
import com.jalnolin.application.defect.DefectManagerActivity_MembersInjector;
import com.jalnolin.application.defect.DefectManagerComponent;
import com.jalnolin.application.defect.DefectManagerModule;
import com.jalnolin.application.defect.DefectManagerModule_ProvideDefectChartBeanFactory;
import com.jalnolin.application.defect.SysUserPicker.UserByHandActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity;
import com.jalnolin.application.defect.SysUserPicker.UserPickerActivity_MembersInjector;
import com.jalnolin.application.defect.SysUserPicker.UserPickerComponent;
import com.jalnolin.application.defect.SysUserPicker.UserPickerModule;
import com.jalnolin.application.defect.SysUserPicker.UserPickerMultipleFragment;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter;
import com.jalnolin.application.defect.SysUserPicker.UserPickerPresenter_Factory;
import com.jalnolin.application.defect.add.DefectAddActivity;
import com.jalnolin.application.defect.add.DefectAddActivity_MembersInjector;
import com.jalnolin.application.defect.add.DefectAddComponent;
import com.jalnolin.application.defect.add.DefectAddFragment;
import com.jalnolin.application.defect.add.DefectAddModule;
import com.jalnolin.application.defect.add.DefectAddPresenter;
import com.jalnolin.application.defect.add.DefectAddPresenter_Factory;
import com.jalnolin.application.defect.defectchart.DefectChartBean;
import com.jalnolin.application.defect.defectchart.DefectChartComponent;
import com.jalnolin.application.defect.defectchart.DefectChartPresenter;
import com.jalnolin.application.defect.defectchart.DefectChartPresenter_Factory;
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
import com.jalnolin.application.defect.defectquery.DefectQueryComponent;
import com.jalnolin.application.defect.defectquery.DefectQueryFragment;
import com.jalnolin.application.defect.defectquery.DefectQueryFragment_MembersInjector;
import com.jalnolin.application.defect.defectquery.DefectQueryModule;
import com.jalnolin.application.defect.defectquery.DefectQueryPresenter;
import com.jalnolin.application.defect.defectquery.DefectQueryPresenter_Factory;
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
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordComponent;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesDevIdFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordModule_ProvidesStationFactory;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter;
import com.jalnolin.application.device.v2.business.maintenance.devicemaintainrecord.DeviceMaintainRecordPresenter_Factory;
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
import com.jalnolin.application.gdb.GeoMapActivity;
import com.jalnolin.application.gdb.GeoMapActivity_MembersInjector;
import com.jalnolin.application.inspections.addpath.AddPathComponent;
import com.jalnolin.application.inspections.addpath.AddPathModule;
import com.jalnolin.application.inspections.addpath.AddPathModule_ProvidesAddPathBeanFactory;
import com.jalnolin.application.inspections.addpath.AddPathPresenter;
import com.jalnolin.application.inspections.addpath.AddPathPresenter_Factory;
import com.jalnolin.application.inspections.dateplan.DatePlanComponent;
import com.jalnolin.application.inspections.dateplan.DatePlanModule;
import com.jalnolin.application.inspections.dateplan.DatePlanPresenter;
import com.jalnolin.application.inspections.dateplan.DatePlanPresenter_Factory;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanBean;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanComponent;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter;
import com.jalnolin.application.inspections.editinspectionplan.EditInspectionPlanPresenter_Factory;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationComponent;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationModule;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter;
import com.jalnolin.application.inspections.editinspectionstation.EditInspectionStationPresenter_Factory;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerComponent;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManagerModule;
import com.jalnolin.application.inspections.inspectionsplan.InspectionsPlanManager_MembersInjector;
import com.jalnolin.application.inspections.inspectionsplan.path.PathComponent;
import com.jalnolin.application.inspections.inspectionsplan.path.PathModule;
import com.jalnolin.application.inspections.inspectionsplan.path.PathModule_ProvideBeanFactory;
import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter;
import com.jalnolin.application.inspections.inspectionsplan.path.PathPresenter_Factory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanBean;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanComponent;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanModule_ProvidesPlanBeanFactory;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter;
import com.jalnolin.application.inspections.inspectionsplan.plan.PlanPresenter_Factory;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt;
import com.jalnolin.application.inspections.manager.InspectionManagerPresenterKt_Factory;
import com.jalnolin.application.inspections.pathdetails.PathDetailsComponent;
import com.jalnolin.application.inspections.pathdetails.PathDetailsModule;
import com.jalnolin.application.inspections.pathdetails.PathDetailsModule_ProvidesPathDetaisBeanFactory;
import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter;
import com.jalnolin.application.inspections.pathdetails.PathDetailsPresenter_Factory;
import com.jalnolin.application.inspections.pathdetails.PathDetaisBean;
import com.jalnolin.application.inspections.pathmaplist.PathMapListComponent;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule;
import com.jalnolin.application.inspections.pathmaplist.PathMapListModule_ProvidesContainerFactory;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter;
import com.jalnolin.application.inspections.pathmaplist.PathMapListPresenter_Factory;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationComponent;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationModule;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter;
import com.jalnolin.application.inspections.pathmaplist.pathstation.PathStationPresenter_Factory;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayComponent;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter;
import com.jalnolin.application.inspections.planbyday.InspectionPlanByDayPresenter_Factory;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt;
import com.jalnolin.application.inspections.planbymonth.InspectionByMonthPresenterKt_Factory;
import com.jalnolin.application.inspections.plancalendar.InspectionCalendarModule;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderActivity_MembersInjector;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderComponent;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderFragmentKt;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt;
import com.jalnolin.application.inspections.plancalendar.InspectionCalenderPresenterKt_Factory;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsBean;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsComponent;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter;
import com.jalnolin.application.inspections.plandetails.InspectionPlanDetailsPresenter_Factory;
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
import com.jalnolin.application.workorder.inspectionselect.InspectionSeleteActivity;
import com.jalnolin.application.workorder.inspectionselect.InspectionSeleteActivity_MembersInjector;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListComponent;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListModule;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter;
import com.jalnolin.application.inspections.recordlist.InspectionStationRecordListPresenter_Factory;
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
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt;
import com.jalnolin.application.inspections.statistic.InspectionStatisticPresenterKt_Factory;
import com.jalnolin.application.main.v2.MainComponent;
import com.jalnolin.application.main.v2.MainContainer;
import com.jalnolin.application.main.v2.MainFragment;
import com.jalnolin.application.main.v2.MainModule;
import com.jalnolin.application.main.v2.MainModule_ProvidesMainContainerFactory;
import com.jalnolin.application.main.v2.MainPresenter;
import com.jalnolin.application.main.v2.MainPresenter_Factory;
import com.jalnolin.application.main.v2.energy.EnergyControlComponent;
import com.jalnolin.application.main.v2.energy.EnergyControlModule;
import com.jalnolin.application.main.v2.energy.EnergyControlModule_ProvideUseEnergyDataFactory;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_Factory;
import com.jalnolin.application.main.v2.energy.EnergyControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManageComponent;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter;
import com.jalnolin.application.main.v2.energy.demandmanage.DemandManagePresenter_Factory;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyComponent;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyPresenter_Factory;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalyseComponent;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalysePresenter_Factory;
import com.jalnolin.application.main.v2.events.EventContainer;
import com.jalnolin.application.main.v2.events.EventManagerComponent;
import com.jalnolin.application.main.v2.events.EventManagerModule;
import com.jalnolin.application.main.v2.events.EventManagerModule_ProvidesEventContainerFactory;
import com.jalnolin.application.main.v2.events.EventManagerPresenter;
import com.jalnolin.application.main.v2.events.EventManagerPresenter_Factory;
import com.jalnolin.application.main.v2.events.EventsSubFragment;
import com.jalnolin.application.main.v2.events.EventsSubFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.detail.EventDetailsBean;
import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter;
import com.jalnolin.application.main.v2.events.detail.EventDetailsPresenter_Factory;
import com.jalnolin.application.main.v2.events.detail.EventsDetailComponent;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule;
import com.jalnolin.application.main.v2.events.detail.EventsDetailModule_ProvidesEventDetailsBeanFactory;
import com.jalnolin.application.main.v2.events.evt.EventsComponent;
import com.jalnolin.application.main.v2.events.evt.EventsFragment;
import com.jalnolin.application.main.v2.events.evt.EventsFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.evt.EventsModule;
import com.jalnolin.application.main.v2.events.evt.EventsPresenter;
import com.jalnolin.application.main.v2.events.evt.EventsPresenter_Factory;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListComponent;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListModule_ProvidesArrayListBeanFactory;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter;
import com.jalnolin.application.main.v2.events.evttypelist.EventTypeListPresenter_Factory;
import com.jalnolin.application.main.v2.events.notice.NoticeComponent;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment;
import com.jalnolin.application.main.v2.events.notice.NoticeFragment_MembersInjector;
import com.jalnolin.application.main.v2.events.notice.NoticeModule;
import com.jalnolin.application.main.v2.events.notice.NoticePresenter;
import com.jalnolin.application.main.v2.events.notice.NoticePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MineComponent;
import com.jalnolin.application.main.v2.mine.MinePresenter;
import com.jalnolin.application.main.v2.mine.MinePresenter_Factory;
import com.jalnolin.application.main.v2.mine.MinePresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlComponent;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlModule_ProvideStationsFactory;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.MonitorControlPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationarealist.GroupStationAreaPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListComponent;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.groupstationlist.GroupStationListPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapComponent;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_Factory;
import com.jalnolin.application.main.v2.monitorcontrol.map.MapPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticFragment_MembersInjector;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativeInject;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter;
import com.jalnolin.application.main.v2.monitorcontrol.statistic.CompanyStatisticNativePresenter_Factory;
import com.jalnolin.application.main.v2.operation.LocalInspectionListView;
import com.jalnolin.application.main.v2.operation.OperationComponent;
import com.jalnolin.application.main.v2.operation.OperationPresenter;
import com.jalnolin.application.main.v2.operation.OperationPresenter_Factory;
import com.jalnolin.application.main.v2.operation.OperationPresenter_MembersInjector;
import com.jalnolin.application.maintenance.MaintenanceHelper;
import com.jalnolin.application.maintenance.MaintenanceHelper_Factory;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity;
import com.jalnolin.application.maintenance.MaintenanceManagerActivity_MembersInjector;
import com.jalnolin.application.maintenance.add.MaintenanceAddComponent;
import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter;
import com.jalnolin.application.maintenance.add.MaintenanceAddPresenter_Factory;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectInject;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter;
import com.jalnolin.application.maintenance.add.devices.MaintenanceDeviceSelectPresenter_Factory;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditInject;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter;
import com.jalnolin.application.maintenance.audit.MaintenanceAuditPresenter_Factory;
import com.jalnolin.application.maintenance.info.MaintenanceInfoInject;
import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter;
import com.jalnolin.application.maintenance.info.MaintenanceInfoPresenter_Factory;
import com.jalnolin.application.maintenance.list.MaintenanceListInject;
import com.jalnolin.application.maintenance.list.MaintenanceListPresenter;
import com.jalnolin.application.maintenance.list.MaintenanceListPresenter_Factory;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListActivity_MembersInjector;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListInject;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter;
import com.jalnolin.application.maintenance.list.simple.MaintenanceSimpleListPresenter_Factory;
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
import com.jalnolin.application.node.NodeOutboundActivity;
import com.jalnolin.application.node.NodeOutboundActivity_MembersInjector;
import com.jalnolin.application.operticket.OperTicketActivity;
import com.jalnolin.application.operticket.OperTicketActivity_MembersInjector;
import com.jalnolin.application.operticket.add.OperTicketAddComponent;
import com.jalnolin.application.operticket.add.OperTicketAddPresenter;
import com.jalnolin.application.operticket.add.OperTicketAddPresenter_Factory;
import com.jalnolin.application.operticket.info.OperTicketInfoComponennt;
import com.jalnolin.application.operticket.info.OperTicketInfoPresenter;
import com.jalnolin.application.operticket.info.OperTicketInfoPresenter_Factory;
import com.jalnolin.application.operticket.list.OperTicketComponent;
import com.jalnolin.application.operticket.list.OperTicketPresenter;
import com.jalnolin.application.operticket.list.OperTicketPresenter_Factory;
import com.jalnolin.application.operticket.select.OperTicketSelectComponent;
import com.jalnolin.application.operticket.select.OperTicketSelectPresenter;
import com.jalnolin.application.operticket.select.OperTicketSelectPresenter_Factory;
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
import com.jalnolin.application.station.addeditstation.AddEditStationActivity;
import com.jalnolin.application.station.addeditstation.AddEditStationActivity_MembersInjector;
import com.jalnolin.application.station.addeditstation.AddEditStationComponent;
import com.jalnolin.application.station.addeditstation.AddEditStationContract;
import com.jalnolin.application.station.addeditstation.AddEditStationFragment;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenter;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenterModule_ProvideStationIdFactory;
import com.jalnolin.application.station.addeditstation.AddEditStationPresenter_Factory;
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
import com.jalnolin.application.station.stationlist.StationListActivity;
import com.jalnolin.application.station.stationlist.StationListActivity_MembersInjector;
import com.jalnolin.application.station.stationlist.StationListComponent;
import com.jalnolin.application.station.stationlist.StationListPresenter;
import com.jalnolin.application.station.stationlist.StationListPresenterModule;
import com.jalnolin.application.station.stationlist.StationListPresenterModule_ProvideStationListContractViewFactory;
import com.jalnolin.application.station.stationlist.StationListPresenter_Factory;
import com.jalnolin.application.station.v2.StationActivityV2;
import com.jalnolin.application.station.v2.StationActivityV2_MembersInjector;
import com.jalnolin.application.station.v2.StationComponentV2;
import com.jalnolin.application.station.v2.StationModuleV2;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideElementIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideGraphIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationBasicContainerFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.StationModuleV2_ProvideWorkspaceFactory;
import com.jalnolin.application.station.v2.assets.StationAssetsFragment;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter;
import com.jalnolin.application.station.v2.assets.StationAssetsPresenter_Factory;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitComponent;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter;
import com.jalnolin.application.station.v2.assets.circuit.StationCircuitPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuComponent;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter;
import com.jalnolin.application.station.v2.assets.mcu.StationMcuPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.NodeCheckErrorPresenter_Factory;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupComponent;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter;
import com.jalnolin.application.station.v2.assets.mcu.check.group.NodeCheckErrorGroupPresenter_Factory;
import com.jalnolin.application.station.v2.basic.IUPowerPointView;
import com.jalnolin.application.station.v2.basic.IUPowerPointView_MembersInjector;
import com.jalnolin.application.station.v2.basic.StationBasicComponent;
import com.jalnolin.application.station.v2.basic.StationBasicContainer;
import com.jalnolin.application.station.v2.basic.StationBasicFragment;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter;
import com.jalnolin.application.station.v2.basic.StationBasicPresenter_Factory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmComponent;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule;
import com.jalnolin.application.station.v2.basic.alarm.AlarmModule_ProvideStationIdFactory;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter;
import com.jalnolin.application.station.v2.basic.alarm.AlarmPresenter_Factory;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity;
import com.jalnolin.application.station.v2.earn.EarnAnalyzeActivity_MembersInjector;
import com.jalnolin.application.station.v2.graph.StationGraphComponent;
import com.jalnolin.application.station.v2.graph.StationGraphFragment;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter;
import com.jalnolin.application.station.v2.graph.StationGraphPresenter_Factory;
import com.jalnolin.application.station.v2.photovoltaic.PhotovoltaicAnalyzeFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment;
import com.jalnolin.application.station.v2.photovoltaic.basic.PhotovoltaicStationBasicFragment_MembersInjector;
import com.jalnolin.application.station.v2.video.StationVideoComponent;
import com.jalnolin.application.station.v2.video.StationVideoFragment;
import com.jalnolin.application.station.v2.video.StationVideoPresenter;
import com.jalnolin.application.station.v2.video.StationVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoComponennt;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter;
import com.jalnolin.application.station.v2.video.dahua.StationDaHuaVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity;
import com.jalnolin.application.station.v2.video.manager.StationVideoManagerActivity_MembersInjector;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyComponent;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter;
import com.jalnolin.application.station.v2.video.ready.StationVideoReadyPresenter_Factory;
import com.jalnolin.application.station.v2.video.self.PrivateVideoComponent;
import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter;
import com.jalnolin.application.station.v2.video.self.PrivateVideoPresenter_Factory;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity;
import com.jalnolin.application.station.v2.video.self.fullscreen.PrivateVideoFullActivity_MembersInjector;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter_Factory;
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
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity;
import com.jalnolin.application.tourchekin.v2.TourCheckInActivity_MembersInjector;
import com.jalnolin.application.tourchekin.v2.TourCheckInComponent;
import com.jalnolin.application.tourchekin.v2.TourCheckInFragment;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenterModule;
import com.jalnolin.application.tourchekin.v2.TourCheckInPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.TrackService;
import com.jalnolin.application.tourchekin.v2.TrackService_MembersInjector;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddComponent;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddFragment;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter;
import com.jalnolin.application.tourchekin.v2.add.CheckInAddPresenter_Factory;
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
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerComponent;
import com.jalnolin.application.tourchekin.v2.statistic.TourStatisticManagerFragment;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListComponent;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListModule;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.checkinlist.CheckInListPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationComponent;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationModule_ProvidesContainerFactory;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationPresenter_Factory;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamComponent;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamModule_ProvidesContainerFactory;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamPresenter_Factory;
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
import com.jalnolin.application.vehicle.VehicleSchedulingComponent;
import com.jalnolin.application.vehicle.VehicleSchedulingFragment;
import com.jalnolin.application.vehicle.VehicleSchedulingModule;
import com.jalnolin.application.vehicle.VehicleSchedulingPresenter;
import com.jalnolin.application.vehicle.VehicleSchedulingPresenter_Factory;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity;
import com.jalnolin.application.vehicle.track.VehicleTrackActivity_MembersInjector;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView;
import com.jalnolin.application.workorder.add.WorkOrderAddHeadView_MembersInjector;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper;
import com.jalnolin.application.workorder.add.WorkOrderAddHelper_Factory;
import com.jalnolin.application.workorder.add.WorkOrderAddInject;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter;
import com.jalnolin.application.workorder.add.maintenance.WorkOrderAddMaintenancePresenter_Factory;
import com.jalnolin.application.workorder.defectselect.DefectSelectComponent;
import com.jalnolin.application.workorder.defectselect.DefectSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity;
import com.jalnolin.application.workorder.eventmanager.EventHistoryActivity_MembersInjector;
import com.jalnolin.application.workorder.eventmanager.EventHistoryComponent;
import com.jalnolin.application.workorder.eventmanager.EventHistoryModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectBean;
import com.jalnolin.application.workorder.eventmanager.EventSelectComponent;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule;
import com.jalnolin.application.workorder.eventmanager.EventSelectModule_ProvidesEventSelectBeanFactory;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter;
import com.jalnolin.application.workorder.eventmanager.EventSelectPresenter_Factory;
import com.jalnolin.application.workorder.eventmanager.EventStatBean_Factory;
import com.jalnolin.application.workorder.eventmanager.EventStatComponent;
import com.jalnolin.application.workorder.eventmanager.EventStatModule;
import com.jalnolin.application.workorder.eventmanager.EventStatPresenter;
import com.jalnolin.application.workorder.eventmanager.EventStatPresenter_Factory;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeActivity_MembersInjector;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeCommponent;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeFragment;
import com.jalnolin.application.workorder.orderdispose.OrderDisposeModule;
import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter;
import com.jalnolin.application.workorder.orderdispose.OrderDisposePresenter_Factory;
import com.jalnolin.application.workorder.orderlist.OrderListComponent;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter;
import com.jalnolin.application.workorder.orderlist.OrderListPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerActivity_MembersInjector;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerComponent;
import com.jalnolin.application.workorder.orderlist.WorkorderManagerModule;
import com.jalnolin.application.workorder.orderlist.order.OrderControlComponent;
import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter;
import com.jalnolin.application.workorder.orderlist.order.OrderControlPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListComponent;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListModule;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter;
import com.jalnolin.application.workorder.orderlist.orderlistscreen.WorkOrderScreenListPresenter_Factory;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsComponent;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsModule_ProvidesBeanFactory;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter;
import com.jalnolin.application.workorder.orderlist.workorderstatistics.WorkOrderStatisticsPresenter_Factory;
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
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderComponent;
import com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsComponent;
import com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule;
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
import com.jalnolin.common.app.service.core.CoreServiceModule_ProvideNetworkManagerFactory;
import com.jalnolin.common.app.service.core.INetworkManager;
import com.jalnolin.common.app.service.core.NetworkManager;
import com.jalnolin.common.app.service.core.NetworkManager_Factory;
import com.jalnolin.common.app.service.core.message.MessageDelegate;
import com.jalnolin.common.app.service.core.message.MessageDelegate_Factory;
import com.jalnolin.common.app.service.core.message.MessageManager;
import com.jalnolin.common.app.service.core.message.MessageManager_Factory;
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
import com.jalnolin.common.widget.AuditView;
import com.jalnolin.common.widget.AuditView_MembersInjector;
import com.jalnolin.common.widget.BaseReactUserActivity;
import com.jalnolin.common.widget.BaseReactUserActivity_MembersInjector;
import com.jalnolin.common.widget.CommToolbar;
import com.jalnolin.common.widget.CommToolbar_MembersInjector;
import com.jalnolin.common.widget.DefectListView;
import com.jalnolin.common.widget.DefectListView_MembersInjector;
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
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter;
import com.jalnolin.schedule.temporary.ScheduleCheckInPresenter_Factory;
import com.jalnolin.schedule.temporary.ScheduleReActivity;
import com.jalnolin.schedule.temporary.ScheduleReActivity_MembersInjector;
import com.jalnolin.schedule.temporary.ScheduleReComponent;
import com.jalnolin.schedule.temporary.ScheduleRePresenter;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule;
import com.jalnolin.schedule.temporary.ScheduleRePresenterModule_ProvidesViewFactory;
import com.jalnolin.schedule.temporary.ScheduleRePresenter_Factory;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleDutyModeComponent;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModeModule_ProvideTeamIdFactory;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter;
import com.jalnolin.schedule.temporary.addmode.AddEditScheduleModePresenter_Factory;
import com.jalnolin.schedule.temporary.edit.ScheduleEditComponent;
import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter;
import com.jalnolin.schedule.temporary.edit.ScheduleEditPresenter_Factory;
import com.jalnolin.schedule.temporary.edit.content.EditContentComponent;
import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter;
import com.jalnolin.schedule.temporary.edit.content.EditContentPresenter_Factory;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalComponent;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter;
import com.jalnolin.schedule.temporary.personal.SchedulePersonalPresenter_Factory;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentComponent;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter;
import com.jalnolin.schedule.temporary.personal.content.PersonalContentPresenter_Factory;
import com.jalnolin.schedule.temporary.station.ScheduleStationComponent;
import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter;
import com.jalnolin.schedule.temporary.station.ScheduleStationPresenter_Factory;
import com.jalnolin.schedule.temporary.station.content.StationContentComponent;
import com.jalnolin.schedule.temporary.station.content.StationContentPresenter;
import com.jalnolin.schedule.temporary.station.content.StationContentPresenter_Factory;
import com.jalnolin.schedule.temporary.team.ScheduleTeamComponent;
import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter;
import com.jalnolin.schedule.temporary.team.ScheduleTeamPresenter_Factory;
import com.jalnolin.schedule.temporary.team.content.TeamContentComponent;
import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter;
import com.jalnolin.schedule.temporary.team.content.TeamContentPresenter_Factory;
import com.jalnolin.schedule.temporary.time.ScheduleTimeComponent;
import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter;
import com.jalnolin.schedule.temporary.time.ScheduleTimePresenter_Factory;
import com.jalnolin.schedule.temporary.time.content.TimeContentComponent;
import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter;
import com.jalnolin.schedule.temporary.time.content.TimeContentPresenter_Factory;
import com.loveplusplus.update.UpdateChecker;
import com.loveplusplus.update.UpdateChecker_MembersInjector;
import com.squareup.picasso.Picasso;
import com.zxing.activity.ScanActivity;
import com.zxing.activity.ScanActivity_MembersInjector;
import com.zxing.activity.ScannerActivity;
import com.zxing.activity.ScannerActivity_MembersInjector;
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

    private MembersInjector<InspectionSeleteActivity> inspectionSeleteActivityMembersInjector;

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
              providePermissionsControllerProvider,
              measRepositoryProvider);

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

      this.inspectionSeleteActivityMembersInjector =
          InspectionSeleteActivity_MembersInjector.create(
              inspectionRepositoryProvider, provideCompanyManagerProvider);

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
    public void inject(InspectionSeleteActivity inspectionSeleteActivity) {
      inspectionSeleteActivityMembersInjector.injectMembers(inspectionSeleteActivity);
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

    /**
     * Details of one work order. The bean is cached per component, so the presenter and the
     * maintenance records it opens share it; every presenter() call builds a new presenter.
     */
    private final class WorkOrderDetatilsComponentImpl implements WorkOrderDetatilsComponent {
      private final WorkOrderDetatilsModule workOrderDetatilsModule;

      @SuppressWarnings("rawtypes")
      private Provider providesDetatilsBeanProvider;

      private Provider<com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter>
          workOrderDetatilsPresenterProvider;

      private MembersInjector<com.jalnolin.common.widget.recordlist.MaintenanceRecordView>
          maintenanceRecordViewMembersInjector;

      private WorkOrderDetatilsComponentImpl(WorkOrderDetatilsModule workOrderDetatilsModule) {
        this.workOrderDetatilsModule = Preconditions.checkNotNull(workOrderDetatilsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providesDetatilsBeanProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsModule_ProvidesDetatilsBeanFactory
                    .create(workOrderDetatilsModule));
        this.workOrderDetatilsPresenterProvider =
            com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter_Factory.create(
                MembersInjectors.<com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter>noOp(),
                DaggerMainApplicationComponent.this.provideUserDataStoreProvider,
                providesDetatilsBeanProvider,
                workOrderRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                eventsRepositoryProvider,
                providePermissionsControllerProvider,
                provideCompanyManagerProvider);
        this.maintenanceRecordViewMembersInjector =
            com.jalnolin.common.widget.recordlist.MaintenanceRecordView_MembersInjector.create(
                maintenanceHelperProvider);
      }

      @Override
      public com.jalnolin.application.workorder.workorderdetails.WorkOrderDetatilsPresenter presenter() {
        return workOrderDetatilsPresenterProvider.get();
      }

      @Override
      public void injectMaintenance(com.jalnolin.common.widget.recordlist.MaintenanceRecordView view) {
        maintenanceRecordViewMembersInjector.injectMembers(view);
      }
    }

    /**
     * The work order builder. Its module holds one container per kind of work order, cached for
     * the builder's lifetime; each kind's presenter is built on demand around its container.
     */
    private final class WorkOrderBuilderComponentImpl implements WorkOrderBuilderComponent {
      private final WorkOrderBuilderModule workOrderBuilderModule;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderContainer>
          providesDefectBuildContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderContainer>
          providesElecTestBuilderContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderContainer>
          providesEventBuilderContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderContainer>
          providesFollowBuilderContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderContainer>
          providesTroubleBuilderContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderContainer>
          providesInspectionBuilderContainerProvider;

      private Provider<com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderContainer>
          providesOperTicketBuilderContainerProvider;

      private Provider<DefectRepository> defectRepositoryProvider;

      private WorkOrderBuilderComponentImpl(WorkOrderBuilderModule workOrderBuilderModule) {
        this.workOrderBuilderModule = Preconditions.checkNotNull(workOrderBuilderModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providesDefectBuildContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesDefectBuildContainerFactory
                    .create(workOrderBuilderModule));
        this.providesElecTestBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesElecTestBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.providesEventBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesEventBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.providesFollowBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesFollowBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.providesTroubleBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesTroubleBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.providesInspectionBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesInspectionBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.providesOperTicketBuilderContainerProvider =
            DoubleCheck.provider(
                com.jalnolin.application.workorder.workorderbuilder.WorkOrderBuilderModule_ProvidesOperTicketBuilderContainerFactory
                    .create(workOrderBuilderModule));
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(
                DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
      }

      @Override
      public com.jalnolin.application.inspections.dateplan.DatePlanComponent datePlanComponent(
          com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter defectBuildOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.defect.DefectBuilderOrderPresenter>noOp(),
            providesDefectBuildContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, defectRepositoryProvider,
            provideCompanyManagerProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
            provideUserProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter followBuilderOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.follow.FollowBuilderOrderPresenter>noOp(),
            providesFollowBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter troubleBuilderOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.trouble.TroubleBuilderOrderPresenter>noOp(),
            providesTroubleBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter inspectionBuilderOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.inspection.InspectionBuilderOrderPresenter>noOp(),
            providesInspectionBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider,
            inspectionRepositoryProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter operTicketBuilderOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.operticket.OperTicketBuilderOrderPresenter>noOp(),
            providesOperTicketBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
            provideUserProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter electTestBuilderOrderPresenter() {
        return com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.electest.ElecTestBuilderOrderPresenter>noOp(),
            providesElecTestBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider, vehicleRepositoryProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, checkInUtilsProvider,
            provideUserProvider).get();
      }

      @Override
      public com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter eventBuilderOrderPresneter() {
        return com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.workorder.workorderbuilder.event.EventBuilderOrderPresenter>noOp(),
            providesEventBuilderContainerProvider, workOrderRepositoryProvider,
            DaggerMainApplicationComponent.this.qiniuServiceProvider,
            DaggerMainApplicationComponent.this.dataDictRepositoryProvider, provideCompanyManagerProvider,
            DaggerMainApplicationComponent.this.sysManRepositoryProvider, checkInUtilsProvider,
            DaggerMainApplicationComponent.this.provideApplicationProvider, provideUserProvider).get();
      }

      /**
       * The inspection dates picked for an inspection work order.
       */
      private final class DatePlanComponentImpl
          implements com.jalnolin.application.inspections.dateplan.DatePlanComponent {
        private final com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule;

        private Provider<com.jalnolin.application.inspections.dateplan.DatePlanPresenter> datePlanPresenterProvider;

        private DatePlanComponentImpl(com.jalnolin.application.inspections.dateplan.DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              com.jalnolin.application.inspections.dateplan.DatePlanPresenter_Factory.create(
                  DaggerMainApplicationComponent.this.provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public com.jalnolin.application.inspections.dateplan.DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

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

    /**
     * Returns a fresh child on every call. Nothing is cached here, so callers that need one shared
     * instance must keep the result.
     */
    @Override
    public OrderListComponent orderListComponent() {
      return new OrderListComponentImpl();
    }

    /**
     * Both modules are checked for null in the child's constructor. Passing null fails at once
     * with a NullPointerException, not later on first use.
     */
    @Override
    public StationGraphComponent stationGraphComponent(
        StationModuleV2 mode, ActivityModule activityModule) {
      return new StationGraphComponentImpl(mode, activityModule);
    }

    /**
     * The module supplies the station id that this child and its nested video component both read.
     */
    @Override
    public StationVideoReadyComponent stationVideoReadyComponent(StationModuleV2 mode) {
      return new StationVideoReadyComponentImpl(mode);
    }

    @Override
    public PlanResultComponent planResultComponent() {
      return new PlanResultComponentImpl();
    }

    @Override
    public PlanMapComponent planMapComponent() {
      return new PlanMapComponentImpl();
    }

    @Override
    public InspectionPlanByDayComponent inspectionPlanByDayComponent() {
      return new InspectionPlanByDayComponentImpl();
    }

    /**
     * Each presenter() call builds a new OrderListPresenter, since the provider is not wrapped in
     * DoubleCheck.
     */
    private final class OrderListComponentImpl implements OrderListComponent {
      private Provider<OrderListPresenter> orderListPresenterProvider;

      private OrderListComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.orderListPresenterProvider =
            OrderListPresenter_Factory.create(
                MembersInjectors.<OrderListPresenter>noOp(),
                UserComponentImpl.this.workOrderRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
      }

      /**
       * Delegates to the injector owned by UserComponentImpl. Every OrderListComponentImpl of the
       * same user therefore uses one shared injector.
       */
      @Override
      public void inject(WorkorderManagerActivity activity) {
        UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public OrderListPresenter providesOrderListPresenter() {
        return orderListPresenterProvider.get();
      }
    }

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

    /**
     * Owns the memoized station id. The nested StationVideoComponentImpl reuses it instead of
     * reading the module again.
     */
    private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
      private Provider<Long> provideStationIdProvider;

      private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

      private final StationModuleV2 stationModuleV2;

      private StationVideoReadyComponentImpl(StationModuleV2 stationModuleV2) {
        // Checked before initialize(), which hands stationModuleV2 to the station id factory.
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Memoized here so the ready presenter and every nested video presenter get the same
        // station id from one module call.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.stationVideoReadyPresenterProvider =
            StationVideoReadyPresenter_Factory.create(
                MembersInjectors.<StationVideoReadyPresenter>noOp(),
                provideStationIdProvider,
                DaggerMainApplicationComponent.this.videoResponseProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public StationVideoReadyPresenter presenter() {
        return stationVideoReadyPresenterProvider.get();
      }

      /**
       * A new nested component on every call. All of them share this instance's station id
       * provider.
       */
      @Override
      public StationVideoComponent stationVideoComponent() {
        return new StationVideoComponentImpl();
      }

      /**
       * Has no module of its own. It reads the station id from the enclosing ready component and
       * the other inputs from UserComponentImpl and the root.
       */
      private final class StationVideoComponentImpl implements StationVideoComponent {
        private Provider<StationVideoPresenter> stationVideoPresenterProvider;

        private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

        private StationVideoComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The explicit StationVideoReadyComponentImpl.this keeps the station id tied to the
          // enclosing ready component. stationsRepositoryProvider, provideCompanyManagerProvider
          // and providePermissionsControllerProvider resolve to UserComponentImpl fields.
          this.stationVideoPresenterProvider =
              StationVideoPresenter_Factory.create(
                  MembersInjectors.<StationVideoPresenter>noOp(),
                  StationVideoReadyComponentImpl.this.provideStationIdProvider,
                  stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.videoResponseProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
          // Takes no dependencies besides the no-op members injector. Each presenter48() call
          // builds a new instance.
          this.stationVideo48PresenterProvider =
              StationVideo48Presenter_Factory.create(
                  MembersInjectors.<StationVideo48Presenter>noOp());
        }

        @Override
        public StationVideoPresenter presenter() {
          return stationVideoPresenterProvider.get();
        }

        @Override
        public StationVideo48Presenter presenter48() {
          return stationVideo48PresenterProvider.get();
        }
      }
    }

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

    private final class InspectionPlanByDayComponentImpl implements InspectionPlanByDayComponent {
      private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

      private InspectionPlanByDayComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The argument order follows InspectionPlanByDayPresenter_Factory.create. Qualifying with
        // UserComponentImpl.this and DaggerMainApplicationComponent.this shows which level each
        // provider comes from.
        this.inspectionPlanByDayPresenterProvider =
            InspectionPlanByDayPresenter_Factory.create(
                MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
      }

      @Override
      public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
        return inspectionPlanByDayPresenterProvider.get();
      }
    }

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

    /**
     * The activity is injected through the root's members injector, the fragment gets no injection
     * at all, and the presenter comes from the user-level inspection repository.
     */
    private final class InspectionCalenderComponentImpl
        implements InspectionCalenderComponent {
      private Provider<InspectionCalenderPresenterKt> inspectionCalenderPresenterKtProvider;

      private final InspectionCalendarModule inspectionCalendarModule;

      private InspectionCalenderComponentImpl(InspectionCalendarModule inspectionCalendarModule) {
        this.inspectionCalendarModule = Preconditions.checkNotNull(inspectionCalendarModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Each inspectionCalenderPresenter() call builds a new presenter from the shared
        // inspection repository provider.
        this.inspectionCalenderPresenterKtProvider =
            InspectionCalenderPresenterKt_Factory.create(inspectionRepositoryProvider);
      }

      @Override
      public void inject(InspectionCalenderActivity activity) {
        // Uses the injector held by the root, so every calendar component shares it.
        DaggerMainApplicationComponent.this.inspectionCalenderActivityMembersInjector
            .injectMembers(activity);
      }

      /**
       * The fragment is passed through a no-op injector. None of its fields are set here.
       */
      @Override
      public void inject(InspectionCalenderFragmentKt fragment) {
        MembersInjectors.<InspectionCalenderFragmentKt>noOp().injectMembers(fragment);
      }

      @Override
      public InspectionCalenderPresenterKt inspectionCalenderPresenter() {
        return inspectionCalenderPresenterKtProvider.get();
      }
    }

    private final class InspectionStationRecordListComponentImpl
        implements InspectionStationRecordListComponent {
      private Provider<InspectionStationRecordListPresenter>
          inspectionStationRecordListPresenterProvider;

      private final InspectionStationRecordListModule inspectionStationRecordListModule;

      private InspectionStationRecordListComponentImpl(InspectionStationRecordListModule inspectionStationRecordListModule) {
        this.inspectionStationRecordListModule = Preconditions.checkNotNull(inspectionStationRecordListModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        this.inspectionStationRecordListPresenterProvider =
            InspectionStationRecordListPresenter_Factory.create(
                MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
                provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                dataDictRepositoryProvider,
                provideUserIdProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public InspectionStationRecordListPresenter presenter() {
        return inspectionStationRecordListPresenterProvider.get();
      }
    }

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

    private final class PathMapListComponentImpl implements PathMapListComponent {
      private final PathMapListModule pathMapListModule;

      private Provider<PathMapListPresenter> pathMapListPresenterProvider;

      /**
       * A raw Provider whose value is handed to the presenter factory through an unchecked
       * conversion.
       */
      private Provider providesContainerProvider;

      private PathMapListComponentImpl(PathMapListModule pathMapListModule) {
        this.pathMapListModule = Preconditions.checkNotNull(pathMapListModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // This provider is not wrapped in DoubleCheck, so the module's container method runs again
        // each time a presenter is built.
        this.providesContainerProvider = PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);

        // This must come after the container provider is assigned, because the factory captures
        // the provider reference at create time. If the order were reversed, the factory would
        // hold null.
        this.pathMapListPresenterProvider =
            PathMapListPresenter_Factory.create(
                MembersInjectors.<PathMapListPresenter>noOp(),
                providesContainerProvider,
                dataDictRepositoryProvider,
                providePermissionsControllerProvider,
                provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider);

      }

      @Override
      public PathMapListPresenter presenter() {
        return pathMapListPresenterProvider.get();
      }

      /**
       * Each call builds a new path-station subcomponent. It shares the providers of this
       * component and of the user component, but has none of its own state.
       */
      @Override
      public PathStationComponent pathStationComponent(PathStationModule pathStationModule) {
        return new PathStationComponentImpl(pathStationModule);
      }

      private final class PathStationComponentImpl implements PathStationComponent {
        private final PathStationModule pathStationModule;

        private Provider<PathStationPresenter> pathStationPresenterProvider;

        private PathStationComponentImpl(PathStationModule pathStationModule) {
          this.pathStationModule = Preconditions.checkNotNull(pathStationModule);

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Only repositories and controllers from the enclosing components are needed here. The
          // path-station module is checked and stored, but it is not read by this wiring.
          this.pathStationPresenterProvider =
              PathStationPresenter_Factory.create(
                  dataDictRepositoryProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider
              );

        }

        @Override
        public PathStationPresenter presenter() {
          return pathStationPresenterProvider.get();
        }
      }
    }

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

    /**
     * Wires the plan presenter with a PlanBean supplied by the module.
     */
    private final class PlanComponentImpl implements PlanComponent {
      private final PlanModule planModule;

      private Provider<PlanPresenter> planPresenterProvider;

      private Provider<PlanBean> providesPlanBeanProvider;

      private PlanComponentImpl(PlanModule planModule) {
        this.planModule = Preconditions.checkNotNull(planModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The PlanBean is created once per component and then reused by every presenter requested
        // from it.
        this.providesPlanBeanProvider =
            DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));

        // Reads providesPlanBeanProvider, so it must stay after the assignment above.
        this.planPresenterProvider =
            PlanPresenter_Factory.create(
                MembersInjectors.<PlanPresenter>noOp(),
                provideApplicationProvider,
                providesPlanBeanProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public PlanPresenter presenter() {
        return planPresenterProvider.get();
      }
    }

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

    /**
     * Wires the event selection presenter with an EventSelectBean from the module.
     */
    private final class EventSelectComponentImpl implements EventSelectComponent {
      private final EventSelectModule eventSelectModule;

      private Provider<EventSelectPresenter> eventSelectPresenterProvider;

      private Provider<EventSelectBean> providesEventSelectBeanProvider;

      private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
        this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);

        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The EventSelectBean is memoized per component, so every presenter from one component
        // instance sees the same bean.
        this.providesEventSelectBeanProvider =
            DoubleCheck.provider(
                EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));

        // Must follow the bean assignment, because the factory captures
        // providesEventSelectBeanProvider when it is created.
        this.eventSelectPresenterProvider =
            EventSelectPresenter_Factory.create(
                MembersInjectors.<EventSelectPresenter>noOp(),
                providesEventSelectBeanProvider,
                dataDictRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                UserComponentImpl.this.eventsRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                provideApplicationProvider
            );
      }

      @Override
      public EventSelectPresenter presenter() {
        return eventSelectPresenterProvider.get();
      }
    }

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

    private final class InspectionsPlanManagerComponentImpl implements InspectionsPlanManagerComponent {
      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<InspectionPlanByDayPresenter> inspectionPlanByDayPresenterProvider;

      private Provider<InspectionByMonthPresenterKt> inspectionByMonthPresenterKtProvider;

      private Provider<InspectionManagerPresenterKt> inspectionManagerPresenterKtProvider;

      private Provider<InspectionStatisticPresenterKt> inspectionStatisticPresenterKtProvider;

      private Provider<InspectionStationRecordListPresenter>
          inspectionStationRecordListPresenterProvider;

      private Provider<InspectionRecordPresenter> inspectionRecordPresenterProvider;

      private final InspectionsPlanManagerModule inspectionsPlanManagerModule;

      private MembersInjector<InspectionsPlanManager> inspectionsPlanManagerMembersInjector;

      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

      /**
       * Preconditions.checkNotNull throws NullPointerException for a null module. A missing module
       * therefore fails at construction rather than at the first presenter lookup.
       */
      private InspectionsPlanManagerComponentImpl(InspectionsPlanManagerModule inspectionsPlanManagerModule) {
        this.inspectionsPlanManagerModule = Preconditions.checkNotNull(inspectionsPlanManagerModule);
        initialize();
      }

      /**
       * The assignment order matters only where one field here feeds another.
       * defectRepositoryProvider is the one such case and has to stay ahead of the statistic
       * presenter.
       */
      private void initialize() {
        // Each create call below is handed the current values of the root and UserComponentImpl
        // provider fields. Those fields must already be assigned when this component is built,
        // because assigning them later does not reach the factories.
        this.inspectionsPlanManagerMembersInjector =
            InspectionsPlanManager_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                UserComponentImpl.this.providesBadgeNumberManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        this.inspectionManagerPresenterKtProvider =
            InspectionManagerPresenterKt_Factory.create(UserComponentImpl.this.provideUserProvider,
                DaggerMainApplicationComponent.this.mainRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        // This must be assigned before inspectionStatisticPresenterKtProvider below. That factory
        // receives whatever this field holds at create time, so moving this line after it would
        // hand it null instead of the defect repository provider.
        this.defectRepositoryProvider =
            DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
        // The noOp members injector sets no fields after construction, so this presenter receives
        // everything through the factory arguments listed here.
        this.inspectionStatisticPresenterKtProvider =
            InspectionStatisticPresenterKt_Factory.create(MembersInjectors.<InspectionStatisticPresenterKt>noOp(),
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                defectRepositoryProvider,
                UserComponentImpl.this.inspectionRepositoryProvider);
        this.inspectionPlanByDayPresenterProvider =
            InspectionPlanByDayPresenter_Factory.create(MembersInjectors.<InspectionPlanByDayPresenter>noOp(),
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);
        this.inspectionByMonthPresenterKtProvider =
            InspectionByMonthPresenterKt_Factory.create(
                MembersInjectors.<InspectionByMonthPresenterKt>noOp(),
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideUserProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider);
        this.inspectionStationRecordListPresenterProvider =
            InspectionStationRecordListPresenter_Factory.create(
                MembersInjectors.<InspectionStationRecordListPresenter>noOp(),
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
        this.inspectionRecordPresenterProvider =
            InspectionRecordPresenter_Factory.create(MembersInjectors.<InspectionRecordPresenter>noOp(),
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.inspectionRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
        this.scheduleCheckInPresenterProvider =
            ScheduleCheckInPresenter_Factory.create(UserComponentImpl.this.provideUserProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      /**
       * Fills the fields of an existing InspectionsPlanManager from the five providers wired in
       * initialize(). It does not create the object.
       */
      @Override
      public void inject(InspectionsPlanManager inspectionsPlanManager) {
        inspectionsPlanManagerMembersInjector.injectMembers(inspectionsPlanManager);
      }

      /**
       * None of the presenter providers here is memoized, so each accessor call builds a new
       * presenter. Callers that need one presenter across calls must keep the returned instance.
       */
      @Override
      public InspectionManagerPresenterKt inspectionManagerPresenter() {
        return inspectionManagerPresenterKtProvider.get();
      }

      @Override
      public InspectionStatisticPresenterKt inspectionStatisticPresenter() {
        return inspectionStatisticPresenterKtProvider.get();
      }

      @Override
      public InspectionPlanByDayPresenter inspectionPlanByDayPresenter() {
        return inspectionPlanByDayPresenterProvider.get();
      }

      @Override
      public InspectionByMonthPresenterKt inspectionByMonthPresenterKt() {
        return inspectionByMonthPresenterKtProvider.get();
      }

      @Override
      public InspectionStationRecordListPresenter inspectionStationRecordListPresenter() {
        return inspectionStationRecordListPresenterProvider.get();
      }

      @Override
      public InspectionRecordPresenter inspectionRecordPpresenter() {
        return inspectionRecordPresenterProvider.get();
      }

      @Override
      public ScheduleCheckInPresenter scheduleCheckPresenter() {
        return scheduleCheckInPresenterProvider.get();
      }

      @Override
      public PathComponent pathComponent() {
        // A new component is built on every call, with its own PathModule and its own memoized
        // bean. Two calls therefore give presenters that do not share a bean.
        return new PathComponentImpl();
      }

      @Override
      public PlanComponent planComponent() {
        // Like pathComponent(), each call starts a fresh PlanModule and PlanBean.
        return new PlanComponentImpl();
      }

      @Override
      public PathMapListComponent pathMapListComponent() {
        // Each call gets its own PathMapListModule and its own set of providers.
        return new PathMapListComponentImpl();
      }

      /**
       * Owns the PathModule and the memoized bean for one path screen's presenters.
       */
      private final class PathComponentImpl implements PathComponent {
        private final PathModule pathModule;

        private Provider provideBeanProvider;

        private Provider<PathPresenter> pathPresenterProvider;

        /**
         * The module is created here, not passed in, so no caller can supply a shared or
         * preconfigured PathModule.
         */
        private PathComponentImpl() {
          this.pathModule = new PathModule();

          initialize();
        }

        private void initialize() {
          // DoubleCheck memoizes the bean, so every PathPresenter from this PathComponentImpl gets
          // the same bean instance. It is assigned before pathPresenterProvider because that
          // factory takes the field's value at create time.
          this.provideBeanProvider = DoubleCheck.provider(PathModule_ProvideBeanFactory.create(pathModule));
          this.pathPresenterProvider =
              PathPresenter_Factory.create(MembersInjectors.<PathPresenter>noOp(),
                  provideBeanProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public PathPresenter presenter() {
          return pathPresenterProvider.get();
        }
      }

      /**
       * Same layout as PathComponentImpl, but the presenter also receives the Application
       * provider.
       */
      private final class PlanComponentImpl implements PlanComponent {
        private final PlanModule planModule;

        private Provider<PlanBean> providesPlanBeanProvider;

        private Provider<PlanPresenter> planPresenterProvider;

        /**
         * The PlanModule is created locally, one per component instance.
         */
        private PlanComponentImpl() {
          this.planModule = new PlanModule();

          initialize();
        }

        private void initialize() {
          // DoubleCheck memoizes the PlanBean, so all PlanPresenters from one PlanComponentImpl
          // share it. It must be set before planPresenterProvider, which captures this field's
          // current value.
          this.providesPlanBeanProvider = DoubleCheck.provider(PlanModule_ProvidesPlanBeanFactory.create(planModule));
          this.planPresenterProvider =
              PlanPresenter_Factory.create(MembersInjectors.<PlanPresenter>noOp(),
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  providesPlanBeanProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public PlanPresenter presenter() {
          return planPresenterProvider.get();
        }
      }

      /**
       * Besides its own presenter, this creates PathStationComponentImpl instances that can reach
       * this component's fields and both outer levels.
       */
      private final class PathMapListComponentImpl implements PathMapListComponent {
        private final PathMapListModule pathMapListModule;

        private Provider providesContainerProvider;

        private Provider<PathMapListPresenter> pathMapListPresenterProvider;

        /**
         * The PathMapListModule is created locally, one per component instance.
         */
        private PathMapListComponentImpl() {
          this.pathMapListModule = new PathMapListModule();

          initialize();
        }

        private void initialize() {
          // This is not wrapped in DoubleCheck, unlike the Path and Plan beans. Each get() goes
          // back to the module, so presenters do not share one memoized container through this
          // provider.
          this.providesContainerProvider =
              PathMapListModule_ProvidesContainerFactory.create(pathMapListModule);
          this.pathMapListPresenterProvider =
              PathMapListPresenter_Factory.create(MembersInjectors.<PathMapListPresenter>noOp(),
                  providesContainerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.inspectionRepositoryProvider);
        }

        @Override
        public PathMapListPresenter presenter() {
          return pathMapListPresenterProvider.get();
        }

        /**
         * Each call builds a new PathStationComponentImpl around the given module. A null module
         * fails at once in the constructor.
         */
        @Override
        public PathStationComponent pathStationComponent(
            PathStationModule pathStationModule) {
          return new PathStationComponentImpl(pathStationModule);
        }

        /**
         * Its presenter uses only the root dictionary provider and the user's company and
         * permission providers.
         */
        private final class PathStationComponentImpl implements PathStationComponent {
          private final PathStationModule pathStationModule;

          private Provider<PathStationPresenter> pathStationPresenterProvider;

          /**
           * This throws NullPointerException on a null module before any provider is wired.
           */
          private PathStationComponentImpl(PathStationModule pathStationModule) {
            this.pathStationModule = Preconditions.checkNotNull(pathStationModule);
            initialize();
          }

          private void initialize() {
            this.pathStationPresenterProvider =
                PathStationPresenter_Factory.create(
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider,
                    UserComponentImpl.this.providePermissionsControllerProvider);
          }

          @Override
          public PathStationPresenter presenter() {
            return pathStationPresenterProvider.get();
          }
        }
      }
    }

    /**
     * Screen component for editing an inspection plan. The plan bean comes from the module passed
     * in and is cached for the life of this component instance, so every presenter it builds works
     * on the same bean.
     */
    private final class EditInspectionPlanComponentImpl implements EditInspectionPlanComponent {
      private final EditInspectionPlanModule editInspectionPlanModule;

      private Provider<EditInspectionPlanBean> providesEditInspectionPlanBeanProvider;

      private Provider<EditInspectionPlanPresenter> editInspectionPlanPresenterProvider;

      private EditInspectionPlanComponentImpl(
          EditInspectionPlanModule editInspectionPlanModule) {
        // A null module fails here with NullPointerException, before any provider is built,
        // instead of later inside the bean factory.
        this.editInspectionPlanModule = Preconditions.checkNotNull(editInspectionPlanModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // DoubleCheck memoizes the module's bean. The first get() calls the module, and later
        // calls, including calls from other threads, return that same object.
        this.providesEditInspectionPlanBeanProvider =
            DoubleCheck.provider(
                EditInspectionPlanModule_ProvidesEditInspectionPlanBeanFactory.create(
                    editInspectionPlanModule));
        // This must come after the bean provider is assigned. The factory captures that field's
        // current value, so swapping the two statements would hand it null.
        this.editInspectionPlanPresenterProvider =
            EditInspectionPlanPresenter_Factory.create(
                MembersInjectors.<EditInspectionPlanPresenter>noOp(),
                providesEditInspectionPlanBeanProvider,
                provideCompanyManagerProvider,
                sysManRepositoryProvider,
                provideUserDataStoreProvider,
                inspectionRepositoryProvider,
                dataDictRepositoryProvider,
                stationsRepositoryProvider,
                providePermissionsControllerProvider);
      }

      /**
       * Each call builds a new date-plan component. Its presenter is built only from the
       * application and inspection repository providers, so it does not see this component's plan
       * bean.
       */
      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public EditInspectionPlanPresenter presenter() {
        return editInspectionPlanPresenterProvider.get();
      }

      /**
       * Date-plan component scoped under the plan editor. Identical classes sit under the
       * plan-details and path-details components, so a change here has to be made in all three.
       */
      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        /**
         * A null module is rejected before initialize() runs.
         */
        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for plan details. It follows the same rules as the plan editor: the module
     * must be non-null, and its bean is created once per component instance.
     */
    private final class InspectionPlanDetailsComponentImpl
        implements InspectionPlanDetailsComponent {
      private final InspectionPlanDetailsModule inspectionPlanDetailsModule;

      private Provider<InspectionPlanDetailsBean> providesInspectionPlanBeanProvider;

      private Provider<InspectionPlanDetailsPresenter> inspectionPlanDetailsPresenterProvider;

      private InspectionPlanDetailsComponentImpl(
          InspectionPlanDetailsModule inspectionPlanDetailsModule) {
        this.inspectionPlanDetailsModule = Preconditions.checkNotNull(inspectionPlanDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean is memoized per component. Opening the same details screen again through a new
        // component calls the module again and gets a fresh bean.
        this.providesInspectionPlanBeanProvider =
            DoubleCheck.provider(
                InspectionPlanDetailsModule_ProvidesInspectionPlanBeanFactory.create(
                    inspectionPlanDetailsModule));
        // The factory captures the bean provider assigned just above, so this assignment must stay
        // second.
        this.inspectionPlanDetailsPresenterProvider =
            InspectionPlanDetailsPresenter_Factory.create(
                MembersInjectors.<InspectionPlanDetailsPresenter>noOp(),
                providesInspectionPlanBeanProvider,
                dataDictRepositoryProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider);
      }

      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public InspectionPlanDetailsPresenter presenter() {
        return inspectionPlanDetailsPresenterProvider.get();
      }

      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for path details. The path bean is cached per instance, and the presenter
     * is rebuilt on each presenter() call.
     */
    private final class PathDetailsComponentImpl implements PathDetailsComponent {
      private final PathDetailsModule pathDetailsModule;

      private Provider<PathDetaisBean> providesPathDetaisBeanProvider;

      private Provider<PathDetailsPresenter> pathDetailsPresenterProvider;

      private PathDetailsComponentImpl(PathDetailsModule pathDetailsModule) {
        this.pathDetailsModule = Preconditions.checkNotNull(pathDetailsModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean provider must be assigned before the presenter factory below, which captures
        // the field's value when it is created.
        this.providesPathDetaisBeanProvider =
            DoubleCheck.provider(
                PathDetailsModule_ProvidesPathDetaisBeanFactory.create(pathDetailsModule));
        this.pathDetailsPresenterProvider =
            PathDetailsPresenter_Factory.create(
                MembersInjectors.<PathDetailsPresenter>noOp(),
                providesPathDetaisBeanProvider,
                provideCompanyManagerProvider,
                sysManRepositoryProvider,
                providePermissionsControllerProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public DatePlanComponent datePlanComponent(
          DatePlanModule datePlanModule) {
        return new DatePlanComponentImpl(datePlanModule);
      }

      @Override
      public PathDetailsPresenter presenter() {
        return pathDetailsPresenterProvider.get();
      }

      private final class DatePlanComponentImpl implements DatePlanComponent {
        private final DatePlanModule datePlanModule;

        private Provider<DatePlanPresenter> datePlanPresenterProvider;

        private DatePlanComponentImpl(DatePlanModule datePlanModule) {
          this.datePlanModule = Preconditions.checkNotNull(datePlanModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.datePlanPresenterProvider =
              DatePlanPresenter_Factory.create(
                  provideApplicationProvider, inspectionRepositoryProvider);
        }

        @Override
        public DatePlanPresenter presenter() {
          return datePlanPresenterProvider.get();
        }
      }
    }

    /**
     * Screen component for adding a path. The bean provider is held without a type argument, which
     * ties it to the unchecked suppression below.
     */
    private final class AddPathComponentImpl implements AddPathComponent {
      private final AddPathModule addPathModule;

      private Provider providesAddPathBeanProvider;

      private Provider<AddPathPresenter> addPathPresenterProvider;

      private AddPathComponentImpl(AddPathModule addPathModule) {
        this.addPathModule = Preconditions.checkNotNull(addPathModule);
        initialize();
      }

      /**
       * Handing the untyped bean provider to the typed presenter factory is an unchecked
       * conversion. This annotation silences that warning, so type mismatches in the bean show up
       * only at runtime.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        this.providesAddPathBeanProvider =
            DoubleCheck.provider(
                AddPathModule_ProvidesAddPathBeanFactory.create(addPathModule));
        // This assignment depends on the bean provider above already being set; otherwise the
        // factory captures null.
        this.addPathPresenterProvider =
            AddPathPresenter_Factory.create(
                MembersInjectors.noOp(),
                providesAddPathBeanProvider,
                provideUserDataStoreProvider,
                inspectionRepositoryProvider,
                provideCompanyManagerProvider,
                stationsRepositoryProvider,
                dataDictRepositoryProvider);
      }

      @Override
      public AddPathPresenter presenter() {
        return addPathPresenterProvider.get();
      }
    }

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

    /**
     * Station editing screen. Its presenter depends only on the application-wide RxBus provider.
     */
    private final class EditInspectionStationComponentImpl
        implements EditInspectionStationComponent {
      private final EditInspectionStationModule editInspectionStationModule;

      private Provider<EditInspectionStationPresenter> editInspectionStationPresenterProvider;

      private EditInspectionStationComponentImpl(
          EditInspectionStationModule editInspectionStationModule) {
        this.editInspectionStationModule = Preconditions.checkNotNull(editInspectionStationModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Because rxBusProvider is read here, the outer field must be assigned before this
        // component is created.
        this.editInspectionStationPresenterProvider =
            EditInspectionStationPresenter_Factory.create(
                MembersInjectors.<EditInspectionStationPresenter>noOp(), rxBusProvider);
      }

      @Override
      public EditInspectionStationPresenter presenter() {
        return editInspectionStationPresenterProvider.get();
      }
    }

    /**
     * The event list provider is memoized per instance. The presenter provider below builds a new
     * presenter on each get().
     */
    private final class EventTypeListComponentImpl implements EventTypeListComponent {
      private final EventTypeListModule eventTypeListModule;

      private Provider<ArrayList<Event>> providesArrayListBeanProvider;

      private Provider<EventTypeListPresenter> eventTypeListPresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private EventTypeListComponentImpl(EventTypeListModule eventTypeListModule) {
        this.eventTypeListModule = Preconditions.checkNotNull(eventTypeListModule);
        initialize();
      }

      private void initialize() {
        // Memoized per EventTypeListComponentImpl, so every presenter from one instance holds the
        // same ArrayList<Event>. Changes one presenter makes to the list are visible to the
        // others. It must be assigned before eventTypeListPresenterProvider, which captures it.
        this.providesArrayListBeanProvider =
            DoubleCheck.provider(EventTypeListModule_ProvidesArrayListBeanFactory.create(
                eventTypeListModule));
        // providesArrayListBeanProvider is the only provider passed here that belongs to this
        // component. All others come from UserComponentImpl or the root.
        this.eventTypeListPresenterProvider =
            EventTypeListPresenter_Factory.create(MembersInjectors.<EventTypeListPresenter>noOp(),
                UserComponentImpl.this.eventsRepositoryProvider,
                UserComponentImpl.this.provideDatabaseHelperProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.graphRepositoryProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                providesArrayListBeanProvider,
                UserComponentImpl.this.provideUserIdProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.providePermissionsControllerProvider);
      }
    }

    /**
     * Its presenter uses the root dictionary provider and the user's work order, company and user
     * id providers.
     */
    private final class WorkOrderScreenListComponentImpl implements WorkOrderScreenListComponent {
      private final WorkOrderScreenListModule workOrderScreenListModule;

      private Provider<WorkOrderScreenListPresenter> workOrderScreenListPresenterProvider;

      /**
       * A null module is rejected here with NullPointerException.
       */
      private WorkOrderScreenListComponentImpl(
          WorkOrderScreenListModule workOrderScreenListModule) {
        this.workOrderScreenListModule = Preconditions.checkNotNull(workOrderScreenListModule);
        initialize();
      }

      private void initialize() {
        this.workOrderScreenListPresenterProvider =
            WorkOrderScreenListPresenter_Factory.create(
                MembersInjectors.<WorkOrderScreenListPresenter>noOp(),
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                UserComponentImpl.this.workOrderRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                UserComponentImpl.this.provideUserIdProvider);
      }

      @Override
      public WorkOrderScreenListPresenter presenter() {
        return workOrderScreenListPresenterProvider.get();
      }
    }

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

    private final class VehicleSchedulingComponentImpl implements VehicleSchedulingComponent {
      private Provider<VehicleSchedulingPresenter> vehicleSchedulingPresenterProvider;

      private final VehicleSchedulingModule vehicleSchedulingModule;

      /**
       * A null module is rejected here before any provider is wired.
       */
      private VehicleSchedulingComponentImpl(VehicleSchedulingModule vehicleSchedulingModuleParam) {
        this.vehicleSchedulingModule = Preconditions.checkNotNull(vehicleSchedulingModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Depends only on the per-user vehicle repository, so this component can exist only under
        // a user component.
        this.vehicleSchedulingPresenterProvider =
            VehicleSchedulingPresenter_Factory.create(
                MembersInjectors.<VehicleSchedulingPresenter>noOp(),
                UserComponentImpl.this.vehicleRepositoryProvider);
      }

      @Override
      public VehicleSchedulingPresenter vehicleSchedulingPresenter() {
        // Each call builds a new presenter.
        return vehicleSchedulingPresenterProvider.get();
      }

      @Override
      public void inject(VehicleSchedulingFragment fragment) {
        // Does nothing to the fragment; nothing is injected into it.
        MembersInjectors.<VehicleSchedulingFragment>noOp().injectMembers(fragment);
      }
    }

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

    /**
     * Has no inject methods. The presenter is obtained through presenter(), and its team id comes
     * from the module given at construction.
     */
    private final class AddEditScheduleDutyModeComponentImpl
        implements AddEditScheduleDutyModeComponent {
      private Provider<Long> provideTeamIdProvider;

      private Provider<AddEditScheduleModePresenter> addEditScheduleModePresenterProvider;

      private final AddEditScheduleModeModule addEditScheduleModeModule;

      private AddEditScheduleDutyModeComponentImpl(
          AddEditScheduleModeModule addEditScheduleModeModuleParam) {
        // The module must be non-null because the team id provider is built from it.
        this.addEditScheduleModeModule = Preconditions.checkNotNull(addEditScheduleModeModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // Not memoized, so the module is asked for the team id again each time a presenter is
        // created.
        this.provideTeamIdProvider =
            AddEditScheduleModeModule_ProvideTeamIdFactory.create(addEditScheduleModeModule);
        // Reads provideTeamIdProvider, which must be assigned on the line above first. Without a
        // DoubleCheck wrapper, every presenter() call builds a new presenter.
        this.addEditScheduleModePresenterProvider =
            AddEditScheduleModePresenter_Factory.create(
                MembersInjectors.<AddEditScheduleModePresenter>noOp(),
                provideTeamIdProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
      }

      @Override
      public AddEditScheduleModePresenter presenter() {
        return addEditScheduleModePresenterProvider.get();
      }
    }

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

    /**
     * Screen component for adding a defect. It builds its own repositories on top of the root data
     * sources.
     */
    private final class DefectAddComponentImpl implements DefectAddComponent {
      private final DefectAddModule defectAddModule;

      private Provider<DefectRepository> defectRepositoryProvider;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<DefectAddPresenter> defectAddPresenterProvider;

      private MembersInjector<DefectAddActivity> defectAddActivityMembersInjector;

      private DefectAddComponentImpl(DefectAddModule defectAddModule) {
        this.defectAddModule = Preconditions.checkNotNull(defectAddModule);
        initialize();
      }

      /**
       * The object model and defect repository providers are created before the presenter factory
       * that captures them.
       */
      private void initialize() {
        this.defectAddActivityMembersInjector = DefectAddActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(DaggerMainApplicationComponent.this.providesObjectModeLocalProvider, DaggerMainApplicationComponent.this.providesObjectModeRemoteProvider);
        // Remote comes first and local second here. Both are DefectDataSource, so swapping them
        // still compiles but wires each source into the other's slot.
        this.defectRepositoryProvider = DefectRepository_Factory.create(DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider, DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
        // Mixes user-scoped providers (stations, company, user id) with root ones. Neither
        // repository above is cached, so each new presenter gets fresh repository instances.
        this.defectAddPresenterProvider = DefectAddPresenter_Factory.create(MembersInjectors.noOp(), stationsRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, provideCompanyManagerProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, provideUserIdProvider, objectModelRepositoryProvider, defectRepositoryProvider, DaggerMainApplicationComponent.this.rxBusProvider, DaggerMainApplicationComponent.this.smsServiceProvider, DaggerMainApplicationComponent.this.phyNodeRepositoryProvider, DaggerMainApplicationComponent.this.provideUserDataStoreProvider);
      }

      @Override
      public DefectAddPresenter DefectAddPresenter() {
        return defectAddPresenterProvider.get();
      }

      @Override
      public void inject(DefectAddFragment defectAddFragment) {
        MembersInjectors.<DefectAddFragment>noOp().injectMembers(defectAddFragment);
      }

      @Override
      public void inject(DefectAddActivity activity) {
        defectAddActivityMembersInjector.injectMembers(activity);
      }
    }

    /**
     * Screen component for a device's maintenance records. The device id and station id come from
     * the module.
     */
    private final class DeviceMaintainRecordComponentImpl implements DeviceMaintainRecordComponent {
      private final DeviceMaintainRecordModule deviceMaintainRecordModule;

      private Provider<Long> providesDevIdProvider;

      private Provider<Long> providesStationProvider;

      private Provider<DeviceMaintainRecordPresenter> deviceMaintainRecordPresenterProvider;

      private DeviceMaintainRecordComponentImpl(DeviceMaintainRecordModule deviceMaintainRecordModule) {
        this.deviceMaintainRecordModule = Preconditions.checkNotNull(deviceMaintainRecordModule);
        initialize();
      }

      private void initialize() {
        // Module factories call into the module on every get(), so the presenter sees whatever the
        // module returns at that moment.
        this.providesDevIdProvider = DeviceMaintainRecordModule_ProvidesDevIdFactory.create(deviceMaintainRecordModule);
        this.providesStationProvider = DeviceMaintainRecordModule_ProvidesStationFactory.create(deviceMaintainRecordModule);
        // The device id and station providers are both Long. Their order must match the presenter
        // constructor, or the ids are silently exchanged.
        this.deviceMaintainRecordPresenterProvider = DeviceMaintainRecordPresenter_Factory.create(MembersInjectors.noOp(), providesDevIdProvider, providesStationProvider, DaggerMainApplicationComponent.this.devicesRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider);
      }

      @Override
      public DeviceMaintainRecordPresenter preseter() {
        return deviceMaintainRecordPresenterProvider.get();
      }
    }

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

    /**
     * Screen component for handling a work order. It relies on the user-scoped work order
     * repository and check-in helper.
     */
    private final class OrderDisposeCommponentImpl implements OrderDisposeCommponent {
      private final OrderDisposeModule orderDisposeModule;

      private Provider<OrderDisposePresenter> orderDisposePresenterProvider;

      private MembersInjector<OrderDisposeActivity> orderDisposeActivityMembersInjector;

      private OrderDisposeCommponentImpl(OrderDisposeModule orderDisposeModule) {
        this.orderDisposeModule = Preconditions.checkNotNull(orderDisposeModule);
        initialize();
      }

      private void initialize() {
        this.orderDisposeActivityMembersInjector = OrderDisposeActivity_MembersInjector.create(DaggerMainApplicationComponent.this.provideUserManagerProvider, DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // The presenter receives user-scoped providers, so it works only with the work orders of
        // the enclosing user.
        this.orderDisposePresenterProvider = OrderDisposePresenter_Factory.create(MembersInjectors.noOp(), workOrderRepositoryProvider, DaggerMainApplicationComponent.this.dataDictRepositoryProvider, DaggerMainApplicationComponent.this.sysManRepositoryProvider, DaggerMainApplicationComponent.this.qiniuServiceProvider, checkInUtilsProvider, provideUserIdProvider, provideCompanyManagerProvider);
      }

      @Override
      public OrderDisposePresenter OrderDisposePresenter() {
        return orderDisposePresenterProvider.get();
      }

      @Override
      public void inject(OrderDisposeFragment orderDisposeFragment) {
        MembersInjectors.<OrderDisposeFragment>noOp().injectMembers(orderDisposeFragment);
      }

      @Override
      public void inject(OrderDisposeActivity activity) {
        orderDisposeActivityMembersInjector.injectMembers(activity);
      }
    }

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

    /**
     * Its child components draw all their bindings from the user and application components.
     */
    private final class WorkorderManagerComponentImpl implements WorkorderManagerComponent {
      private final WorkorderManagerModule workorderManagerModule;

      private WorkorderManagerComponentImpl(WorkorderManagerModule workorderManagerModule) {
        // A null module fails here with NullPointerException when the component is created, rather
        // than at first use.
        this.workorderManagerModule = Preconditions.checkNotNull(workorderManagerModule);
      }

      @Override
      public OrderListComponent orderListComponent() {
        // Each call returns a new child component, so anything cached inside one child is not
        // shared with another.
        return new OrderListComponentImpl();
      }

      @Override
      public OrderControlComponent orderControlComponent() {
        return new OrderControlComponentImpl();
      }

      @Override
      public WorkOrderStatisticsComponent WorkOrderStatisticsComponent() {
        return new WorkOrderStatisticsComponentImpl();
      }

      private final class OrderListComponentImpl implements OrderListComponent {
        private Provider<OrderListPresenter> orderListPresenterProvider;

        private OrderListComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Built once per OrderListComponentImpl. Each providesOrderListPresenter call still
          // yields a new presenter because this provider is not cached.
          this.orderListPresenterProvider =
              OrderListPresenter_Factory.create(
                  MembersInjectors.<OrderListPresenter>noOp(),
                  UserComponentImpl.this.workOrderRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider);
        }

        @Override
        public void inject(WorkorderManagerActivity activity) {
          // Delegates to the injector held by the enclosing user component, so activities injected
          // through any OrderListComponentImpl share that one injector instance.
          UserComponentImpl.this.workorderManagerActivityMembersInjector.injectMembers(activity);
        }

        @Override
        public OrderListPresenter providesOrderListPresenter() {
          return orderListPresenterProvider.get();
        }
      }

      private final class OrderControlComponentImpl implements OrderControlComponent {
        private Provider<OrderControlPresenter> orderControlPresenterProvider;

        private OrderControlComponentImpl() {
          initialize();
        }

        private void initialize() {
          // The no-op members injector means the presenter receives nothing beyond construction;
          // this factory takes no other dependencies.
          this.orderControlPresenterProvider =
              OrderControlPresenter_Factory.create(
                  MembersInjectors.<OrderControlPresenter>noOp());
        }

        @Override
        public OrderControlPresenter orderControlPresenter() {
          return orderControlPresenterProvider.get();
        }
      }

      private final class WorkOrderStatisticsComponentImpl implements WorkOrderStatisticsComponent {
        /**
         * The module is created here rather than passed in, so the accessor takes no argument and
         * every component instance uses its own module.
         */
        private final WorkOrderStatisticsModule workOrderStatisticsModule =
            new WorkOrderStatisticsModule();

        private Provider providesBeanProvider;

        private Provider<WorkOrderStatisticsPresenter> workOrderStatisticsPresenterProvider;

        private WorkOrderStatisticsComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Unlike the event select and defect chart beans, this binding is not wrapped in
          // DoubleCheck, so every WorkOrderStatisticsPresenter built here gets a fresh bean from
          // the module.
          this.providesBeanProvider =
              WorkOrderStatisticsModule_ProvidesBeanFactory.create(workOrderStatisticsModule);
          this.workOrderStatisticsPresenterProvider =
              WorkOrderStatisticsPresenter_Factory.create(
                  MembersInjectors.<WorkOrderStatisticsPresenter>noOp(),
                  UserComponentImpl.this.workOrderRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  providesBeanProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider);
        }

        @Override
        public WorkOrderStatisticsPresenter presenter() {
          // Each call builds a new presenter, and each presenter gets a new bean from the module.
          return workOrderStatisticsPresenterProvider.get();
        }
      }
    }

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

    private final class EventHistoryComponentImpl implements EventHistoryComponent {
      private final EventHistoryModule eventHistoryModule;

      private MembersInjector<EventHistoryActivity> eventHistoryActivityMembersInjector;

      private EventHistoryComponentImpl(EventHistoryModule eventHistoryModule) {
        this.eventHistoryModule = Preconditions.checkNotNull(eventHistoryModule);
        initialize();
      }

      private void initialize() {
        this.eventHistoryActivityMembersInjector =
            EventHistoryActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.rxBusProvider);
      }

      @Override
      public void inject(EventHistoryActivity activity) {
        eventHistoryActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public EventSelectComponent getEventSelectComponent(EventSelectModule module) {
        // Each call wraps the given module in a new component, which rejects a null module at
        // construction.
        return new EventSelectComponentImpl(module);
      }

      @Override
      public EventStatComponent getEventStatComponent(EventStatModule module) {
        return new EventStatComponentImpl(module);
      }

      private final class EventStatComponentImpl implements EventStatComponent {
        private final EventStatModule eventStatModule;

        private Provider<EventStatPresenter> eventStatPresenterProvider;

        private EventStatComponentImpl(EventStatModule eventStatModule) {
          this.eventStatModule = Preconditions.checkNotNull(eventStatModule);
          initialize();
        }

        private void initialize() {
          // A new bean factory is passed directly and is not cached, so each EventStatPresenter
          // receives its own EventStatBean. This presenter takes the Context provider, whereas the
          // select presenter takes the Application provider.
          this.eventStatPresenterProvider =
              EventStatPresenter_Factory.create(
                  MembersInjectors.<EventStatPresenter>noOp(),
                  EventStatBean_Factory.create(),
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.contextProvider);
        }

        @Override
        public EventStatPresenter getChartPresenter() {
          return eventStatPresenterProvider.get();
        }
      }

      private final class EventSelectComponentImpl implements EventSelectComponent {
        private final EventSelectModule eventSelectModule;

        private Provider<EventSelectBean> providesEventSelectBeanProvider;

        private Provider<EventSelectPresenter> eventSelectPresenterProvider;

        private EventSelectComponentImpl(EventSelectModule eventSelectModule) {
          this.eventSelectModule = Preconditions.checkNotNull(eventSelectModule);
          initialize();
        }

        private void initialize() {
          // DoubleCheck caches the first EventSelectBean, so every presenter built by this
          // component instance shares one bean. Each getEventSelectComponent call creates a new
          // component with its own bean. Removing the wrapper would give each presenter a separate
          // bean.
          this.providesEventSelectBeanProvider =
              DoubleCheck.provider(
                  EventSelectModule_ProvidesEventSelectBeanFactory.create(eventSelectModule));
          // The presenter provider is not cached, so each presenter() call builds a new
          // EventSelectPresenter, but all of them receive the single bean cached above.
          this.eventSelectPresenterProvider =
              EventSelectPresenter_Factory.create(
                  MembersInjectors.<EventSelectPresenter>noOp(),
                  providesEventSelectBeanProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
        }

        @Override
        public EventSelectPresenter presenter() {
          return eventSelectPresenterProvider.get();
        }
      }
    }

    private final class DefectManagerComponentImpl implements DefectManagerComponent {
      private final DefectManagerModule defectManagerModule;

      private MembersInjector<DefectManagerActivity> defectManagerActivityMembersInjector;

      private Provider<DefectChartBean> provideDefectChartBeanProvider;

      private DefectManagerComponentImpl(DefectManagerModule defectManagerModule) {
        this.defectManagerModule = Preconditions.checkNotNull(defectManagerModule);
        initialize();
      }

      private void initialize() {
        this.defectManagerActivityMembersInjector =
            DefectManagerActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                UserComponentImpl.this.providesBadgeNumberManagerProvider);
        // Cached per DefectManagerComponentImpl instance, like the event select bean, so repeated
        // requests within one component see one DefectChartBean.
        this.provideDefectChartBeanProvider =
            DoubleCheck.provider(
                DefectManagerModule_ProvideDefectChartBeanFactory.create(defectManagerModule));
      }

      @Override
      public void inject(DefectManagerActivity activity) {
        defectManagerActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public DefectQueryComponent defectQueryComponent(DefectQueryModule defectQueryModule) {
        return new DefectQueryComponentImpl(defectQueryModule);
      }

      @Override
      public DefectChartComponent defectChartComponent() {
        return new DefectChartComponentImpl();
      }

      private final class DefectQueryComponentImpl implements DefectQueryComponent {
        private final DefectQueryModule defectQueryModule;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<ObjectModelRepository> objectModelRepositoryProvider;

        private Provider<DefectQueryPresenter> defectQueryPresenterProvider;

        private MembersInjector<DefectQueryFragment> defectQueryFragmentMembersInjector;

        private DefectQueryComponentImpl(DefectQueryModule defectQueryModule) {
          // Fails with NullPointerException when the component is built, not later when a provider
          // first reads the module.
          this.defectQueryModule = Preconditions.checkNotNull(defectQueryModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Both arguments are Provider<DefectDataSource>, so swapping remote and local would
          // still compile. The order must match the repository's create signature: remote first,
          // then local.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // This order is the reverse of the defect repository: local first, then remote. Check
          // ObjectModelRepository_Factory.create before reordering.
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
              providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          // noOp() because the presenter has no injected fields of its own. The remaining
          // arguments are positional and must follow the factory's create order. Several share a
          // type (the Long user id is one), so a reorder may not be caught at compile time.
          this.defectQueryPresenterProvider = DefectQueryPresenter_Factory.create(
              MembersInjectors.<DefectQueryPresenter>noOp(),
              defectRepositoryProvider,
              stationsRepositoryProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              provideUserIdProvider,
              DaggerMainApplicationComponent.this.devicesRepositoryProvider,
              provideCompanyManagerProvider,
              objectModelRepositoryProvider,
              providePermissionsControllerProvider);
          // The fragment gets field injection for the data dictionary and the RxBus. Its presenter
          // comes separately through Presenter().
          this.defectQueryFragmentMembersInjector =
              DefectQueryFragment_MembersInjector.create(
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
        }

        /**
         * The name keeps its capital P because it must match the DefectQueryComponent interface.
         * Each call goes to the unscoped factory rather than returning a cached presenter.
         */
        @Override
        public DefectQueryPresenter Presenter() {
          return defectQueryPresenterProvider.get();
        }

        @Override
        public void inject(DefectQueryFragment fragment) {
          defectQueryFragmentMembersInjector.injectMembers(fragment);
        }
      }

      private final class DefectChartComponentImpl implements DefectChartComponent {
        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<ObjectModelRepository> objectModelRepositoryProvider;

        private Provider<DefectChartPresenter> defectChartPresenterProvider;

        private DefectChartComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Same wiring as the query component, but this is a separate factory instance, so the
          // two components share nothing through it.
          this.defectRepositoryProvider = DefectRepository_Factory.create(
              defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(
              providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          // Ten positional arguments. The order here differs from the query presenter (stations
          // before the defect repository), so copy-pasting between the two would misroute
          // same-typed providers.
          this.defectChartPresenterProvider = DefectChartPresenter_Factory.create(
              MembersInjectors.<DefectChartPresenter>noOp(),
              stationsRepositoryProvider,
              defectRepositoryProvider,
              provideCompanyManagerProvider,
              DefectManagerComponentImpl.this.provideDefectChartBeanProvider,
              DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
              DaggerMainApplicationComponent.this.provideApplicationProvider,
              provideUserIdProvider,
              objectModelRepositoryProvider,
              providePermissionsControllerProvider);
        }

        @Override
        public DefectChartPresenter presenter() {
          return defectChartPresenterProvider.get();
        }
      }
    }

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

    private final class StationComponentV2Impl implements StationComponentV2 {
      private final StationModuleV2 stationModuleV2;

      private Provider<Long> provideStationIdProvider;

      private MembersInjector<PhotovoltaicStationBasicFragment>
          photovoltaicStationBasicFragmentMembersInjector;

      private Provider<Integer> provideWorkspaceProvider;

      /**
       * Checks the module for null before initialize(), which passes it to the station id and
       * workspace factories.
       */
      private StationComponentV2Impl(StationModuleV2 stationModuleV2) {
        this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The API URL string comes from the application graph. Company manager and permissions
        // come from the enclosing user component.
        this.photovoltaicStationBasicFragmentMembersInjector =
            PhotovoltaicStationBasicFragment_MembersInjector.create(
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider);
        // DoubleCheck caches the first value for the life of this component, so the module method
        // runs at most once per StationComponentV2Impl, even across threads.
        this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
        this.provideWorkspaceProvider = DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
      }

      @Override
      public void inject(PhotovoltaicAnalyzeFragment photovoltaicFragment) {
        // The fragment has no injectable members. This method exists only to satisfy the
        // StationComponentV2 interface.
        MembersInjectors.<PhotovoltaicAnalyzeFragment>noOp().injectMembers(photovoltaicFragment);
      }

      @Override
      public void inject(PhotovoltaicStationBasicFragment photovoltaicStationBasicFragment) {
        photovoltaicStationBasicFragmentMembersInjector
            .injectMembers(photovoltaicStationBasicFragment);
      }

      @Override
      public StationBasicComponent stationBasicComponent() {
        return new StationBasicComponentImpl();
      }

      @Override
      public com.jalnolin.application.station.v2.assets.StationAssetsComponent stationAssetsComponent() {
        return new v2_assets_StationAssetsComponentImpl();
      }

      @Override
      public StationMcuComponent stationMcuComponent() {
        return new v2_assets_mcu_StationMcuComponentImpl();
      }

      @Override
      public StationGraphComponent stationGraphComponent(ActivityModule activityModule) {
        return new StationGraphComponentImpl(activityModule);
      }

      @Override
      public StationVideoComponent stationVideoComponent() {
        return new StationVideoComponentImpl();
      }

      @Override
      public StationCircuitComponent stationCircuitComponent() {
        return new v2_assets_circuit_StationCircuitComponentImpl();
      }

      @Override
      public StationVideoReadyComponent stationVideoReadyComponent() {
        return new StationVideoReadyComponentImpl();
      }

      @Override
      public PrivateVideoComponent privateVideoComponent() {
        return new PrivateVideoComponentImpl();
      }

      @Override
      public StationDaHuaVideoComponennt dahuaVideoComponent() {
        return new StationDaHuaVideoComponenntImpl();
      }

      private final class PrivateVideoComponentImpl implements PrivateVideoComponent {
        private Provider<PrivateVideoPresenter> privateVideoPresenterProvider;

        private PrivateVideoComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // Explicitly takes the station component's cached station id, not a per-child copy.
          this.privateVideoPresenterProvider = PrivateVideoPresenter_Factory.create(
              MembersInjectors.<PrivateVideoPresenter>noOp(),
              DaggerMainApplicationComponent.this.videoResponseProvider,
              StationComponentV2Impl.this.provideStationIdProvider);
        }

        @Override
        public PrivateVideoPresenter presenter() {
          return privateVideoPresenterProvider.get();
        }
      }

      private final class StationDaHuaVideoComponenntImpl implements StationDaHuaVideoComponennt {
        private Provider<StationDaHuaVideoPresenter> stationDaHuaVideoPresenterProvider;

        private StationDaHuaVideoComponenntImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The presenter has no constructor dependencies, only the no-op members injector.
          this.stationDaHuaVideoPresenterProvider = StationDaHuaVideoPresenter_Factory.create(
              MembersInjectors.<StationDaHuaVideoPresenter>noOp());
        }

        @Override
        public StationDaHuaVideoPresenter presenter() {
          return stationDaHuaVideoPresenterProvider.get();
        }
      }

      private final class StationVideoReadyComponentImpl implements StationVideoReadyComponent {
        /**
         * Shadows the outer component's field of the same name. Unqualified uses inside this
         * class, and inside StationVideoComponentImpl below, resolve to this one.
         */
        private Provider<Long> provideStationIdProvider;

        private Provider<StationVideoReadyPresenter> stationVideoReadyPresenterProvider;

        private StationVideoReadyComponentImpl() {

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // A second DoubleCheck over the same module. It caches independently of the outer
          // component, so the module method can run once more for each ready component.
          this.provideStationIdProvider = DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(StationComponentV2Impl.this.stationModuleV2));
          this.stationVideoReadyPresenterProvider = StationVideoReadyPresenter_Factory.create(
              MembersInjectors.<StationVideoReadyPresenter>noOp(),
              provideStationIdProvider,
              DaggerMainApplicationComponent.this.videoResponseProvider,
              DaggerMainApplicationComponent.this.provideApplicationProvider,
              provideCompanyManagerProvider,
              providePermissionsControllerProvider);
        }

        @Override
        public StationVideoReadyPresenter presenter() {
          return stationVideoReadyPresenterProvider.get();
        }

        /**
         * Each call creates a new video component bound to this ready component's station id.
         */
        @Override
        public StationVideoComponent stationVideoComponent() {
          return new StationVideoComponentImpl();
        }

        private final class StationVideoComponentImpl implements StationVideoComponent {
          private Provider<StationVideoPresenter> stationVideoPresenterProvider;

          private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

          private StationVideoComponentImpl() {

            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // Qualifiers select between same-named fields. The station id comes from the ready
            // component's cache, and the stations repository comes from the user component.
            this.stationVideoPresenterProvider = StationVideoPresenter_Factory.create(
                MembersInjectors.<StationVideoPresenter>noOp(),
                StationVideoReadyComponentImpl.this.provideStationIdProvider,
                UserComponentImpl.this.stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.videoResponseProvider,
                provideCompanyManagerProvider,
                providePermissionsControllerProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider);
            // No dependencies besides the no-op members injector.
            this.stationVideo48PresenterProvider = StationVideo48Presenter_Factory.create(
                MembersInjectors.<StationVideo48Presenter>noOp());
          }

          @Override
          public StationVideoPresenter presenter() {
            return stationVideoPresenterProvider.get();
          }

          /**
           * presenter48() and presenter() use separate factories. Obtaining one never constructs
           * the other.
           */
          @Override
          public StationVideo48Presenter presenter48() {
            return stationVideo48PresenterProvider.get();
          }
        }
      }

      private final class v2_assets_circuit_StationCircuitComponentImpl implements StationCircuitComponent {
        private Provider<MainContainer> providesMainContainerProvider;

        private final MainModule mainModule;

        private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

        private v2_assets_circuit_StationCircuitComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // Uses StationComponentV2Impl's providers rather than local ones. The cached station id
          // and workspace therefore outlive this component and are shared with other users of
          // those providers.
          this.stationCircuitPresenterProvider =
              StationCircuitPresenter_Factory.create(
                  MembersInjectors.<StationCircuitPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  StationComponentV2Impl.this.provideWorkspaceProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationCircuitPresenter presenter() {
          return stationCircuitPresenterProvider.get();
        }
      }

      /**
       * Backs the station overview screen. Its presenter draws on all three levels:
       * application-wide repositories, user-level managers and station-level values.
       */
      private final class StationBasicComponentImpl implements StationBasicComponent {
        private final MainModule mainModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationBasicContainer> provideStationBasicContainerProvider;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationBasicPresenter> stationBasicPresenterProvider;

        private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

        /**
         * A fresh MainModule per component instance. Any MainContainer cached below is therefore
         * private to this component and is not shared with sibling components.
         */
        private StationBasicComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // DoubleCheck caches the first value for the lifetime of this component. Each child
          // wraps the same module method in its own DoubleCheck, so the value is cached once per
          // child rather than once per station.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideStationBasicContainerProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationBasicContainerFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          // Deliberately left unwrapped. Every presenter built here gets a new DefectRepository
          // over the two shared application-level data sources.
          this.defectRepositoryProvider =
              DefectRepository_Factory.create(
                  DaggerMainApplicationComponent.this.defectrepositoryRemoteDataSourceProvider,
                  DaggerMainApplicationComponent.this.defectrepositoryLocalDataSourceProvider);
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // This factory captures the provider references passed to it at this point. Every field
          // it uses must already be assigned above, and the outer components' fields must be set
          // before this constructor runs. Without DoubleCheck, each presenter() call builds a new
          // presenter.
          this.stationBasicPresenterProvider =
              StationBasicPresenter_Factory.create(
                  MembersInjectors.<StationBasicPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.providePicassoProvider,
                  provideStationBasicContainerProvider,
                  DaggerMainApplicationComponent.this.qiniuServiceProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.demandRepositoryProvider,
                  defectRepositoryProvider,
                  UserComponentImpl.this.eventsRepositoryProvider,
                  DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider,
                  providesMainContainerProvider);
          // Injects the historical-data and measurement repositories into a view instance. Nothing
          // else on IUPowerPointView is filled in here.
          this.iUPowerPointViewMembersInjector =
              IUPowerPointView_MembersInjector.create(
                  DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider);
        }

        @Override
        public void inject(IUPowerPointView iuPowerPointView) {
          iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
        }

        /**
         * No-op injector. These fragments receive no members from this component and must obtain
         * their presenter through presenter().
         */
        @Override
        public void inject(StationVideoFragment fragment) {
          MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationGraphFragment fragment) {
          MembersInjectors.<StationGraphFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationAssetsFragment fragment) {
          MembersInjectors.<StationAssetsFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationBasicFragment fragmentReplace) {
          MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
        }

        /**
         * Returns a new StationBasicPresenter on every call, because the provider is not cached.
         * Callers that need one instance across calls must keep the result themselves.
         */
        @Override
        public StationBasicPresenter presenter() {
          return stationBasicPresenterProvider.get();
        }
      }

      /**
       * Assets screen component. It caches its own station id, workspace and MainContainer and
       * lends them to the circuit and MCU components nested inside it.
       */
      private final class v2_assets_StationAssetsComponentImpl
          implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
        private final MainModule mainModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

        private v2_assets_StationAssetsComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          this.stationAssetsPresenterProvider =
              StationAssetsPresenter_Factory.create(
                  MembersInjectors.<StationAssetsPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationAssetsPresenter presenter() {
          return stationAssetsPresenterProvider.get();
        }

        /**
         * A new child component is created on every call, so its cached MainContainer is not
         * reused between calls.
         */
        @Override
        public StationCircuitComponent stationCircuitComponent() {
          return new v2_assets_circuit_StationCircuitComponentImpl();
        }

        @Override
        public StationMcuComponent stationMcuComponent() {
          return new v2_assets_mcu_StationMcuComponentImpl();
        }

        /**
         * Nested under the assets component. It reuses the assets component's mainModule,
         * station-id provider and workspace provider, so it sees the same cached station values as
         * the assets presenter.
         */
        private final class v2_assets_circuit_StationCircuitComponentImpl
            implements StationCircuitComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

          private v2_assets_circuit_StationCircuitComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The module is shared with the enclosing assets component, but this DoubleCheck is
            // separate. Whether the two cached MainContainers are the same object depends on what
            // MainModule returns.
            this.providesMainContainerProvider =
                DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
            // Argument order must match the factory's parameter list. Here dataDictRepository
            // comes before the workspace, unlike in the MCU component.
            this.stationCircuitPresenterProvider =
                StationCircuitPresenter_Factory.create(
                    MembersInjectors.<StationCircuitPresenter>noOp(),
                    provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationCircuitPresenter presenter() {
            return stationCircuitPresenterProvider.get();
          }
        }

        private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationMcuPresenter> stationMcuPresenterProvider;

          private v2_assets_mcu_StationMcuComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.providesMainContainerProvider =
                DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
            this.stationMcuPresenterProvider =
                StationMcuPresenter_Factory.create(
                    MembersInjectors.<StationMcuPresenter>noOp(),
                    provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationMcuPresenter presenter() {
            return stationMcuPresenterProvider.get();
          }
        }
      }

      /**
       * Station-level MCU variant. It has the same wiring as the nested one, except that it owns
       * its MainModule and takes station values from the station component.
       */
      private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
        private final MainModule mainModule;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationMcuPresenter> stationMcuPresenterProvider;

        private v2_assets_mcu_StationMcuComponentImpl() {
          this.mainModule = new MainModule();

          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          this.stationMcuPresenterProvider =
              StationMcuPresenter_Factory.create(
                  MembersInjectors.<StationMcuPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  StationComponentV2Impl.this.provideWorkspaceProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationMcuPresenter presenter() {
          return stationMcuPresenterProvider.get();
        }
      }

      /**
       * Has no module of its own. Both presenters are built unscoped, so each presenter() or
       * presenter48() call yields a new instance.
       */
      private final class StationVideoComponentImpl implements StationVideoComponent {
        private Provider<StationVideoPresenter> stationVideoPresenterProvider;

        private Provider<StationVideo48Presenter> stationVideo48PresenterProvider;

        private StationVideoComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The Application provider is passed through, which gives the video presenter
          // application context rather than an activity.
          this.stationVideoPresenterProvider =
              StationVideoPresenter_Factory.create(
                  MembersInjectors.<StationVideoPresenter>noOp(),
                  StationComponentV2Impl.this.provideStationIdProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.videoResponseProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider);
          // The 48 presenter takes no dependencies beyond its no-op members injector.
          this.stationVideo48PresenterProvider =
              StationVideo48Presenter_Factory.create(
                  MembersInjectors.<StationVideo48Presenter>noOp());
        }

        @Override
        public StationVideoPresenter presenter() {
          return stationVideoPresenterProvider.get();
        }

        @Override
        public StationVideo48Presenter presenter48() {
          return stationVideo48PresenterProvider.get();
        }
      }

      /**
       * Graph screen component. It is the only station child that also receives graph id and
       * element id from stationModuleV2.
       */
      private final class StationGraphComponentImpl implements StationGraphComponent {
        private final ActivityModule activityModule;

        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideGraphIdProvider;

        private Provider<Integer> provideElementIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationGraphPresenter> stationGraphPresenterProvider;

        /**
         * A null ActivityModule fails here at construction with a NullPointerException, before any
         * provider is built.
         */
        private StationGraphComponentImpl(ActivityModule activityModule) {
          this.activityModule = Preconditions.checkNotNull(activityModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The four station values each get their own DoubleCheck in this component. Repeated
          // reads within one graph component therefore return the same boxed values.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideGraphIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideGraphIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideElementIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideElementIdFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideWorkspaceFactory.create(
                      StationComponentV2Impl.this.stationModuleV2));
          // Fifteen positional providers. Station id (Long) and the graph id, element id and
          // workspace providers (Integer) sit next to each other, so swapping the three Integer
          // providers would still compile.
          this.stationGraphPresenterProvider =
              StationGraphPresenter_Factory.create(
                  MembersInjectors.<StationGraphPresenter>noOp(),
                  provideStationIdProvider,
                  provideGraphIdProvider,
                  provideElementIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.provideGraphUrlProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideAppIdProvider,
                  DaggerMainApplicationComponent.this.applicationConfigProvider,
                  DaggerMainApplicationComponent.this.graphRepositoryProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.measRepositoryProvider,
                  DaggerMainApplicationComponent.this.gdbResponseProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider);
        }

        @Override
        public StationGraphPresenter presenter() {
          return stationGraphPresenterProvider.get();
        }
      }
    }

    private final class ScheduleReComponentImpl implements ScheduleReComponent {
      private final ScheduleRePresenterModule scheduleRePresenterModule;

      private Provider providesViewProvider;

      private Provider<ScheduleRePresenter> scheduleRePresenterProvider;

      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

      private MembersInjector<ScheduleReActivity> scheduleReActivityMembersInjector;

      /**
       * A null ScheduleRePresenterModule throws immediately, before initialize() runs.
       */
      private ScheduleReComponentImpl(ScheduleRePresenterModule scheduleRePresenterModule) {
        this.scheduleRePresenterModule = Preconditions.checkNotNull(scheduleRePresenterModule);
        initialize();
      }

      private void initialize() {
        // Must be assigned before scheduleRePresenterProvider, because the presenter factory
        // captures this provider reference when it is created.
        this.providesViewProvider =
            ScheduleRePresenterModule_ProvidesViewFactory.create(scheduleRePresenterModule);
        this.scheduleRePresenterProvider =
            ScheduleRePresenter_Factory.create(
                providesViewProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                UserComponentImpl.this.providePermissionsControllerProvider,
                UserComponentImpl.this.provideUserIdProvider);
        // Depends on scheduleRePresenterProvider being set just above. The activity receives a
        // provider of the presenter, not a presenter built at injection time.
        this.scheduleReActivityMembersInjector =
            ScheduleReActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                scheduleRePresenterProvider);
        // Needs no view provider and is not part of the activity's injector. It is reached only
        // through presenter().
        this.scheduleCheckInPresenterProvider =
            ScheduleCheckInPresenter_Factory.create(
                UserComponentImpl.this.provideUserProvider,
                DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                DaggerMainApplicationComponent.this.tourCheckInRepositoryProvider,
                UserComponentImpl.this.provideCompanyManagerProvider);
      }

      @Override
      public void inject(ScheduleReActivity scheduleReActivity) {
        scheduleReActivityMembersInjector.injectMembers(scheduleReActivity);
      }

      @Override
      public ScheduleCheckInPresenter presenter() {
        // Each call goes back to the factory, and nothing here caches the result between calls.
        return scheduleCheckInPresenterProvider.get();
      }

      /**
       * Every call builds a new child component that runs its own initialize(). Presenters
       * obtained from two calls therefore never share a provider.
       */
      @Override
      public ScheduleTeamComponent scheduleTeamComponent() {
        return new ScheduleTeamComponentImpl();
      }

      @Override
      public TeamContentComponent teamContentComponent() {
        return new TeamContentComponentImpl();
      }

      @Override
      public ScheduleEditComponent scheduleEditComponent() {
        return new ScheduleEditComponentImpl();
      }

      @Override
      public EditContentComponent editContentComponent() {
        return new EditContentComponentImpl();
      }

      @Override
      public SchedulePersonalComponent schedulePersonalComponent() {
        return new SchedulePersonalComponentImpl();
      }

      @Override
      public PersonalContentComponent personalContentComponent() {
        return new PersonalContentComponentImpl();
      }

      @Override
      public ScheduleStationComponent scheduleStationComponent() {
        return new ScheduleStationComponentImpl();
      }

      @Override
      public StationContentComponent stationContentComponent() {
        return new StationContentComponentImpl();
      }

      @Override
      public ScheduleTimeComponent scheduleTimeComponent() {
        return new ScheduleTimeComponentImpl();
      }

      @Override
      public TimeContentComponent timeContentComponent() {
        return new TimeContentComponentImpl();
      }

      private final class ScheduleTeamComponentImpl implements ScheduleTeamComponent {
        private Provider<ScheduleTeamPresenter> scheduleTeamPresenterProvider;

        private ScheduleTeamComponentImpl() {
          initialize();
        }

        private void initialize() {
          // A no-op members injector means the presenter gets all its dependencies through the
          // constructor, with nothing injected into fields afterwards. The same holds for every
          // sibling content component below.
          this.scheduleTeamPresenterProvider =
              ScheduleTeamPresenter_Factory.create(
                  MembersInjectors.<ScheduleTeamPresenter>noOp(),
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider);
        }

        @Override
        public ScheduleTeamPresenter presenter() {
          return scheduleTeamPresenterProvider.get();
        }
      }

      /**
       * Unlike the other schedule children, this one and TimeContentComponentImpl need no
       * providers from any enclosing component.
       */
      private final class TeamContentComponentImpl implements TeamContentComponent {
        private Provider<TeamContentPresenter> teamContentPresenterProvider;

        private TeamContentComponentImpl() {
          initialize();
        }

        private void initialize() {
          // The factory takes only the no-op injector, so this presenter is built with no
          // repository or user dependencies.
          this.teamContentPresenterProvider =
              TeamContentPresenter_Factory.create(MembersInjectors.<TeamContentPresenter>noOp());
        }

        @Override
        public TeamContentPresenter presenter() {
          return teamContentPresenterProvider.get();
        }
      }

      private final class ScheduleEditComponentImpl implements ScheduleEditComponent {
        private Provider<ScheduleEditPresenter> scheduleEditPresenterProvider;

        private ScheduleEditComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.scheduleEditPresenterProvider =
              ScheduleEditPresenter_Factory.create(
                  MembersInjectors.<ScheduleEditPresenter>noOp(),
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider);
        }

        @Override
        public ScheduleEditPresenter presenter() {
          return scheduleEditPresenterProvider.get();
        }
      }

      /**
       * Depends only on the schedule repository. This also holds for
       * StationContentComponentImpl.
       */
      private final class EditContentComponentImpl implements EditContentComponent {
        private Provider<EditContentPresenter> editContentPresenterProvider;

        private EditContentComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.editContentPresenterProvider =
              EditContentPresenter_Factory.create(
                  MembersInjectors.<EditContentPresenter>noOp(),
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
        }

        @Override
        public EditContentPresenter presenter() {
          return editContentPresenterProvider.get();
        }
      }

      /**
       * Has the same inputs as ScheduleEditComponentImpl plus the user id, which is passed first
       * after the no-op injector. The argument order must match the presenter factory's
       * parameter order, because several arguments share provider types only by accident of
       * naming.
       */
      private final class SchedulePersonalComponentImpl implements SchedulePersonalComponent {
        private Provider<SchedulePersonalPresenter> schedulePersonalPresenterProvider;

        private SchedulePersonalComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.schedulePersonalPresenterProvider =
              SchedulePersonalPresenter_Factory.create(
                  MembersInjectors.<SchedulePersonalPresenter>noOp(),
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider);
        }

        @Override
        public SchedulePersonalPresenter presenter() {
          return schedulePersonalPresenterProvider.get();
        }
      }

      private final class PersonalContentComponentImpl implements PersonalContentComponent {
        private Provider<PersonalContentPresenter> personalContentPresenterProvider;

        private PersonalContentComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.personalContentPresenterProvider =
              PersonalContentPresenter_Factory.create(
                  MembersInjectors.<PersonalContentPresenter>noOp(),
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
        }

        @Override
        public PersonalContentPresenter presenter() {
          return personalContentPresenterProvider.get();
        }
      }

      private final class ScheduleStationComponentImpl implements ScheduleStationComponent {
        private Provider<ScheduleStationPresenter> scheduleStationPresenterProvider;

        private ScheduleStationComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.scheduleStationPresenterProvider =
              ScheduleStationPresenter_Factory.create(
                  MembersInjectors.<ScheduleStationPresenter>noOp(),
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.providePermissionsControllerProvider);
        }

        @Override
        public ScheduleStationPresenter presenter() {
          return scheduleStationPresenterProvider.get();
        }
      }

      private final class StationContentComponentImpl implements StationContentComponent {
        private Provider<StationContentPresenter> stationContentPresenterProvider;

        private StationContentComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.stationContentPresenterProvider =
              StationContentPresenter_Factory.create(
                  MembersInjectors.<StationContentPresenter>noOp(),
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider);
        }

        @Override
        public StationContentPresenter presenter() {
          return stationContentPresenterProvider.get();
        }
      }

      private final class ScheduleTimeComponentImpl implements ScheduleTimeComponent {
        private Provider<ScheduleTimePresenter> scheduleTimePresenterProvider;

        private ScheduleTimeComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.scheduleTimePresenterProvider =
              ScheduleTimePresenter_Factory.create(
                  MembersInjectors.<ScheduleTimePresenter>noOp(),
                  UserComponentImpl.this.providePermissionsControllerProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.scheduleRepositoryProvider,
                  DaggerMainApplicationComponent.this.sysManRepositoryProvider);
        }

        @Override
        public ScheduleTimePresenter presenter() {
          return scheduleTimePresenterProvider.get();
        }
      }

      private final class TimeContentComponentImpl implements TimeContentComponent {
        private Provider<TimeContentPresenter> timeContentPresenterProvider;

        private TimeContentComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.timeContentPresenterProvider =
              TimeContentPresenter_Factory.create(MembersInjectors.<TimeContentPresenter>noOp());
        }

        @Override
        public TimeContentPresenter presenter() {
          return timeContentPresenterProvider.get();
        }
      }
    }

    /**
     * Builds the message pipeline (delegate, manager, network manager) and injects CoreService.
     * It takes its module from the caller instead of creating one.
     */
    private final class CoreServiceComponentImpl implements CoreServiceComponent {
      private MembersInjector<CoreService> coreServiceMembersInjector;

      private Provider<MessageDelegate> messageDelegateProvider;

      private Provider<MessageManager> messageManagerProvider;

      private Provider<NetworkManager> networkManagerProvider;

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
        this.messageManagerProvider =
            MessageManager_Factory.create(
                UserComponentImpl.this.provideUserIdProvider,
                DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                DaggerMainApplicationComponent.this.rxBusProvider,
                UserComponentImpl.this.provideDatabaseHelperProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                messageDelegateProvider);
        // Mixes application-level providers (message server URL, user manager, main repository,
        // preferences, application, bus) with user-level ones (user context, events repository,
        // user database helper). So a NetworkManager built here is tied to the user component
        // that created this component.
        this.networkManagerProvider =
            NetworkManager_Factory.create(
                DaggerMainApplicationComponent.this.provideMsgServerUrlProvider,
                UserComponentImpl.this.provideUserContextProvider,
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.mainRepositoryProvider,
                UserComponentImpl.this.eventsRepositoryProvider,
                DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                messageManagerProvider,
                DaggerMainApplicationComponent.this.provideApplicationProvider,
                UserComponentImpl.this.provideDatabaseHelperProvider,
                DaggerMainApplicationComponent.this.rxBusProvider);
        // Wraps the constructor-injected NetworkManager through the module's provide method. The
        // module instance is the one checked for null in the constructor, so it is never null
        // here.
        this.provideNetworkManagerProvider =
            CoreServiceModule_ProvideNetworkManagerFactory.create(
                coreServiceModule, networkManagerProvider);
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

    private final class TourCheckInComponentImpl implements TourCheckInComponent {
      private final TourCheckInPresenterModule tourCheckInPresenterModule;

      private final ActivityModule activityModule;

      private MembersInjector<TourCheckInActivity> tourCheckInActivityMembersInjector;

      private Provider<TourCheckInPresenter> tourCheckInPresenterProvider;

      private Provider<ScheduleCheckInPresenter> scheduleCheckInPresenterProvider;

      private Provider<Activity> provideActivityProvider;

      private TourCheckInComponentImpl(TourCheckInPresenterModule tourCheckInPresenterModuleParam, ActivityModule activityModuleParam) {
        this.tourCheckInPresenterModule = Preconditions.checkNotNull(tourCheckInPresenterModuleParam);
        this.activityModule = Preconditions.checkNotNull(activityModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.tourCheckInActivityMembersInjector = TourCheckInActivity_MembersInjector.create(provideUserManagerProvider, provideApiUrlProvider);
        this.tourCheckInPresenterProvider = TourCheckInPresenter_Factory.create(MembersInjectors.<TourCheckInPresenter>noOp());
        this.scheduleCheckInPresenterProvider = ScheduleCheckInPresenter_Factory.create(provideUserProvider, scheduleRepositoryProvider, provideLocationRepositoryProvider, tourCheckInRepositoryProvider, provideCompanyManagerProvider);
        // DoubleCheck memoizes, so every get() on this component returns the same Activity. A
        // second component built with another ActivityModule gets its own.
        this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModule));
      }

      @Override
      public void inject(TourCheckInActivity activity) {
        this.tourCheckInActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(TourCheckInFragment fragment) {
        MembersInjectors.<TourCheckInFragment>noOp().injectMembers(fragment);
      }

      @Override
      public TourCheckInPresenter presenter() {
        return this.tourCheckInPresenterProvider.get();
      }

      @Override
      public ScheduleCheckInPresenter scheduleCheckPresenter() {
        return this.scheduleCheckInPresenterProvider.get();
      }

      @Override
      public CheckInAddComponent checkInAddComponent() {
        return new CheckInAddComponentImpl();
      }

      @Override
      public TourStatisticManagerComponent tourStatisticManagerComponent() {
        return new TourStatisticManagerComponentImpl();
      }

      private final class TourStatisticManagerComponentImpl implements TourStatisticManagerComponent {
        @Override
        public void inject(TourStatisticManagerFragment fragment) {
          // TourStatisticManagerFragment receives no injected members from this call.
          MembersInjectors.<TourStatisticManagerFragment>noOp().injectMembers(fragment);
        }

        /**
         * Returns a new subcomponent on every call. The container held by the previous instance is
         * not reused.
         */
        @Override
        public TourStatisticTeamComponent tourStatisticTeamComponent() {
          return new TourStatisticTeamComponentImpl();
        }

        @Override
        public TourStatisticStationComponent tourStatisticStationComponent() {
          return new TourStatisticStationComponentImpl();
        }

        private final class TourStatisticTeamComponentImpl implements TourStatisticTeamComponent {
          private final TourStatisticTeamModule tourStatisticTeamModule;

          private Provider<TourStatisticTeamPresenter> tourStatisticTeamPresenterProvider;

          private Provider providesContainerProvider;

          /**
           * The module is created here rather than passed in, so callers cannot substitute it.
           * Each component instance has its own module and therefore its own cached container.
           */
          private TourStatisticTeamComponentImpl() {
            this.tourStatisticTeamModule = new TourStatisticTeamModule();
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The container is memoized per TourStatisticTeamComponentImpl instance. All team
            // presenters from one component share it, while a second call to
            // tourStatisticTeamComponent() gets a new one.
            this.providesContainerProvider = DoubleCheck.provider(TourStatisticTeamModule_ProvidesContainerFactory.create(tourStatisticTeamModule));
            this.tourStatisticTeamPresenterProvider =         TourStatisticTeamPresenter_Factory.create(
                MembersInjectors.<TourStatisticTeamPresenter>noOp(),
                qiniuServiceProvider,
                provideUserProvider,
                provideCompanyManagerProvider,
                tourCheckInRepositoryProvider,
                providesContainerProvider,
                sysManRepositoryProvider,
                providePermissionsControllerProvider,
                provideLocationRepositoryProvider);
          }

          @Override
          public TourStatisticTeamPresenter presenter() {
            return tourStatisticTeamPresenterProvider.get();
          }
        }

        private final class TourStatisticStationComponentImpl implements TourStatisticStationComponent {
          private final TourStatisticStationModule tourStatisticStationModule;

          private Provider<TourStatisticStationPresenter> tourStatisticStationPresenterProvider;

          private Provider providesContainerProvider;

          /**
           * Same pattern as the team component: a private module instance and a container cached
           * per component instance.
           */
          private TourStatisticStationComponentImpl() {
            this.tourStatisticStationModule = new TourStatisticStationModule();
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // The raw Provider type is what the @SuppressWarnings("unchecked") on this method
            // covers when it is passed to the typed factory below.
            this.providesContainerProvider = DoubleCheck.provider(TourStatisticStationModule_ProvidesContainerFactory.create(tourStatisticStationModule));
            this.tourStatisticStationPresenterProvider =         TourStatisticStationPresenter_Factory.create(
                MembersInjectors.<TourStatisticStationPresenter>noOp(),
                providesContainerProvider,
                stationsRepositoryProvider,
                tourCheckInRepositoryProvider,
                provideCompanyManagerProvider,
                provideUserIdProvider,
                provideApplicationProvider,
                providePicassoProvider);
          }

          @Override
          public TourStatisticStationPresenter presenter() {
            return tourStatisticStationPresenterProvider.get();
          }
        }
      }

      private final class CheckInAddComponentImpl implements CheckInAddComponent {
        private Provider<CheckInAddPresenter> checkInAddPresenterProvider;

        /**
         * Takes no module. Every dependency is read from the enclosing tour check-in, user and
         * application components.
         */
        private CheckInAddComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The presenter needs provideActivityProvider from TourCheckInComponentImpl, so this
          // component can only exist inside a TourCheckInComponentImpl instance.
          this.checkInAddPresenterProvider =         CheckInAddPresenter_Factory.create(
              MembersInjectors.<CheckInAddPresenter>noOp(),
              provideActivityProvider,
              stationsRepositoryProvider,
              providePermissionsControllerProvider,
              tourCheckInRepositoryProvider,
              qiniuServiceProvider,
              provideUserProvider,
              provideUserDataStoreProvider,
              provideCompanyManagerProvider,
              sysManRepositoryProvider,
              provideLocationRepositoryProvider,
              scheduleRepositoryProvider);
        }

        @Override
        public CheckInAddPresenter presenter() {
          return checkInAddPresenterProvider.get();
        }

        @Override
        public void inject(CheckInAddFragment fragment) {
          // The fragment receives no injected members. It is expected to obtain its presenter
          // through presenter().
          MembersInjectors.<CheckInAddFragment>noOp().injectMembers(fragment);
        }
      }
    }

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

    private final class station_stationlist_StationListComponentImpl
        implements StationListComponent {
      private final StationListPresenterModule stationListPresenterModule;

      private Provider provideStationListContractViewProvider;

      private Provider<StationListPresenter> stationListPresenterProvider;

      private MembersInjector<StationListActivity> stationListActivityMembersInjector;

      /**
       * A null module throws NullPointerException immediately instead of failing later inside a
       * factory.
       */
      private station_stationlist_StationListComponentImpl(StationListPresenterModule stationListPresenterModuleParam) {
        this.stationListPresenterModule = Preconditions.checkNotNull(stationListPresenterModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        this.provideStationListContractViewProvider =         StationListPresenterModule_ProvideStationListContractViewFactory.create(stationListPresenterModule);
        // The argument order must follow StationListPresenter_Factory.create. The contract view
        // comes from the caller's module, and everything else is shared from the user and
        // application scopes.
        this.stationListPresenterProvider =         StationListPresenter_Factory.create(
            provideStationListContractViewProvider,
            stationsRepositoryProvider,
            qiniuServiceProvider,
            providePermissionsControllerProvider,
            provideCompanyManagerProvider,
            provideUserIdProvider);
        this.stationListActivityMembersInjector =         StationListActivity_MembersInjector.create(
            provideUserManagerProvider, provideApiUrlProvider, stationListPresenterProvider);
      }

      @Override
      public void inject(StationListActivity activity) {
        stationListActivityMembersInjector.injectMembers(activity);
      }
    }

    private final class AddEditStationComponentImpl
        implements AddEditStationComponent {
      private MembersInjector<AddEditStationActivity> addEditStationActivityMembersInjector;

      private Provider<Long> provideStationIdProvider;

      private Provider<AddEditStationContract.View> provideAddEditStationContractViewProvider;

      private Provider<FragmentManager> provideSupportFragmentManagerProvider;

      private Provider<AddEditStationPresenter> addEditStationPresenterProvider;

      private final AddEditStationPresenterModule addEditStationPresenterModule;

      private final ActivityModule activityModule;

      /**
       * A null module fails here with a NullPointerException, before initialize() can build
       * factories around it.
       */
      private AddEditStationComponentImpl(
          AddEditStationPresenterModule addEditStationPresenterModule,
          ActivityModule activityModule) {
        this.addEditStationPresenterModule = Preconditions.checkNotNull(addEditStationPresenterModule);
        this.activityModule = Preconditions.checkNotNull(activityModule);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {

        // The order matters. Each provider must be assigned before a later factory receives it, or
        // that factory would hold a null provider.
        this.provideStationIdProvider =
            DoubleCheck.provider(
                AddEditStationPresenterModule_ProvideStationIdFactory.create(
                    addEditStationPresenterModule));

        this.provideAddEditStationContractViewProvider =
            DoubleCheck.provider(
                AddEditStationPresenterModule_ProvideAddEditStationContractViewFactory.create(
                    addEditStationPresenterModule));

        this.provideSupportFragmentManagerProvider =
            DoubleCheck.provider(
                ActivityModule_ProvideSupportFragmentManagerFactory.create(activityModule));

        // This is not wrapped in DoubleCheck, so every get() builds a new AddEditStationPresenter.
        // Only the cached providers passed in keep returning the same objects.
        this.addEditStationPresenterProvider =
            AddEditStationPresenter_Factory.create(
                provideStationIdProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                provideUserContextProvider,
                provideAddEditStationContractViewProvider,
                provideSupportFragmentManagerProvider,
                DaggerMainApplicationComponent.this.qiniuServiceProvider,
                stationsRepositoryProvider,
                DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                DaggerMainApplicationComponent.this.fileRepositoryProvider,
                provideCompanyManagerProvider,
                DaggerMainApplicationComponent.this.contextProvider,
                DaggerMainApplicationComponent.this.provideLocationRepositoryProvider);

        // Built last because it needs addEditStationPresenterProvider. The activity receives a
        // freshly built presenter on each inject call.
        this.addEditStationActivityMembersInjector =
            AddEditStationActivity_MembersInjector.create(
                DaggerMainApplicationComponent.this.provideUserManagerProvider,
                DaggerMainApplicationComponent.this.provideApiUrlProvider,
                addEditStationPresenterProvider);
      }

      @Override
      public void inject(AddEditStationActivity activity) {
        addEditStationActivityMembersInjector.injectMembers(activity);
      }

      /**
       * The fragment receives no injected fields here. Anything it needs must be handed to it by
       * other means.
       */
      @Override
      public void inject(AddEditStationFragment fragment) {
        MembersInjectors.<AddEditStationFragment>noOp().injectMembers(fragment);
      }
    }

    private final class EventsDetailComponentImpl implements EventsDetailComponent {
      private final EventsDetailModule eventsDetailModule;

      private Provider<EventDetailsBean> providesEventDetailsBeanProvider;

      private Provider<EventDetailsPresenter> eventDetailsPresenterProvider;

      /**
       * A null module throws NullPointerException at construction.
       */
      private EventsDetailComponentImpl(EventsDetailModule eventsDetailModuleParam) {
        this.eventsDetailModule = Preconditions.checkNotNull(eventsDetailModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The bean is cached for the lifetime of this component instance, so every presenter
        // obtained through presenterDetails() sees the same EventDetailsBean object.
        this.providesEventDetailsBeanProvider = DoubleCheck.provider(EventsDetailModule_ProvidesEventDetailsBeanFactory.create(eventsDetailModule));
        // EventDetailsPresenter_Factory is not wrapped in DoubleCheck. Each call to
        // presenterDetails() builds a new presenter, but all of them share the single
        // EventDetailsBean cached above.
        this.eventDetailsPresenterProvider =         EventDetailsPresenter_Factory.create(
            MembersInjectors.<EventDetailsPresenter>noOp(),
            providesEventDetailsBeanProvider,
            dataDictRepositoryProvider,
            stationsRepositoryProvider,
            eventsRepositoryProvider,
            graphRepositoryProvider,
            provideCompanyManagerProvider,
            providePermissionsControllerProvider,
            mainRepositoryProvider,
            gdbResponseProvider,
            provideAppIdProvider,
            provideUserIdProvider,
            provideApplicationProvider);
      }

      /**
       * Returns a new presenter on every call. Callers that need one presenter across
       * configuration changes must hold on to it themselves.
       */
      @Override
      public EventDetailsPresenter presenterDetails() {
        return eventDetailsPresenterProvider.get();
      }
    }

    private final class application_assets_StationAssetsComponentImpl
        implements StationAssetsComponent {
      private final StationAssetsModule stationAssetsModule;

      private Provider<com.jalnolin.application.assets.StationAssetsPresenter> stationAssetsPresenterProvider;

      private MembersInjector<com.jalnolin.application.assets.StationAssetsFragment> stationAssetsFragmentMembersInjector;

      private application_assets_StationAssetsComponentImpl(StationAssetsModule stationAssetsModuleParam) {
        this.stationAssetsModule = Preconditions.checkNotNull(stationAssetsModuleParam);
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // The presenter gets a no-op members injector, so only its constructor arguments are
        // supplied. Each presenter() call yields a new instance.
        this.stationAssetsPresenterProvider =         com.jalnolin.application.assets.StationAssetsPresenter_Factory.create(
            MembersInjectors.<com.jalnolin.application.assets.StationAssetsPresenter>noOp(), stationsRepositoryProvider);
        // The fragment is injected only with the RxBus. Any presenter it uses must be fetched
        // through presenter().
        this.stationAssetsFragmentMembersInjector =         StationAssetsFragment_MembersInjector.create(rxBusProvider);
      }

      @Override
      public com.jalnolin.application.assets.StationAssetsPresenter presenter() {
        return stationAssetsPresenterProvider.get();
      }

      @Override
      public void inject(com.jalnolin.application.assets.StationAssetsFragment fragment) {
        stationAssetsFragmentMembersInjector.injectMembers(fragment);
      }

      /**
       * Every call returns a new subcomponent, so nothing is cached between calls. Presenters from
       * two calls are distinct objects.
       */
      @Override
      public com.jalnolin.application.assets.circuit.StationCircuitComponent stationCircuitComponent() {
        return new application_assets_circuit_StationCircuitComponentImpl();
      }

      /**
       * Like stationCircuitComponent(), each call builds a new instance with no state shared with
       * earlier calls.
       */
      @Override
      public com.jalnolin.application.assets.mcu.StationMcuComponent stationMcuComponent() {
        return new application_assets_mcu_StationMcuComponentImpl();
      }

      private final class application_assets_circuit_StationCircuitComponentImpl
          implements com.jalnolin.application.assets.circuit.StationCircuitComponent {
        private Provider<com.jalnolin.application.assets.circuit.StationCircuitPresenter> stationCircuitPresenterProvider;

        private MembersInjector<StationCircuitFragment> stationCircuitFragmentMembersInjector;

        private application_assets_circuit_StationCircuitComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          // The argument order must match StationCircuitPresenter_Factory.create: devices
          // repository first, then the data dictionary.
          this.stationCircuitPresenterProvider =         com.jalnolin.application.assets.circuit.StationCircuitPresenter_Factory.create(
              MembersInjectors.<com.jalnolin.application.assets.circuit.StationCircuitPresenter>noOp(),
              devicesRepositoryProvider,
              dataDictRepositoryProvider);
          this.stationCircuitFragmentMembersInjector =         StationCircuitFragment_MembersInjector.create(rxBusProvider);
        }

        @Override
        public com.jalnolin.application.assets.circuit.StationCircuitPresenter presenter() {
          return stationCircuitPresenterProvider.get();
        }

        @Override
        public void inject(StationCircuitFragment fragment) {
          stationCircuitFragmentMembersInjector.injectMembers(fragment);
        }
      }

      private final class application_assets_mcu_StationMcuComponentImpl
          implements com.jalnolin.application.assets.mcu.StationMcuComponent {
        private Provider<com.jalnolin.application.assets.mcu.StationMcuPresenter> stationMcuPresenterProvider;

        private MembersInjector<StationMcuFragment> stationMcuFragmentMembersInjector;

        private application_assets_mcu_StationMcuComponentImpl() {
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.stationMcuPresenterProvider =         com.jalnolin.application.assets.mcu.StationMcuPresenter_Factory.create(
              MembersInjectors.<com.jalnolin.application.assets.mcu.StationMcuPresenter>noOp(), devicesRepositoryProvider);
          this.stationMcuFragmentMembersInjector =         StationMcuFragment_MembersInjector.create(rxBusProvider);
        }

        @Override
        public com.jalnolin.application.assets.mcu.StationMcuPresenter presenter() {
          return stationMcuPresenterProvider.get();
        }

        @Override
        public void inject(StationMcuFragment fragment) {
          stationMcuFragmentMembersInjector.injectMembers(fragment);
        }
      }
    }

    /**
     * Object graph for the main screen. Its MainModule is created here rather than passed in, so
     * each instance has its own module.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<AppCompatActivity> provideAppCompatActivityProvider;

      private Provider<MainContainer> providesMainContainerProvider;

      private Provider<MainPresenter> mainPresenterProvider;

      private MembersInjector<EventsSubFragment> eventsSubFragmentMembersInjector;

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

        // Cached, so presenter() returns the same MainPresenter for the lifetime of this
        // component.
        this.mainPresenterProvider =
            DoubleCheck.provider(
                MainPresenter_Factory.create(
                    MembersInjectors.<MainPresenter>noOp(),
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.provideApiUrlProvider,
                    DaggerMainApplicationComponent.this.applicationConfigProvider,
                    provideAppCompatActivityProvider,
                    stationsRepositoryProvider,
                    providesMainContainerProvider,
                    providesBadgeNumberManagerProvider,
                    operTicketRepositoryProvider,
                    provideCompanyManagerProvider));

        // The only dependency injected into EventsSubFragment is the badge number manager from the
        // user component.
        this.eventsSubFragmentMembersInjector =
            EventsSubFragment_MembersInjector.create(providesBadgeNumberManagerProvider);
      }

      @Override
      public MainPresenter presenter() {
        return mainPresenterProvider.get();
      }

      /**
       * Injects nothing. MainFragment gets its presenter through presenter(), not through field
       * injection.
       */
      @Override
      public void inject(MainFragment fragment) {
        MembersInjectors.<MainFragment>noOp().injectMembers(fragment);
      }

      @Override
      public void inject(EventsSubFragment eventsSubFragment) {
        eventsSubFragmentMembersInjector.injectMembers(eventsSubFragment);
      }

      /**
       * Every call creates a new child component. Objects cached inside one child are not shared
       * with the next.
       */
      @Override
      public NoticeComponent noticeComponent(NoticeModule noticeModule) {
        return new NoticeComponentImpl(noticeModule);
      }

      @Override
      public MonitorControlComponent monitorControlComponent() {
        return new MonitorControlComponentImpl();
      }

      @Override
      public EnergyControlComponent energyControlComponent(
          EnergyControlModule energyControlModule) {
        return new EnergyControlComponentImpl(energyControlModule);
      }

      @Override
      public OperationComponent operationComponent() {
        return new OperationComponentImpl();
      }

      @Override
      public MineComponent mineComponent() {
        return new MineComponentImpl();
      }

      @Override
      public StationBasicComponent stationBasicComponent(StationModuleV2 stationModuleV2) {
        return new StationBasicComponentImpl(stationModuleV2);
      }

      /**
       * The fully qualified name is written out here and in the class below; the short name is not
       * imported. Each call creates a new instance bound to the given StationModuleV2.
       */
      @Override
      public com.jalnolin.application.station.v2.assets.StationAssetsComponent
          stationAssetsComponent(StationModuleV2 stationModuleV2) {
        return new v2_assets_StationAssetsComponentImpl(stationModuleV2);
      }

      @Override
      public EventManagerComponent eventManagerComponent(EventManagerModule eventManagerModule) {
        return new EventManagerComponentImpl(eventManagerModule);
      }

      /**
       * Station asset graph. The station id and workspace cached here are reused by the MCU and
       * circuit children through the enclosing instance.
       */
      private final class v2_assets_StationAssetsComponentImpl
          implements com.jalnolin.application.station.v2.assets.StationAssetsComponent {
        private Provider<Long> provideStationIdProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<StationAssetsPresenter> stationAssetsPresenterProvider;

        private final StationModuleV2 stationModuleV2;

        /**
         * Rejects a null StationModuleV2 with a NullPointerException before any factory is
         * created.
         */
        private v2_assets_StationAssetsComponentImpl(StationModuleV2 stationModuleV2) {
          this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Cached, so the station id and workspace are read from the module once. Nested MCU and
          // circuit components then all see those same values.
          this.provideStationIdProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));

          this.provideWorkspaceProvider =
              DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));

          // This is a separate cache from MainComponentImpl.providesMainContainerProvider, even
          // though both use the same module.
          this.providesMainContainerProvider =
              DoubleCheck.provider(
                  MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

          // Not cached, so each presenter() call returns a new StationAssetsPresenter that shares
          // the cached station id, workspace and container.
          this.stationAssetsPresenterProvider =
              StationAssetsPresenter_Factory.create(
                  MembersInjectors.<StationAssetsPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                  providePermissionsControllerProvider,
                  DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  providesMainContainerProvider);
        }

        @Override
        public StationAssetsPresenter presenter() {
          return stationAssetsPresenterProvider.get();
        }

        @Override
        public StationCircuitComponent stationCircuitComponent() {
          return new v2_assets_circuit_StationCircuitComponentImpl();
        }

        @Override
        public StationMcuComponent stationMcuComponent() {
          return new v2_assets_mcu_StationMcuComponentImpl();
        }

        /**
         * MCU graph. It has no module of its own; station id and workspace come from the enclosing
         * asset component.
         */
        private final class v2_assets_mcu_StationMcuComponentImpl implements StationMcuComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationMcuPresenter> stationMcuPresenterProvider;

          private v2_assets_mcu_StationMcuComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {

            // A new cache per MCU component instance, built over the shared MainModule.
            this.providesMainContainerProvider =
                DoubleCheck.provider(
                    MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

            // Not cached. Each presenter() call builds a new StationMcuPresenter.
            this.stationMcuPresenterProvider =
                StationMcuPresenter_Factory.create(
                    MembersInjectors.<StationMcuPresenter>noOp(),
                    v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationMcuPresenter presenter() {
            return stationMcuPresenterProvider.get();
          }
        }

        /**
         * Circuit graph. Like the MCU component, it uses the enclosing station id and workspace
         * and adds the data dictionary repository.
         */
        private final class v2_assets_circuit_StationCircuitComponentImpl
            implements StationCircuitComponent {
          private Provider<MainContainer> providesMainContainerProvider;

          private Provider<StationCircuitPresenter> stationCircuitPresenterProvider;

          private v2_assets_circuit_StationCircuitComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {

            // A new cache per circuit component instance, built over the shared MainModule.
            this.providesMainContainerProvider =
                DoubleCheck.provider(
                    MainModule_ProvidesMainContainerFactory.create(MainComponentImpl.this.mainModule));

            // Not cached. Each presenter() call builds a new StationCircuitPresenter.
            this.stationCircuitPresenterProvider =
                StationCircuitPresenter_Factory.create(
                    MembersInjectors.<StationCircuitPresenter>noOp(),
                    v2_assets_StationAssetsComponentImpl.this.provideStationIdProvider,
                    DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    v2_assets_StationAssetsComponentImpl.this.provideWorkspaceProvider,
                    providesMainContainerProvider);
          }

          @Override
          public StationCircuitPresenter presenter() {
            return stationCircuitPresenterProvider.get();
          }
        }
      }

      /**
       * Station basic graph, bound to the StationModuleV2 passed to stationBasicComponent().
       */
      private final class StationBasicComponentImpl implements StationBasicComponent {
        private Provider<StationBasicContainer> provideStationBasicContainerProvider;

        private Provider<MainContainer> providesMainContainerProvider;

        private Provider<Long> provideStationIdProvider;

        private Provider<DefectRepository> defectRepositoryProvider;

        private Provider<Integer> provideWorkspaceProvider;

        private Provider<StationBasicPresenter> stationBasicPresenterProvider;

        private MembersInjector<IUPowerPointView> iUPowerPointViewMembersInjector;

        private final StationModuleV2 stationModuleV2;

        /**
         * The null check runs before initialize(), so a null module never reaches a factory.
         */
        private StationBasicComponentImpl(StationModuleV2 stationModuleV2) {
          this.stationModuleV2 = Preconditions.checkNotNull(stationModuleV2);
          initialize();
        }

        /**
         * Order matters here. Each create call keeps the provider references it is passed, so
         * every field must be assigned before it is handed to a later factory. Passing a field
         * that is still null would leave that dependency null for the presenter.
         */
        private void initialize() {
          // DoubleCheck caches the first value. The station id, workspace and container are each
          // computed once per StationBasicComponentImpl and then shared by every presenter it
          // builds.
          this.provideStationIdProvider =
              DoubleCheck.provider(StationModuleV2_ProvideStationIdFactory.create(stationModuleV2));
          this.provideWorkspaceProvider =
              DoubleCheck.provider(StationModuleV2_ProvideWorkspaceFactory.create(stationModuleV2));
          this.provideStationBasicContainerProvider =
              DoubleCheck.provider(
                  StationModuleV2_ProvideStationBasicContainerFactory.create(stationModuleV2));
          // This provider is not cached, so each StationBasicPresenter built here receives its own
          // DefectRepository over the same remote and local data sources.
          this.defectRepositoryProvider =
              DefectRepository_Factory.create(
                  defectrepositoryRemoteDataSourceProvider, defectrepositoryLocalDataSourceProvider);
          // This field hides MainComponentImpl's field of the same name. Its cache is separate, so
          // the MainModule method runs once per StationBasicComponentImpl rather than once per
          // MainComponentImpl.
          this.providesMainContainerProvider =
              DoubleCheck.provider(MainModule_ProvidesMainContainerFactory.create(mainModule));
          // Arguments must follow the presenter's constructor order. Several share a type (two
          // Long ids, two Integer values, several String URLs), so swapping station id and user
          // id, or the API and resource URLs, still compiles.
          this.stationBasicPresenterProvider =
              StationBasicPresenter_Factory.create(
                  MembersInjectors.<StationBasicPresenter>noOp(),
                  provideStationIdProvider,
                  provideWorkspaceProvider,
                  provideApiUrlProvider,
                  stationsRepositoryProvider,
                  dataDictRepositoryProvider,
                  hisDataRepositoryProvider,
                  provideCompanyManagerProvider,
                  providePermissionsControllerProvider,
                  providePicassoProvider,
                  provideStationBasicContainerProvider,
                  qiniuServiceProvider,
                  realDataRepositoryProvider,
                  demandRepositoryProvider,
                  defectRepositoryProvider,
                  eventsRepositoryProvider,
                  phyNodeRepositoryProvider,
                  provideUserIdProvider,
                  measRepositoryProvider,
                  providesMainContainerProvider);
          // IUPowerPointView gets field injection of the history-data and measurement
          // repositories. The station presenter's dependencies are not injected into it.
          this.iUPowerPointViewMembersInjector =
              IUPowerPointView_MembersInjector.create(hisDataRepositoryProvider, measRepositoryProvider);
        }

        /**
         * This provider is not cached, so each call returns a new StationBasicPresenter.
         */
        @Override
        public StationBasicPresenter presenter() {
          return stationBasicPresenterProvider.get();
        }

        /**
         * No members are injected here. The fragment gets nothing from this call and must obtain
         * its presenter another way.
         */
        @Override
        public void inject(StationBasicFragment fragmentReplace) {
          MembersInjectors.<StationBasicFragment>noOp().injectMembers(fragmentReplace);
        }

        @Override
        public void inject(StationGraphFragment fragment) {
          MembersInjectors.<StationGraphFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationAssetsFragment fragment) {
          MembersInjectors.<StationAssetsFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(StationVideoFragment fragment) {
          MembersInjectors.<StationVideoFragment>noOp().injectMembers(fragment);
        }

        @Override
        public void inject(IUPowerPointView iuPowerPointView) {
          iUPowerPointViewMembersInjector.injectMembers(iuPowerPointView);
        }
      }

      /**
       * Event manager graph. The EventContainer comes from the module passed in and is shared with
       * the EventsComponent children through the enclosing instance.
       */
      private final class EventManagerComponentImpl implements EventManagerComponent {
        private Provider<EventContainer> providesEventContainerProvider;

        private Provider<EventManagerPresenter> eventManagerPresenterProvider;

        private final EventManagerModule eventManagerModule;

        /**
         * A null module throws a NullPointerException before initialize() runs.
         */
        private EventManagerComponentImpl(EventManagerModule eventManagerModule) {
          this.eventManagerModule = Preconditions.checkNotNull(eventManagerModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {

          // Cached, so the manager presenter and every events child created from this component
          // read one EventContainer.
          this.providesEventContainerProvider =
              DoubleCheck.provider(
                  EventManagerModule_ProvidesEventContainerFactory.create(eventManagerModule));

          // Not cached. Each presenter() call builds a new EventManagerPresenter around the same
          // cached container.
          this.eventManagerPresenterProvider =
              EventManagerPresenter_Factory.create(
                  providesEventContainerProvider,
                  eventsRepositoryProvider,
                  UserComponentImpl.this.provideDatabaseHelperProvider,
                  DaggerMainApplicationComponent.this.provideApplicationProvider,
                  providesBadgeNumberManagerProvider,
                  providePermissionsControllerProvider,
                  provideCompanyManagerProvider);
        }

        @Override
        public EventManagerPresenter presenter() {
          return eventManagerPresenterProvider.get();
        }

        /**
         * Each call creates a new EventsComponent. The new component still shares this component's
         * EventContainer.
         */
        @Override
        public EventsComponent eventsComponent(EventsModule eventsModule) {
          return new EventsComponentImpl(eventsModule);
        }

        /**
         * Events list graph. The module is stored but none of its factories are read in
         * initialize().
         */
        private final class EventsComponentImpl implements EventsComponent {
          private Provider<EventsPresenter> eventsPresenterProvider;

          private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

          private final EventsModule eventsModule;

          /**
           * A null EventsModule is rejected here, even though initialize() reads nothing from it.
           */
          private EventsComponentImpl(EventsModule eventsModule) {
            this.eventsModule = Preconditions.checkNotNull(eventsModule);
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {

            // The injector only holds providers. Each injectMembers call pulls values from them at
            // that moment.
            this.eventsFragmentMembersInjector =
                EventsFragment_MembersInjector.create(
                    DaggerMainApplicationComponent.this.graphRepositoryProvider,
                    UserComponentImpl.this.provideDatabaseHelperProvider,
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    stationsRepositoryProvider,
                    eventsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider);

            // Not cached. Each eventsPresenter() call returns a new EventsPresenter; its container
            // is the cached one from EventManagerComponentImpl.
            this.eventsPresenterProvider =
                EventsPresenter_Factory.create(
                    MembersInjectors.<EventsPresenter>noOp(),
                    UserComponentImpl.this.provideDatabaseHelperProvider,
                    stationsRepositoryProvider,
                    provideUserIdProvider,
                    eventsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.mainRepositoryProvider,
                    EventManagerComponentImpl.this.providesEventContainerProvider,
                    providesBadgeNumberManagerProvider,
                    provideCompanyManagerProvider,
                    DaggerMainApplicationComponent.this.provideApplicationProvider);
          }

          @Override
          public void inject(EventsFragment eventsFragment) {
            eventsFragmentMembersInjector.injectMembers(eventsFragment);
          }

          @Override
          public EventsPresenter eventsPresenter() {
            return eventsPresenterProvider.get();
          }
        }
      }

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

      private final class OperationComponentImpl implements OperationComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<OperationPresenter> operationPresenterMembersInjector;

        private Provider<OperationPresenter> operationPresenterProvider;

        private OperationComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.operationPresenterMembersInjector = OperationPresenter_MembersInjector.create();
          // Not cached, so each presenter() call builds a new OperationPresenter and a fresh set
          // of dependencies resolved from the outer providers.
          this.operationPresenterProvider =
              OperationPresenter_Factory.create(
                  operationPresenterMembersInjector,
                  qiniuServiceProvider,
                  sysManRepositoryProvider,
                  providePermissionsControllerProvider,
                  provideILoadPluginProvider,
                  stationsRepositoryProvider,
                  dataSetRepositoryProvider,
                  provideCompanyManagerProvider,
                  provideUserIdProvider,
                  devicesRepositoryProvider,
                  mainRepositoryProvider,
                  providesBadgeNumberManagerProvider,
                  provideLocationRepositoryProvider,
                  inspectionRepositoryProvider,
                  phyNodeRepositoryProvider);
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  mainRepositoryProvider,
                  provideUserIdProvider,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  rxBusProvider);
        }

        @Override
        public OperationPresenter presenter() {
          return operationPresenterProvider.get();
        }

        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }

        /**
         * This call does nothing. LocalInspectionListView receives no injected fields from it.
         */
        @Override
        public void inject(LocalInspectionListView localInspectionListView) {
          MembersInjectors.<LocalInspectionListView>noOp().injectMembers(localInspectionListView);
        }
      }

      private final class EnergyControlComponentImpl implements EnergyControlComponent {
        private MembersInjector<EnergyControlPresenter> energyControlPresenterMembersInjector;

        private Provider<EnergyControlPresenter> energyControlPresenterProvider;

        private Provider<UseEnergyData> provideUseEnergyDataProvider;

        private final EnergyControlModule energyControlModule;

        /**
         * A null module throws NullPointerException here, before any provider is built.
         */
        private EnergyControlComponentImpl(EnergyControlModule energyControlModule) {
          this.energyControlModule = Preconditions.checkNotNull(energyControlModule);
          initialize();
        }

        private void initialize() {
          this.energyControlPresenterMembersInjector = EnergyControlPresenter_MembersInjector.create();
          // mainPresenterProvider and providesMainContainerProvider are MainComponentImpl's
          // fields, so every energy presenter sees the main screen's MainPresenter and
          // MainContainer.
          this.energyControlPresenterProvider =
              EnergyControlPresenter_Factory.create(
                  energyControlPresenterMembersInjector,
                  provideCompanyManagerProvider,
                  stationsRepositoryProvider,
                  mainPresenterProvider,
                  sysManRepositoryProvider,
                  rxBusProvider,
                  provideUserIdProvider,
                  providesMainContainerProvider,
                  provideApplicationProvider);
          // Cached per EnergyControlComponentImpl. Every UseEnergyComponentImpl created from this
          // instance shares one UseEnergyData.
          this.provideUseEnergyDataProvider =
              DoubleCheck.provider(
                  EnergyControlModule_ProvideUseEnergyDataFactory.create(energyControlModule));
        }

        @Override
        public EnergyControlPresenter presenter() {
          return energyControlPresenterProvider.get();
        }

        /**
         * Each call creates a new child component with its own presenter provider. Only
         * UseEnergyData and the outer providers are shared between the children.
         */
        @Override
        public UseEnergyComponent useEnergyComponent() {
          return new UseEnergyComponentImpl();
        }

        @Override
        public WasteAnalyseComponent wasteAnalyseComponent() {
          return new WasteAnalyseComponentImpl();
        }

        @Override
        public DemandManageComponent demandManageComponent() {
          return new DemandManageComponentImpl();
        }

        private final class DemandManageComponentImpl implements DemandManageComponent {
          private Provider<DemandManagePresenter> demandManagePresenterProvider;

          private DemandManageComponentImpl() {
            initialize();
          }

          private void initialize() {
            // This presenter takes no dependencies and has no injected members. Each presenter()
            // call returns a new instance.
            this.demandManagePresenterProvider =
                DemandManagePresenter_Factory.create(MembersInjectors.<DemandManagePresenter>noOp());
          }

          @Override
          public DemandManagePresenter presenter() {
            return demandManagePresenterProvider.get();
          }
        }

        private final class WasteAnalyseComponentImpl implements WasteAnalyseComponent {
          private Provider<WasteAnalysePresenter> wasteAnalysePresenterProvider;

          private WasteAnalyseComponentImpl() {
            initialize();
          }

          private void initialize() {
            this.wasteAnalysePresenterProvider =
                WasteAnalysePresenter_Factory.create(MembersInjectors.<WasteAnalysePresenter>noOp());
          }

          @Override
          public WasteAnalysePresenter presenter() {
            return wasteAnalysePresenterProvider.get();
          }
        }

        private final class UseEnergyComponentImpl implements UseEnergyComponent {
          private Provider<UseEnergyPresenter> useEnergyPresenterProvider;

          private UseEnergyComponentImpl() {
            initialize();
          }

          private void initialize() {
            // provideUseEnergyDataProvider belongs to the enclosing EnergyControlComponentImpl.
            // Presenters from sibling UseEnergyComponentImpl instances therefore observe the same
            // UseEnergyData.
            this.useEnergyPresenterProvider =
                UseEnergyPresenter_Factory.create(
                    MembersInjectors.<UseEnergyPresenter>noOp(),
                    provideUseEnergyDataProvider,
                    hisDataRepositoryProvider,
                    stationsRepositoryProvider,
                    provideCompanyManagerProvider);
          }

          @Override
          public UseEnergyPresenter presenter() {
            return useEnergyPresenterProvider.get();
          }
        }
      }

      private final class MonitorControlComponentImpl implements MonitorControlComponent {
        private MembersInjector<CommToolbar> commToolbarMembersInjector;

        private MembersInjector<CompanyStatisticFragment> companyStatisticFragmentMembersInjector;

        private MembersInjector<MonitorControlPresenter> monitorControlPresenterMembersInjector;

        private Provider<MonitorControlPresenter> monitorControlPresenterProvider;

        private Provider<List<Station>> provideStationsProvider;

        /**
         * The field initializer runs before the constructor body, so the module exists before
         * initialize() is called.
         */
        private final MonitorControlModule monitorControlModule = new MonitorControlModule();

        private MonitorControlComponentImpl() {
          initialize();
        }

        /**
         * Order matters within this method. The members injector must precede the presenter
         * factory that receives it. provideStationsProvider is assigned last, which only works
         * because nothing in this method reads it; the child components read it after
         * construction.
         */
        @SuppressWarnings("unchecked")
        private void initialize() {
          this.monitorControlPresenterMembersInjector =
              MonitorControlPresenter_MembersInjector.create();
          // The two database-helper arguments share a field name and differ only by enclosing
          // class: user scope first, then application scope. Swapping them changes which database
          // the presenter gets.
          this.monitorControlPresenterProvider =
              DoubleCheck.provider(
                  MonitorControlPresenter_Factory.create(
                      monitorControlPresenterMembersInjector,
                      UserComponentImpl.this.stationsRepositoryProvider,
                      UserComponentImpl.this.providePermissionsControllerProvider,
                      UserComponentImpl.this.provideCompanyManagerProvider,
                      DaggerMainApplicationComponent.this.sharedPreferencesProvider,
                      DaggerMainApplicationComponent.this.devicesRepositoryProvider,
                      DaggerMainApplicationComponent.this.phyNodeRepositoryProvider,
                      DaggerMainApplicationComponent.this.dataSetRepositoryProvider,
                      UserComponentImpl.this.provideUserIdProvider,
                      DaggerMainApplicationComponent.this.rxBusProvider,
                      UserComponentImpl.this.provideDatabaseHelperProvider,
                      DaggerMainApplicationComponent.this.provideDatabaseHelperProvider,
                      DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                      DaggerMainApplicationComponent.this.gdbResponseProvider,
                      MainComponentImpl.this.mainPresenterProvider));
          // Fills fields on a toolbar someone else created. See inject(CommToolbar).
          this.commToolbarMembersInjector =
              CommToolbar_MembersInjector.create(
                  DaggerMainApplicationComponent.this.mainRepositoryProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.stationsRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
          this.companyStatisticFragmentMembersInjector =
              CompanyStatisticFragment_MembersInjector.create(
                  UserComponentImpl.this.provideCompanyManagerProvider,
                  UserComponentImpl.this.provideUserIdProvider,
                  DaggerMainApplicationComponent.this.provideAppIdProvider,
                  DaggerMainApplicationComponent.this.provideApiUrlProvider);
          // One List<Station> per MonitorControlComponentImpl, created lazily on first get() from
          // monitorControlModule. The module field is initialized at declaration, so it is
          // non-null here.
          this.provideStationsProvider =
              DoubleCheck.provider(MonitorControlModule_ProvideStationsFactory.create(monitorControlModule));
        }

        /**
         * Cached by DoubleCheck, so every call on this instance returns the same presenter.
         */
        @Override
        public MonitorControlPresenter monitorControlPresenter() {
          return monitorControlPresenterProvider.get();
        }

        /**
         * Does not create the toolbar. It sets injectable fields on the passed instance, and can
         * be called again to overwrite them.
         */
        @Override
        public void inject(CommToolbar toolbar) {
          commToolbarMembersInjector.injectMembers(toolbar);
        }

        @Override
        public void inject(CompanyStatisticFragment mCompanyStatisticFragment) {
          companyStatisticFragmentMembersInjector.injectMembers(mCompanyStatisticFragment);
        }

        /**
         * Returns a fresh child each call, so each child builds its own MapPresenter.
         */
        @Override
        public MapComponent mapComponent() {
          return new MapComponentImpl();
        }

        @Override
        public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent
            stationListComponent() {
          return new monitorcontrol_stationlist_StationListComponentImpl();
        }

        @Override
        public GroupStationListComponent groupStationListComponent() {
          return new GroupStationListComponentImpl();
        }

        @Override
        public GroupStationAreaComponent groupStationAreaComponent() {
          return new GroupStationAreaComponentImpl();
        }

        /**
         * A new instance is created on every mapComponent() call. The presenter is cached per
         * instance, not across calls.
         */
        private final class MapComponentImpl implements MapComponent {
          private MembersInjector<MapPresenter> mapPresenterMembersInjector;

          private Provider<MapPresenter> mapPresenterProvider;

          private MapComponentImpl() {
            initialize();
          }

          /**
           * Every Provider and injector is passed into create() as a value, so a field must be
           * assigned before the line that passes it, or null is captured.
           */
          @SuppressWarnings("unchecked")
          private void initialize() {
            this.mapPresenterMembersInjector = MapPresenter_MembersInjector.create();
            // DoubleCheck caches the first get() under a lock, so presenter() returns the same
            // MapPresenter for the life of this component. It relies on provideStationsProvider
            // already being set on the enclosing MonitorControlComponentImpl.
            this.mapPresenterProvider =
                DoubleCheck.provider(
                    MapPresenter_Factory.create(
                        mapPresenterMembersInjector,
                        DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                        UserComponentImpl.this.stationsRepositoryProvider,
                        DaggerMainApplicationComponent.this.hisDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.rxBusProvider,
                        DaggerMainApplicationComponent.this.contextProvider,
                        DaggerMainApplicationComponent.this.measRepositoryProvider,
                        UserComponentImpl.this.vehicleRepositoryProvider,
                        MonitorControlComponentImpl.this.provideStationsProvider,
                        UserComponentImpl.this.provideCompanyManagerProvider,
                        UserComponentImpl.this.providePermissionsControllerProvider,
                        DaggerMainApplicationComponent.this.provideLocationRepositoryProvider,
                        UserComponentImpl.this.workOrderRepositoryProvider,
                        UserComponentImpl.this.inspectionRepositoryProvider,
                        DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.resourceRepositoryProvider,
                        UserComponentImpl.this.provideUserIdProvider));
          }

          @Override
          public MapPresenter presenter() {
            return mapPresenterProvider.get();
          }
        }

        /**
         * Like MapComponentImpl, this is a new instance per stationListComponent() call with one
         * cached presenter each. It shares the same List<Station> instance as the map presenter
         * built under the same parent.
         */
        private final class monitorcontrol_stationlist_StationListComponentImpl
            implements
                com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListComponent {
          private MembersInjector<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
              stationListPresenterMembersInjector;

          private Provider<com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter>
              stationListPresenterProvider;

          private monitorcontrol_stationlist_StationListComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.stationListPresenterMembersInjector = StationListPresenter_MembersInjector.create();
            // Cached by DoubleCheck, so repeated presenter() calls on one instance return one
            // presenter.
            this.stationListPresenterProvider =
                DoubleCheck.provider(
                    com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter_Factory.create(
                        stationListPresenterMembersInjector,
                        UserComponentImpl.this.stationsRepositoryProvider,
                        DaggerMainApplicationComponent.this.qiniuServiceProvider,
                        DaggerMainApplicationComponent.this.provideApiUrlProvider,
                        DaggerMainApplicationComponent.this.rxBusProvider,
                        MonitorControlComponentImpl.this.provideStationsProvider,
                        DaggerMainApplicationComponent.this.provideApplicationProvider,
                        UserComponentImpl.this.providePermissionsControllerProvider,
                        UserComponentImpl.this.provideCompanyManagerProvider,
                        DaggerMainApplicationComponent.this.realDataRepositoryProvider,
                        DaggerMainApplicationComponent.this.phyNodeRepositoryProvider));
          }

          @Override
          public com.jalnolin.application.main.v2.monitorcontrol.stationlist.StationListPresenter presenter() {
            return stationListPresenterProvider.get();
          }
        }

        /**
         * Unlike the map and station-list children, this provider is not wrapped in DoubleCheck.
         */
        private final class GroupStationListComponentImpl implements GroupStationListComponent {
          private MembersInjector<GroupStationListPresenter>
              groupStationListPresenterMembersInjector;

          private Provider<GroupStationListPresenter> groupStationListPresenterProvider;

          private GroupStationListComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            this.groupStationListPresenterMembersInjector =
                GroupStationListPresenter_MembersInjector.create();
            // Each presenter() call builds a new GroupStationListPresenter. Callers that keep
            // state in the presenter must hold on to the returned object.
            this.groupStationListPresenterProvider =
                GroupStationListPresenter_Factory.create(
                    groupStationListPresenterMembersInjector,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.qiniuServiceProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider,
                    DaggerMainApplicationComponent.this.sysManRepositoryProvider,
                    UserComponentImpl.this.provideCompanyManagerProvider);
          }

          @Override
          public GroupStationListPresenter presenter() {
            return groupStationListPresenterProvider.get();
          }
        }

        /**
         * Not cached either, so each presenter() call returns a new presenter.
         */
        private final class GroupStationAreaComponentImpl implements GroupStationAreaComponent {
          private Provider<GroupStationAreaPresenter> groupStationAreaPresenterProvider;

          private GroupStationAreaComponentImpl() {
            initialize();
          }

          @SuppressWarnings("unchecked")
          private void initialize() {
            // noOp() is passed because this presenter has no injected fields. The factory still
            // takes an injector argument and calls it.
            this.groupStationAreaPresenterProvider =
                GroupStationAreaPresenter_Factory.create(
                    MembersInjectors.<GroupStationAreaPresenter>noOp(),
                    DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                    UserComponentImpl.this.stationsRepositoryProvider,
                    DaggerMainApplicationComponent.this.rxBusProvider);
          }

          @Override
          public GroupStationAreaPresenter presenter() {
            return groupStationAreaPresenterProvider.get();
          }
        }
      }

      /**
       * Needs a NoticeModule at construction, unlike the other child components here.
       */
      private final class NoticeComponentImpl implements NoticeComponent {
        private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

        private Provider<NoticePresenter> noticePresenterProvider;

        private final NoticeModule noticeModule;

        private NoticeComponentImpl(NoticeModule noticeModule) {
          // Fails fast with a NullPointerException when the module is null, before any provider is
          // wired.
          this.noticeModule = Preconditions.checkNotNull(noticeModule);
          initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
          this.noticeFragmentMembersInjector =
              NoticeFragment_MembersInjector.create(
                  DaggerMainApplicationComponent.this.dataDictRepositoryProvider,
                  DaggerMainApplicationComponent.this.rxBusProvider);
          // The notice presenter is not cached, so each noticePresenter() call builds a new one
          // from the user-scoped database helper.
          this.noticePresenterProvider =
              NoticePresenter_Factory.create(
                  MembersInjectors.<NoticePresenter>noOp(),
                  UserComponentImpl.this.provideDatabaseHelperProvider);
        }

        /**
         * Sets fields on an existing fragment using the application-level data dictionary and
         * RxBus providers.
         */
        @Override
        public void inject(NoticeFragment fragment) {
          noticeFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public NoticePresenter noticePresenter() {
          return noticePresenterProvider.get();
        }
      }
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

    /**
     * Builds its own ObjectModelRepository provider rather than taking one from the outer scopes.
     */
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

    /**
     * The presenter has no constructor dependencies beyond the no-op members injector.
     */
    private final class MaintenanceSimpleListComponentImpl
        implements MaintenanceSimpleListInject.MaintenanceSimpleListComponent {
      private Provider<MaintenanceSimpleListPresenter> maintenanceSimpleListPresenterProvider;

      private MaintenanceSimpleListComponentImpl() {
        initialize();
      }

      @SuppressWarnings("unchecked")
      private void initialize() {
        // A new presenter is built on every presenter() call.
        this.maintenanceSimpleListPresenterProvider =
            MaintenanceSimpleListPresenter_Factory.create(
                MembersInjectors.<MaintenanceSimpleListPresenter>noOp());
      }

      @Override
      public MaintenanceSimpleListPresenter presenter() {
        return maintenanceSimpleListPresenterProvider.get();
      }
    }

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

    private final class MaintenanceListInject_ComponentImpl implements MaintenanceListInject.Component {
      private Provider<MaintenanceListPresenter> maintenanceListPresenterProvider;

      private MaintenanceListInject_ComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.maintenanceListPresenterProvider = MaintenanceListPresenter_Factory.create(MembersInjectors.<MaintenanceListPresenter>noOp(), maintenanceRespositoryProvider, provideCompanyManagerProvider, dataDictRepositoryProvider, maintenanceHelperProvider, provideAppIdProvider, provideUserIdProvider);
      }

      @Override
      public MaintenanceListPresenter presenter() {
          return maintenanceListPresenterProvider.get();
      }
    }

    /**
     * Same wiring as the audit component below. The presenter, photo grid and audit view get
     * the same dependency lists in both, so a change to one usually belongs in the other.
     */
    private final class MaintenanceInfoInject_ComponentImpl implements MaintenanceInfoInject.Component {
      private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

      private MembersInjector<AuditView> auditViewMembersInjector;

      private Provider<MaintenanceInfoPresenter> maintenanceInfoPresenterProvider;

      private MaintenanceInfoInject_ComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.maintenanceInfoPresenterProvider = MaintenanceInfoPresenter_Factory.create(MembersInjectors.<MaintenanceInfoPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
          this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
          // AuditView takes five dependencies here, among them the user context, which the
          // presenter does not use.
          this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
      }

      @Override
      public MaintenanceInfoPresenter presenter() {
          return maintenanceInfoPresenterProvider.get();
      }

      /**
       * Fills the view's injected fields after it already exists, for example after
       * inflation. Call this before the view touches those fields, or they are still unset.
       */
      @Override
      public void inject(PhotoGridView layouthotos) {
          photoGridViewMembersInjector.injectMembers(layouthotos);
      }

      /**
       * Same rule as inject(): call before the audit view reads its injected fields.
       */
      @Override
      public void injectAuditView(AuditView layoutAuditView) {
          auditViewMembersInjector.injectMembers(layoutAuditView);
      }
    }

    /**
     * Maintenance creation screen: presenter plus photo grid injection.
     */
    private final class MaintenanceAddComponentImpl implements MaintenanceAddComponent {
      private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

      private Provider<ObjectModelRepository> objectModelRepositoryProvider;

      private Provider<MaintenanceAddPresenter> maintenanceAddPresenterProvider;

      private MaintenanceAddComponentImpl() {
          initialize();
      }

      private void initialize() {
          // Must be assigned before the presenter factory below, which takes this provider
          // as an argument. The provider belongs to this component alone and is not shared
          // with the device-select component.
          this.objectModelRepositoryProvider = ObjectModelRepository_Factory.create(providesObjectModeLocalProvider, providesObjectModeRemoteProvider);
          // The longest argument list in this class: ten arguments after the members
          // injector, in the constructor's order.
          this.maintenanceAddPresenterProvider = MaintenanceAddPresenter_Factory.create(MembersInjectors.<MaintenanceAddPresenter>noOp(), dataDictRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, objectModelRepositoryProvider, maintenanceHelperProvider, provideLocationRepositoryProvider, stationsRepositoryProvider, provideUserProvider);
          this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
      }

      @Override
      public MaintenanceAddPresenter presenter() {
          return maintenanceAddPresenterProvider.get();
      }

      @Override
      public void inject(PhotoGridView addPhotos) {
          photoGridViewMembersInjector.injectMembers(addPhotos);
      }
    }

    private final class MaintenanceAuditInject_ComponentImpl implements MaintenanceAuditInject.Component {
      private MembersInjector<PhotoGridView> photoGridViewMembersInjector;

      private MembersInjector<AuditView> auditViewMembersInjector;

      private Provider<MaintenanceAuditPresenter> maintenanceAuditPresenterProvider;

      private MaintenanceAuditInject_ComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.maintenanceAuditPresenterProvider = MaintenanceAuditPresenter_Factory.create(MembersInjectors.<MaintenanceAuditPresenter>noOp(), maintenanceRespositoryProvider, maintenanceHelperProvider, dataDictRepositoryProvider, qiniuServiceProvider, provideUserProvider, sysManRepositoryProvider, provideCompanyManagerProvider);
          this.photoGridViewMembersInjector = PhotoGridView_MembersInjector.create(qiniuServiceProvider);
          this.auditViewMembersInjector = AuditView_MembersInjector.create(sysManRepositoryProvider, provideCompanyManagerProvider, qiniuServiceProvider, maintenanceRespositoryProvider, provideUserContextProvider);
      }

      @Override
      public MaintenanceAuditPresenter presenter() {
          return maintenanceAuditPresenterProvider.get();
      }

      @Override
      public void inject(PhotoGridView layouthotos) {
          photoGridViewMembersInjector.injectMembers(layouthotos);
      }

      @Override
      public void injectAuditView(AuditView layoutAuditView) {
          auditViewMembersInjector.injectMembers(layoutAuditView);
      }
    }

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

    /**
     * The list and select components below are wired identically: operation-ticket repository,
     * company manager and user id.
     */
    private final class OperTicketComponentImpl implements OperTicketComponent {
      private Provider<OperTicketPresenter> operTicketPresenterProvider;

      private OperTicketComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.operTicketPresenterProvider = OperTicketPresenter_Factory.create(MembersInjectors.<OperTicketPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
      }

      @Override
      public OperTicketPresenter presenter() {
          return operTicketPresenterProvider.get();
      }
    }

    private final class OperTicketSelectComponentImpl implements OperTicketSelectComponent {
      private Provider<OperTicketSelectPresenter> operTicketSelectPresenterProvider;

      private OperTicketSelectComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.operTicketSelectPresenterProvider = OperTicketSelectPresenter_Factory.create(MembersInjectors.<OperTicketSelectPresenter>noOp(), operTicketRepositoryProvider, provideCompanyManagerProvider, provideUserIdProvider);
      }

      @Override
      public OperTicketSelectPresenter presenter() {
          return operTicketSelectPresenterProvider.get();
      }
    }

    private final class OperTicketAddComponentImpl implements OperTicketAddComponent {
      private Provider<OperTicketAddPresenter> operTicketAddPresenterProvider;

      private OperTicketAddComponentImpl() {
          initialize();
      }

      private void initialize() {
          this.operTicketAddPresenterProvider = OperTicketAddPresenter_Factory.create(MembersInjectors.<OperTicketAddPresenter>noOp(), operTicketRepositoryProvider, dataDictRepositoryProvider);
      }

      @Override
      public OperTicketAddPresenter presenter() {
          return operTicketAddPresenterProvider.get();
      }
    }

    /**
     * The info presenter also receives the application, user data store and permissions
     * controller, which the other operation-ticket screens do not use.
     */
    private final class OperTicketInfoComponenntImpl implements OperTicketInfoComponennt {
      private Provider<OperTicketInfoPresenter> operTicketInfoPresenterProvider;

      private OperTicketInfoComponenntImpl() {
          initialize();
      }

      private void initialize() {
          this.operTicketInfoPresenterProvider = OperTicketInfoPresenter_Factory.create(MembersInjectors.<OperTicketInfoPresenter>noOp(), operTicketRepositoryProvider, provideApplicationProvider, provideUserDataStoreProvider, providePermissionsControllerProvider, provideCompanyManagerProvider);
      }

      @Override
      public OperTicketInfoPresenter presenter() {
          return operTicketInfoPresenterProvider.get();
      }
    }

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
