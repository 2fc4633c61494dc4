/*
 * Declares the permission checks, building on the IPermissionsController it extends. Most checks
 * take the id of the company, team, station or other object concerned and return an RxJava
 * Observable of Boolean. Callers must subscribe to that Observable to receive the answer. The only
 * check that answers directly is the isSysManager overload that takes a list of role ids. Checks
 * cover organisation, station features, inspections, defects, electrical tests, faults, work
 * orders, maintenance and device nodes.
 */
package com.jalnolin.common.permission;

import com.jalnolin.plugin.IPermissionsController;

import java.util.List;

import rx.Observable;

/**
 * Public, while Permissions beside it is package-private, so code outside this package sees only
 * these boolean checks and never the raw ids.
 */
public interface PermissionsController extends IPermissionsController{
    /**
     * Creating a team is checked against a company id; the other team checks use a team id.
     */
    Observable<Boolean> canCreateTeam(long companyId);
    Observable<Boolean> canManageTeam(long companyId, long teamId);
    Observable<Boolean> canDeleteTeam(long teamId);
    Observable<Boolean> canAddToTeam(long teamId);
    Observable<Boolean> canDelMemberFromTeam(long teamId);

    /**
     * canCreateCompany takes no argument; the other company checks are scoped to one company id.
     */
    Observable<Boolean> canCreateCompany();
    Observable<Boolean> canManageCompany(long companyId);
    Observable<Boolean> canDeleteCompany(long companyId);
    Observable<Boolean> canAddToCompany(long companyId);
    Observable<Boolean> canDelMemberFromCompany(long companyId);

    /**
     * Editing members, linking stations and managing roles are all scoped to a company id, not a
     * team.
     */
    Observable<Boolean> canEditMember(long companyId);
    Observable<Boolean> canLinkStations(long companyId);
    Observable<Boolean> canManagerRoles(long companyId);

    Observable<Boolean> canModifyTeam(long teamId);
    Observable<Boolean> canModifyCompany(long teamId);
    Observable<Boolean> canLookOperTicket(long id);


    Observable<Boolean> canCheckIn(long stationId);
    Observable<Boolean> canSeeTourTrack(long stationId);
    Observable<Boolean> canEditSchedule(long stationId);

    Observable<Boolean> canSeeGeoMap(long stationId);

    /**
     * Several checks, such as this one, canUpdateNodeData and accelerateData, take a generic id
     * rather than a named company or station id.
     */
    Observable<Boolean> canUploadLocation(long id);

    /**
     * These checks cover the station-level views (assets, tools, vehicles, work orders, schedules,
     * events, faults and defects), each for one station id.
     */
    Observable<Boolean> canCheckAsset(long stationId);
    Observable<Boolean> canCheckPoc(long stationId);
    Observable<Boolean> canCheckToolsInspection(long stationId);
    Observable<Boolean> canCheckVehicle(long stationId);
    Observable<Boolean> canCheckWorkOrderManager(long stationId);
    Observable<Boolean> canCheckScheduleManager(long stationId);
    Observable<Boolean> canCheckTourCheckInManager(long stationId);
    Observable<Boolean> canCheckHistoryEvent(long stationId);
    Observable<Boolean> canCheckTrouble(long stationId);
    Observable<Boolean> canCheckDefectManager(long stationId);

    Observable<Boolean> canRegisterDefect(long stationId);
    Observable<Boolean> canEditDefect(long stationId);
    Observable<Boolean> canAuditDefect(long stationId);
    Observable<Boolean> canCheckElectricalTest(long stationId);
    Observable<Boolean> canCheckInspectionManager(long stationId);
    Observable<Boolean> canAddVideo(long stationId);
    Observable<Boolean> canEditDemandStation(long stationId);

    /**
     * Creating a station is checked against a company id; deleting and modifying are checked
     * against a station id.
     */
    Observable<Boolean> canCreateStation(long companyId);
    Observable<Boolean> canDeleteStation(long stationId);
    Observable<Boolean> canModifyStation(long stationId);

    Observable<Boolean> canAddInspection(long stationId);
    Observable<Boolean> canEditInspection(long stationId);
    Observable<Boolean> canCheckInspection(long stationId);
    Observable<Boolean> canInspection(long stationId);

    Observable<Boolean> canSeeInspectionStation(long stationId);

    Observable<Boolean> canAddInspectionStation(long stationId);

    Observable<Boolean> canEditInspectionStation(long stationId);

    Observable<Boolean> canUpdateNodeData(long id);

    /**
     * canCallMember takes no argument, so its answer cannot depend on a particular company, team
     * or station.
     */
    Observable<Boolean> canCallMember();

    Observable<Boolean> canAddElecTestRecord(long stationId);

    Observable<Boolean> canUpdElecTestRecord(long stationId);

    Observable<Boolean> canDelElecTestRecord(long stationId);

    Observable<Boolean> canEditElecTestPeriod(long stationId);

    Observable<Boolean> accelerateData(long id);


    Observable<Boolean> canAddTrouble(long stationId);

    Observable<Boolean> canEditTrouble(long stationId);

    Observable<Boolean> canEditGeoMap(long stationId);

    Observable<Boolean> canModifyAnaRealVal(long id);
    Observable<Boolean> canModifyAccOfHour(long id);

    /**
     * Answers from role ids the caller already holds and returns a plain Boolean without an
     * Observable; the overload below instead takes a station id and delivers the answer through an
     * Observable.
     */
    Boolean isSysManager(List<Integer> roleIds);
    Observable<Boolean> isSysManager(long stationId);

    Observable<Boolean> canEditWorkOrder(long stationId);

    Observable<Boolean> canSendWorkOrder(long stationId);

    Observable<Boolean> canReplyWorkOrder(long stationId);

    /**
     * This check, and eidtTransforRatio, remoteControl, canYunXinLogion, stationListShowOnline and
     * editOperTicket, take a boxed Long that may be null; the result for null is left to the
     * implementation.
     */
    Observable<Boolean> GraphV2Look(Long id);

    Observable<Boolean> eidtTransforRatio(Long id);

    Observable<Boolean> remoteControl(Long id);

     /**
      * The maintenance checks for editing, auditing and adding are all scoped to a station id.
      */
     Observable<Boolean> canEditMaintenance(long stationId);

    Observable<Boolean> canAuditMaintenance(long stationId);

    Observable<Boolean> canAddMaintenance(long stationId);

    /**
     * Creating a work order is checked separately from editing, sending and replying, although all
     * four take a station id.
     */
    Observable<Boolean> canCreateWorkOrder(long stationId);

    Observable<Boolean> canYunXinLogion(Long id);

    Observable<Boolean> camCheckStatistics(long stationId);

    Observable<Boolean> canEditReport(long id);

    Observable<Boolean> shareMonthReport(long id);

    /**
     * The device node checks and the show checks that follow take a generic long id rather than a
     * station id.
     */
    Observable<Boolean> canManagerPhyNode(long id);

    Observable<Boolean> canPhyNodeOutRepository(long id);

    Observable<Boolean> canConfirmEvent(long id);

    Observable<Boolean> showPhyNodeIp(long id);

    Observable<Boolean> showDeviceUploadTime(long id);

    Observable<Boolean> showFeedBackRecord(long id);

    Observable<Boolean> showReleaseNotes(long id);

    Observable<Boolean> stationListShowOnline(Long id);

    Observable<Boolean> editOperTicket(Long id);
}
