/*
 * Answers per-company permission questions for one injected user by turning that user's company
 * relations from the main repository into Rx Observables of Boolean. Most checks take one path:
 * the repository's role list is filtered to one company, the permission codes of the matching
 * relations are merged and de-duplicated, and the result is tested for a single integer code. A
 * second path, used by the company and team management checks, grants access when the user holds
 * code 33 for the company or when the first relation found for it has a positive isowner value.
 * Deleting a company looks only at isowner. A few checks emit a fixed true or false without
 * touching the repository, and the class keeps no state beyond the repository and the user id.
 */
package com.jalnolin.common.permission;

import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.dagger.scopes.PerUser;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.UserCompanyRel;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Scoped per user, so one instance is bound to a single user id, and every repository query below
 * is made for that id.
 */
@PerUser
public class PermissionsControllerImpl implements PermissionsController {

    /**
     * Source of the user's company relations; each check calls queryRoles on it at the moment the
     * check method is invoked.
     */
    private final MainRepository mMainRepository;
    private final long mUserId;

    @Inject
    PermissionsControllerImpl(MainRepository mainRepository, @UserId long userId) {
        this.mMainRepository = mainRepository;
        this.mUserId = userId;
    }

    /**
     * Emits the permission codes the user holds in one company. Example: relations for company 7
     * carrying [3, 41] and [41, 61], plus one for company 8 carrying [99], give [3, 41, 41, 61]
     * after the loop and the three distinct codes 3, 41 and 61 after de-duplication.
     */
    private Observable<List<Integer>> queryPermissions(final long company) {
        return mMainRepository.queryRoles(mUserId).map(new Func1<List<UserCompanyRel>, List<Integer>>() {
            @Override
            public List<Integer> call(List<UserCompanyRel> userCompanyRels) {
                // A null or empty relation list yields this shared immutable empty list; within
                // this class the result is only read through contains, so it is never modified.
                List<Integer> permissions = Collections.emptyList();
                // With relations present a fresh LinkedList is used instead, so the clear and
                // refill below never touch the immutable empty list; it stays empty when no
                // relation matches the company.
                if (null != userCompanyRels && userCompanyRels.size() != 0) {
                    permissions = new LinkedList<>();
                    for (UserCompanyRel curUserCompanyRelData : userCompanyRels) {
                        // Every relation for the company is merged, not only the first, so codes
                        // spread over several role rows all count; null or empty permission lists
                        // are skipped.
                        if (curUserCompanyRelData.company == company) {
                            if (null != curUserCompanyRelData.permissions && curUserCompanyRelData.permissions.size() != 0) {
                                permissions.addAll(curUserCompanyRelData.permissions);
                            }
                        }
                    }
                    // 去重
                    Set<Integer> setList = new HashSet<>(permissions);
                    // The list is rebuilt from the HashSet, so duplicates are gone but the
                    // original order is not kept; the only consumer tests membership, where order
                    // does not matter.
                    permissions.clear();
                    permissions.addAll(setList);
                }
                return permissions;
            }
        });
    }

    /**
     * Core check behind most public methods: it maps the company's merged codes to whether the
     * given code is among them. An error from the repository passes through map unchanged to the
     * subscriber.
     */
    private Observable<Boolean> hasPermission(final long company, final int permission) {
        return queryPermissions(company).map(new Func1<List<Integer>, Boolean>() {// 通过查出的permissions再去判断
            @Override
            public Boolean call(List<Integer> permissions) {
                return hasPermission(permission, permissions);
            }
        });
    }

    /**
     * The answer is derived from company and permission alone, for the bound user id.
     */
    @Override
    public Observable<Boolean> hasPermission(int appType, long company, long user, int permission) {
        return hasPermission(company, permission);
    }

    /**
     * Same single-code test, with code 501.
     */
    @Override
    public Observable<Boolean> morePlugins(int appType, long company, long user) {
        return hasPermission(company, 501);
    }


    /**
     * A null list gives false; contains compares boxed Integer values with equals, so a large code
     * such as 501 still matches even though it lies outside the small-integer cache.
     */
    private Boolean hasPermission(int permission, List<Integer> permissions) {
        if (permissions != null && permissions.contains(permission)) {
            return true;
        }
        return false;
    }

