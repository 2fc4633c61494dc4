/*
 * Gives callers one entry point for company, team, user, password and scheme administration, every
 * method delegating to the injected SysManRemoteDataSource and returning its Observable. Most
 * methods pass their arguments through untouched. inviteMember first wraps the user list in an
 * InviteMemberArgs, and one userListOfTeam overload first reads the current company from
 * UserCompanyManager. Pairs such as companyInfo and company_info, or teamList and
 * teamListOfCompany, reach the same remote call and so emit the same data.
 */
package com.jalnolin.common.data.sysman;

import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.sysman.models.UserRoles;
import com.jalnolin.common.data.sysman.remote.SysManRemoteDataSource;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.model.CompanyStructure;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.TeamUser;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.service.impl.sysman.AddUserToTeamArgs;
import com.jalnolin.common.service.impl.sysman.DeleteCompanyArgs;
import com.jalnolin.common.service.impl.sysman.DeleteMemberFromTeamArgs;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.user.UserCompanyManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Company, team and user administration; every call is answered by the server.
 */
@PerApp
public class SysManRepository {

    /**
     * The only source; this class keeps no cache, so each call goes to the remote source anew.
     */
    private final SysManRemoteDataSource mRemoteDataSource;

    @Inject
    public SysManRepository(@Remote SysManRemoteDataSource remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * pwd is the MD5 of the new password; emits whether the server took it.
     */
    public Observable<Boolean> changePassword(String account, String pwd, String code) {
        return mRemoteDataSource.changePassword(account, pwd, code);
    }

    public Observable<CommonResponse> register(String account, String name, String pwd, String code) {
        // Emits the server's CommonResponse whole, unlike the boolean methods, so the caller
        // inspects its fields itself.
        return mRemoteDataSource.register(account, name, pwd, code);
    }

    /**
     * Forwards to childrenOfCompany; appType is passed along unchanged.
     */
    public Observable<CompanyStructure> children_of_company(long company, int appType) {
        return mRemoteDataSource.childrenOfCompany(company, appType);
    }

    /**
     * Creates a company (a child of company.pid) with the user as its creator; emits it with its new id, or null.
     */
    public Observable<Company> addCompany(Company company, long user, int appType) {
        return mRemoteDataSource.addCompany(company, user, appType);
    }

    public Observable<Boolean> updateCompany(Company company) {
        return mRemoteDataSource.updateCompany(company);
    }

    /**
     * Adds the users (found by account, or registered) to the company and, when team is not 0, to that team.
     */
    public Observable<Boolean> inviteMember(long company, long team, List<InviteMemberArgs.UsersBean> users) {
        // A fresh args object per call carries the users; company and team are passed beside it
        // rather than inside it.
        InviteMemberArgs args = new InviteMemberArgs();
        args.setUsers(users);
        return mRemoteDataSource.inviteMember(company, team, args);
    }

    /**
     * members is passed through as given; the repository adds nothing to it.
     */
    public Observable<Boolean> addUserToTeam(List<AddUserToTeamArgs.Body> members) {
        return mRemoteDataSource.addUserToTeam(members);
    }

    public Observable<Boolean> delUserFromTeam(List<DeleteMemberFromTeamArgs.Body> members) {
        return mRemoteDataSource.delUserFromTeam(members);
    }

    public Observable<Boolean> delUserFromCompany(long company, long user) {
        return mRemoteDataSource.delUserFromCompany(company, user);
    }

    public Observable<Company> companyInfo(long company) {
        return mRemoteDataSource.companyInfo(company);
    }

    /**
     * Same remote call as companyInfo, so either name yields identical results.
     */
    public Observable<Company> company_info(long company) {
        return mRemoteDataSource.companyInfo(company);
    }

    /**
     * Takes a prepared DeleteCompanyArgs, unlike delTeam and delUserFromCompany, which take plain
     * ids.
     */
    public Observable<Boolean> del_company(DeleteCompanyArgs args) {
        return mRemoteDataSource.deleteCompany(args);
    }

    public Observable<SysUser> employInfo(long user) {
        return mRemoteDataSource.employInfo(user);
    }

    public Observable<String> getCompanyServiceTel(long company) {
        return mRemoteDataSource.companyServiceTel(company);
    }

    /**
     * Same remote call as teamListOfCompany.
     */
    public Observable<List<Team>> teamList(long company) {
        return mRemoteDataSource.teamListOfCompany(company);
    }

    public Observable<List<Team>> teamListOfCompany(long company) {
        return mRemoteDataSource.teamListOfCompany(company);
    }

    /**
     * Unlike teamListOfCompany, asks for the teams together with their users, emitted as TeamUser
     * entries.
     */
    public Observable<List<TeamUser>> teamListOfCompanyIncludeUser(long company) {
        return mRemoteDataSource.teamListOfCompanyIncludeUser(company);
    }

    /**
     * Limited to the teams of user inside company.
     */
    public Observable<List<Team>> teamListOfUser(long company, long user) {
        return mRemoteDataSource.teamListOfUser(company, user);
    }

    /**
     * The schemes (system configurations) set for a user of the company, one per app.
     */
    public Observable<List<AppScheme>> userSchemes(long company, long user) {
        return mRemoteDataSource.userSchemes(company, user);
    }

    /**
     * Sends the whole list for the user and emits whether the server accepted it.
     */
    public Observable<Boolean> setUserSchemes(long company, long user, List<AppScheme> schemes) {
        return mRemoteDataSource.setUserSchemes(company, user, schemes);
    }

    public Observable<Boolean> addTeam(Team team) {
        return mRemoteDataSource.addTeam(team);
    }

    public Observable<Boolean> updateTeam(Team team) {
        return mRemoteDataSource.updateTeam(team);
    }

    /**
     * Takes only the team id, whereas addTeam and updateTeam send the full Team.
     */
    public Observable<Boolean> delTeam(long team) {
        return mRemoteDataSource.delTeam(team);
    }

    public Observable<Team> teamInfo(long team) {
        return mRemoteDataSource.teamInfo(team);
    }

    public Observable<Boolean> updateUser(SysUser user) {
        return mRemoteDataSource.updateUser(user);
    }

    /**
     * users is a comma separated list of user ids; emits the members of all their teams.
     */
    public Observable<List<SysUser>> userListByUsersTeams(long company, String users) {
        return mRemoteDataSource.userListByUsersTeams(company, users);
    }

    /**
     * The team's members with their roles in the current company.
     */
    public Observable<List<UserRoles>> userListOfTeam(final long team, UserCompanyManager userCompanyManager) {
        // Reads the current company id first, then flatMap issues one userListOfTeam request per
        // id emitted. If currentCompanyId emits twice, two requests go out and their results are
        // merged.
        return userCompanyManager.currentCompanyId()
                .flatMap(company -> mRemoteDataSource.userListOfTeam(company, team));
    }

    /**
     * Use this overload when the company id is already known; it skips the UserCompanyManager
     * lookup.
     */
    public Observable<List<UserRoles>> userListOfTeam(long company, long team) {
        return mRemoteDataSource.userListOfTeam(company, team);
    }

    /**
     * Every user of the company, not limited to one team.
     */
    public Observable<List<SysUser>> user_list_of_company(long company) {
        return mRemoteDataSource.userListOfCompany(company);
    }
}