    /**
     * Emits false at once for any company without calling the repository, so it cannot fail on
     * repository errors.
     */
    @Override
    public Observable<Boolean> canCreateStation(long company) {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> canModifyStation(long company) {
        return hasPermission(company, 3);
    }

    @Override
    public Observable<Boolean> canDeleteStation(long company) {
        return Observable.just(false);
    }

    @Override
    public Observable<Boolean> canCheckIn(long company) {
        return hasPermission(company, 41);
    }

    /**
     * Team creation, like the other team, member and company-edit checks below, defers to
     * canManageCompany.
     */
    @Override
    public Observable<Boolean> canCreateTeam(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canModifyTeam(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canDeleteTeam(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canManagerRoles(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canLinkStations(long company) {
        return canManageCompany(company);
    }

    /**
     * Emits true for every caller without a repository call.
     */
    @Override
    public Observable<Boolean> canCallMember() {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> canEditSchedule(long company) {
        return hasPermission(company, 61);
    }

    @Override
    public Observable<Boolean> canCreateCompany() {
        return Observable.just(true);
    }

    /**
     * Only ownership counts here: code 33 is not consulted, and a null list or a missing relation
     * for the company gives false.
     */
    @Override
    public Observable<Boolean> canDeleteCompany(final long company) {
        return mMainRepository.queryRoles(mUserId).map(new Func1<List<UserCompanyRel>, Boolean>() {
            @Override
            public Boolean call(List<UserCompanyRel> userCompanyRels) {
                if (null != userCompanyRels && userCompanyRels.size() != 0) {
                    for (UserCompanyRel curUserCompanyRelData : userCompanyRels) {
                        // The loop returns on the first match, so a later relation for the same
                        // company with a different isowner is never seen.
                        if (curUserCompanyRelData.company == company) {
                            return curUserCompanyRelData.isowner > 0;
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> canModifyCompany(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canAddToCompany(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canAddToTeam(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canEditMember(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canDelMemberFromCompany(long company) {
        return canManageCompany(company);
    }

    @Override
    public Observable<Boolean> canDelMemberFromTeam(long company) {
        return canManageCompany(company);
    }

    /**
     * Combines two answers: holding code 33 for the company, or a positive isowner on the first
     * matching relation. Example: isowner 0 with codes [33] gives true, isowner 1 with no codes
     * gives true, and isowner 0 without 33 gives false.
     */
    @Override
    public Observable<Boolean> canManageCompany(final long company) {
        // This observable itself reads the roles through queryPermissions, so subscribing to the
        // zipped result subscribes to the repository's role query twice.
        final Observable<Boolean> isSysManagerObservable = isSysManager(company);

        // zipWith pairs the n-th role list with the n-th code-33 answer and emits only as many
        // results as the shorter source; an error in either source ends the result with that
        // error.
        return mMainRepository.queryRoles(mUserId).zipWith(isSysManagerObservable, new Func2<List<UserCompanyRel>, Boolean, Boolean>() {
            @Override
            public Boolean call(List<UserCompanyRel> userCompanyRels, Boolean isSysManagerRes) {
                // The code-33 answer short-circuits the ownership scan.
                if (isSysManagerRes) {
                    return true;
                }
                if (null != userCompanyRels && userCompanyRels.size() != 0) {
                    for (UserCompanyRel curUserCompanyRelData : userCompanyRels) {
                        // As in canDeleteCompany, only the first relation for the company is
                        // checked; an isowner of zero or below gives false.
                        if (curUserCompanyRelData.company == company) {
                            return curUserCompanyRelData.isowner > 0;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Emits true regardless of user and team, with no repository call.
     */
    @Override
    public Observable<Boolean> canManageTeam(long user, long team) {
        return Observable.just(true);
    }

    /**
     * 查看设备资产权限
     */
    @Override
    public Observable<Boolean> canCheckAsset(long company) {
        return hasPermission(company, 81);
    }

    /**
     * 查看位置信息权限
     */
    @Override
    public Observable<Boolean> canCheckPoc(long company) {
        return hasPermission(company, 82);
    }

    /**
     * 查看电站看板权限
     */
    @Override
    public Observable<Boolean> camCheckStatistics(long company) {
        return hasPermission(company, 83);
    }

    /**
     * 查看车辆权限
     */
    @Override
    public Observable<Boolean> canCheckVehicle(long company) {
        return hasPermission(company, 84);
    }

    /**
     * 查看工器具检验信息
     */
    @Override
    public Observable<Boolean> canCheckToolsInspection(long company) {
        return hasPermission(company, 85);
    }

    /**
     * 查看电力试验信息
     */
    @Override
    public Observable<Boolean> canCheckElectricalTest(long company) {
        return hasPermission(company, 86);
    }

    /**
     * 查看消除缺陷权限
     */
    @Override
    public Observable<Boolean> canCheckDefectManager(long company) {
        return hasPermission(company, 87);
    }

    /**
     * 查看需求管理权限
     */
    public Observable<Boolean> canCheckDemandManager(long company) {
        // Fixed true for any company; no role data is read.
        return Observable.just(true);
    }

    /**
     * 查看工单权限
     */
    @Override
    public Observable<Boolean> canCheckWorkOrderManager(long company) {
        return hasPermission(company, 89);
    }

    /**
     * 查看排班管理权限
     */
    @Override
    public Observable<Boolean> canCheckScheduleManager(long company) {
        return hasPermission(company, 90);
    }

    @Override
    public Observable<Boolean> canCheckTourCheckInManager(long company) {
        return hasPermission(company, 91);
    }

    @Override
    public Observable<Boolean> canCheckInspectionManager(long company) {
        return hasPermission(company, 92);
    }

    @Override
    public Observable<Boolean> canUploadLocation(long company) {
        return hasPermission(company, 101);
    }

    /**
     * 判断是不是系统管理员
     */
    @Override
    public Observable<Boolean> isSysManager(long company) {
        // Code 33 is the same test that canManageCompany folds into its answer.
        return hasPermission(company, 33);
    }

    /**
     * Synchronous variant for callers that already hold a code list; a null list gives false.
     */
    @Override
    public Boolean isSysManager(List<Integer> permissions) {
        return hasPermission(33, permissions);
    }

    @Override
    public Observable<Boolean> canUpdateNodeData(long company) {
        return hasPermission(company, 121);
    }

    @Override
    public Observable<Boolean> canEditDemandStation(long company) {
        return hasPermission(company, 141);
    }

    @Override
    public Observable<Boolean> accelerateData(long company) {
        return hasPermission(company, 122);
    }

    @Override
    public Observable<Boolean> canEditDefect(long company) {
        return hasPermission(company, 162);
    }

    @Override
    public Observable<Boolean> canAuditDefect(long company) {
        return hasPermission(company, 163);
    }

    @Override
    public Observable<Boolean> canRegisterDefect(long company) {
        return hasPermission(company, 161);
    }


    @Override
    public Observable<Boolean> canCreateWorkOrder(long company) {
        return hasPermission(company, 181);
    }

    @Override
    public Observable<Boolean> canEditWorkOrder(long company) {
        return hasPermission(company, 182);
    }

    @Override
    public Observable<Boolean> canSendWorkOrder(long company) {
        return hasPermission(company, 183);
    }


    @Override
    public Observable<Boolean> canReplyWorkOrder(long company) {
        return hasPermission(company, 184);
    }

    @Override
    public Observable<Boolean> canAddVideo(long company) {
        return hasPermission(company, 123);
    }

    @Override
    public Observable<Boolean> canModifyAnaRealVal(long company) {
        return hasPermission(company, 124);
    }

    @Override
    public Observable<Boolean> canModifyAccOfHour(long company) {
        return hasPermission(company, 124);
    }

    @Override
    public Observable<Boolean> showFeedBackRecord(long company) {
        return hasPermission(company, 201);
    }

    @Override
    public Observable<Boolean> showPhyNodeIp(long company) {
        return hasPermission(company, 125);
    }

    @Override
    public Observable<Boolean> canCheckInspection(long company) {
        return hasPermission(company, 92);

    }

    @Override
    public Observable<Boolean> canAddInspection(long company) {
        return hasPermission(company, 221);

    }

    @Override
    public Observable<Boolean> canEditInspection(long company) {
        return hasPermission(company, 222);

    }

    /**
     * Emits true for any company without consulting the roles.
     */
    @Override
    public Observable<Boolean> canInspection(long company) {
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> showDeviceUploadTime(long company) {
        return hasPermission(company, 126);
    }

    //分享月报
    @Override
    public Observable<Boolean> shareMonthReport(long company) {
        return hasPermission(company, 241);
    }

    @Override
    public Observable<Boolean> showReleaseNotes(long company) {
        return hasPermission(company, 202);
    }

    @Override
    public Observable<Boolean> canAddTrouble(long company) {
        return hasPermission(company, 261);
    }


    @Override
    public Observable<Boolean> canEditTrouble(long company) {
        return hasPermission(company, 262);
    }

    @Override
    public Observable<Boolean> canCheckTrouble(long company) {
        return hasPermission(company, 93);
    }

    @Override
    public Observable<Boolean> canCheckHistoryEvent(long company) {
        return hasPermission(company, 94);
    }

    @Override
    public Observable<Boolean> canEditElecTestPeriod(long company) {
        return hasPermission(company, 301);
    }

    @Override
    public Observable<Boolean> canAddElecTestRecord(long company) {
        return hasPermission(company, 302);
    }

    @Override
    public Observable<Boolean> canUpdElecTestRecord(long company) {
        return hasPermission(company, 304);
    }

    @Override
    public Observable<Boolean> canDelElecTestRecord(long company) {
        return hasPermission(company, 303);
    }

    @Override
    public Observable<Boolean> canSeeTourTrack(long company) {
        return hasPermission(company, 42);
    }

    @Override
    public Observable<Boolean> canConfirmEvent(long company) {
        return hasPermission(company, 321);
    }

    @Override
    public Observable<Boolean> canAddInspectionStation(long company) {
        return hasPermission(company, 341);
    }

    @Override
    public Observable<Boolean> canEditInspectionStation(long company) {
        return hasPermission(company, 342);
    }

    @Override
    public Observable<Boolean> canSeeInspectionStation(long company) {
        return hasPermission(company, 95);
    }

    /**
     * These Long overloads unbox the company, so a null argument throws NullPointerException when
     * the method is called, before any Observable is returned.
     */
    @Override
    public Observable<Boolean> canYunXinLogion(Long company) {
        return hasPermission(company.longValue(), 96);
    }

    @Override
    public Observable<Boolean> GraphV2Look(Long company) {
        return hasPermission(company.longValue(), 364);
    }

    @Override
    public Observable<Boolean> stationListShowOnline(Long company) {
        return hasPermission(company.longValue(), 127);
    }

    @Override
    public Observable<Boolean> remoteControl(Long company) {
        return hasPermission(company.longValue(), 246);
    }

    @Override
    public Observable<Boolean> eidtTransforRatio(Long company) {
        return hasPermission(company.longValue(), 249);
    }

    @Override
    public Observable<Boolean> editOperTicket(Long company) {
        return hasPermission(company.longValue(), 287);
    }

    /**
     * Like the checks above, this resolves to a single-code lookup against the merged company
     * codes.
     */
    @Override
    public Observable<Boolean> canManagerPhyNode(long company) {
        return hasPermission(company, 128);
    }

    @Override
    public Observable<Boolean> canPhyNodeOutRepository(long company) {
        return hasPermission(company, 134);
    }

    @Override
    public Observable<Boolean> canLookOperTicket(long company) {
        return hasPermission(company, 97);
    }

    @Override
    public Observable<Boolean> canEditReport(long company) {
        return hasPermission(company, 256);
    }

    @Override
    public Observable<Boolean> canEditMaintenance(long company) {
        return hasPermission(company, 165);
    }


    @Override
    public Observable<Boolean> canAddMaintenance(long company) {
        return hasPermission(company, 166);
    }

    @Override
    public Observable<Boolean> canAuditMaintenance(long company) {
        return hasPermission(company, 167);
    }

    @Override
    public Observable<Boolean> canSeeGeoMap(long company) {
        return hasPermission(company, 370);
    }

    @Override
    public Observable<Boolean> canEditGeoMap(long company) {
        // The last check follows the same path: the company's merged, de-duplicated codes are
        // tested for one code.
        return hasPermission(company, 365);
    }
}
