/*
 * Sends company, team, user and scheme administration requests to the sysman path through a
 * Retrofit proxy built once in the constructor. Each public method passes a fixed act string and
 * its arguments to one SysManService method, then maps the CommonResponse through data() to the
 * payload or through SUCCESS to a flag; register alone returns the raw response. Failed responses
 * therefore emit null or false rather than an error, while request failures still reach onError.
 * Nothing is sent until the returned Observable is subscribed.
 */
package com.jalnolin.common.data.sysman.remote;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.data.sysman.models.UserRoles;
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

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Company, team and user administration. Every call goes to the "sysman" path and the act query
 * value picks the operation, as the other remote sources do with their own paths. The act names
 * follow the repository's method names.
 */
public class SysManRemoteDataSource {

    /**
     * Proxy shared by every call; Retrofit turns each annotated interface method into an HTTP
     * request.
     */
    private final SysManService mSysManService;
    /**
     * App type from the AppType binding; only register sends it, while childrenOfCompany and
     * addCompany take theirs from the caller.
     */
    private final int mAppType;

    @Inject
    public SysManRemoteDataSource(Retrofit retrofit, @AppType int appType) {
        mSysManService = retrofit.create(SysManService.class);
        mAppType = appType;
    }

    /**
     * Emits the data of a successful response and null otherwise.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        // The payload of a failed response is dropped, and a successful response without data also
        // emits null, so callers must null-check and cannot tell the two apart; for example
        // success false with a team in data emits null.
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Raw-typed so one instance serves every CommonResponse payload type; a null or unsuccessful
     * response maps to false instead of an error.
     */
    private static final Func1<CommonResponse, Boolean> SUCCESS =
            response -> response != null && response.success;

    public Observable<Boolean> changePassword(String account, String pwd, String code) {
        // Account, password and code travel as GET query parameters; the caller gets only the
        // success flag.
        return mSysManService.changePassword("change_password", account, pwd, code).map(SUCCESS);
    }

    public Observable<CommonResponse> register(String account, String name, String pwd, String code) {
        // Returned unmapped so the caller can inspect the whole response; the apptype query is
        // always the injected mAppType.
        return mSysManService.register("register", account, name, pwd, code, mAppType);
    }

    public Observable<CompanyStructure> childrenOfCompany(long company, int appType) {
        // appType is the caller's value, not mAppType, so the request can name another app type
        // than the injected one.
        return mSysManService.childrenOfCompany("children_of_company", company, appType).map(data());
    }

    public Observable<Company> addCompany(Company company, long user, int appType) {
        // The Company goes as the JSON body while user and appType go in the query; emits the
        // company the server returns, or null when the call fails.
        return mSysManService.addCompany("add_company", user, appType, company).map(data());
    }

    public Observable<Boolean> updateCompany(Company company) {
        return mSysManService.updateCompany("update_company", company).map(SUCCESS);
    }

    public Observable<Boolean> inviteMember(long company, long team, InviteMemberArgs args) {
        // company and team go in the query and args as the body; one flag covers the whole
        // invitation.
        return mSysManService.inviteMember("invite_member", company, team, args).map(SUCCESS);
    }

    public Observable<Boolean> addUserToTeam(List<AddUserToTeamArgs.Body> members) {
        // The whole list is one POST body, so every member goes in a single request and a single
        // flag reports the batch.
        return mSysManService.addUserToTeam("add_user_to_team", members).map(SUCCESS);
    }

    public Observable<Boolean> delUserFromTeam(List<DeleteMemberFromTeamArgs.Body> members) {
        // Same batch shape as addUserToTeam: one request and one flag for all listed members.
        return mSysManService.delUserFromTeam("del_user_from_team", members).map(SUCCESS);
    }

    public Observable<Boolean> delUserFromCompany(long company, long user) {
        // Sends both ids as GET query values under the del_user_from_company act; true only for a
        // successful response.
        return mSysManService.delUserFromCompany("del_user_from_company", company, user).map(SUCCESS);
    }

    public Observable<Company> companyInfo(long company) {
        return mSysManService.companyInfo("company_info", company).map(data());
    }

    public Observable<Boolean> deleteCompany(DeleteCompanyArgs args) {
        // The act sent is del_company, with the args object as the body.
        return mSysManService.deleteCompany("del_company", args).map(SUCCESS);
    }

    public Observable<SysUser> employInfo(long user) {
        return mSysManService.employInfo("employ_info", user).map(data());
    }

    public Observable<String> companyServiceTel(long company) {
        // Emits the payload string, or null when the response fails or carries no data.
        return mSysManService.companyServiceTel("company_service_tel", company).map(data());
    }

    public Observable<List<Team>> teamListOfCompany(long company) {
        // team_list_of_company yields Team entries; teamListOfCompanyIncludeUser asks for the same
        // company with another act and parses TeamUser entries.
        return mSysManService.teamList("team_list_of_company", company).map(data());
    }

    public Observable<List<TeamUser>> teamListOfCompanyIncludeUser(long company) {
        return mSysManService.teamUserList("team_list_of_company_include_user", company).map(data());
    }

    public Observable<List<Team>> teamListOfUser(long company, long user) {
        return mSysManService.teamListOfUser("team_list_of_user", company, user).map(data());
    }

    public Observable<Boolean> updateUser(SysUser user) {
        return mSysManService.updateUser("update_user", user).map(SUCCESS);
    }

    public Observable<List<SysUser>> userListByUsersTeams(long company, String users) {
        // users is sent as one query value exactly as given; any list format is up to the caller.
        return mSysManService.userListByUsersTeams("user_list_by_users_teams", company, users).map(data());
    }

    public Observable<List<UserRoles>> userListOfTeam(long company, long team) {
        // Entries are parsed as UserRoles, which adds a roles list to the SysUser fields.
        return mSysManService.userListOfTeam("user_list_of_team", company, team).map(data());
    }

    public Observable<List<SysUser>> userListOfCompany(long company) {
        return mSysManService.userListOfCompany("user_list_of_company", company).map(data());
    }

    public Observable<List<AppScheme>> userSchemes(long company, long user) {
        // Reads with act user_scheme_list; setUserSchemes writes with set_user_scheme and the list
        // as a POST body.
        return mSysManService.userSchemes("user_scheme_list", company, user).map(data());
    }

    public Observable<Boolean> setUserSchemes(long company, long user, List<AppScheme> schemes) {
        return mSysManService.setUserSchemes("set_user_scheme", company, user, schemes).map(SUCCESS);
    }

    public Observable<Boolean> addTeam(Team team) {
        // addTeam and updateTeam share the team service method and differ only in act, so both
        // POST the full Team as the body.
        return mSysManService.team("add_team", team).map(SUCCESS);
    }

    public Observable<Boolean> updateTeam(Team team) {
        return mSysManService.team("update_team", team).map(SUCCESS);
    }

    public Observable<Boolean> delTeam(long team) {
        // delTeam sends only the team id as a GET query value and maps to the success flag.
        return mSysManService.delTeam("del_team", team).map(SUCCESS);
    }

    public Observable<Team> teamInfo(long team) {
        return mSysManService.teamInfo("team_info", team).map(data());
    }

    /**
     * Each method targets the relative path sysman, resolved against the Retrofit base URL, and
     * the act query picks the server operation. Payload-bearing calls declare CommonResponse<T> so
     * the converter parses data into T; flag-only calls use the raw type.
     */
    interface SysManService {
        @GET("sysman")
        Observable<CommonResponse<List<AppScheme>>> userSchemes(@Query("act") String act, @Query("company") long company,
                                                                @Query("user") long user);

        @POST("sysman")
        Observable<CommonResponse> setUserSchemes(@Query("act") String act, @Query("company") long company,
                                                  @Query("user") long user, @Body List<AppScheme> schemes);

        @POST("sysman")
        Observable<CommonResponse> team(@Query("act") String act, @Body Team team);

        @GET("sysman")
        Observable<CommonResponse> delTeam(@Query("act") String act, @Query("team") long team);

        @GET("sysman")
        Observable<CommonResponse<Team>> teamInfo(@Query("act") String act, @Query("team") long team);

        @GET("sysman")
        Observable<CommonResponse> changePassword(@Query("act") String act, @Query("account") String account,
                                                  @Query("pwd") String pwd, @Query("code") String code);

        @GET("sysman")
        Observable<CommonResponse> register(@Query("act") String act, @Query("account") String account,
                                            @Query("name") String name, @Query("pwd") String pwd,
                                            @Query("code") String code, @Query("apptype") int appType);

        @GET("sysman")
        Observable<CommonResponse<CompanyStructure>> childrenOfCompany(@Query("act") String act, @Query("company") long company,
                                                                       @Query("apptype") int appType);

        @POST("sysman")
        Observable<CommonResponse<Company>> addCompany(@Query("act") String act, @Query("user") long user,
                                                       @Query("apptype") int appType, @Body Company company);

        @POST("sysman")
        Observable<CommonResponse> updateCompany(@Query("act") String act, @Body Company company);

        @POST("sysman")
        Observable<CommonResponse> inviteMember(@Query("act") String act, @Query("company") long company,
                                                @Query("team") long team, @Body InviteMemberArgs args);

        @POST("sysman")
        Observable<CommonResponse> addUserToTeam(@Query("act") String act, @Body List<AddUserToTeamArgs.Body> members);

        @POST("sysman")
        Observable<CommonResponse> delUserFromTeam(@Query("act") String act, @Body List<DeleteMemberFromTeamArgs.Body> members);

        @GET("sysman")
        Observable<CommonResponse> delUserFromCompany(@Query("act") String act, @Query("company") long company,
                                                      @Query("user") long user);

        @GET("sysman")
        Observable<CommonResponse<Company>> companyInfo(@Query("act") String act, @Query("company") long company);

        @POST("sysman")
        Observable<CommonResponse> deleteCompany(@Query("act") String act, @Body DeleteCompanyArgs args);

        @GET("sysman")
        Observable<CommonResponse<SysUser>> employInfo(@Query("act") String act, @Query("user") long user);

        @GET("sysman")
        Observable<CommonResponse<String>> companyServiceTel(@Query("act") String act, @Query("company") long company);

        @GET("sysman")
        Observable<CommonResponse<List<Team>>> teamList(@Query("act") String act, @Query("company") long company);

        @GET("sysman")
        Observable<CommonResponse<List<TeamUser>>> teamUserList(@Query("act") String act, @Query("company") long company);

        @GET("sysman")
        Observable<CommonResponse<List<Team>>> teamListOfUser(@Query("act") String act, @Query("company") long company,
                                                              @Query("user") long user);

        @POST("sysman")
        Observable<CommonResponse> updateUser(@Query("act") String act, @Body SysUser user);

        @GET("sysman")
        Observable<CommonResponse<List<SysUser>>> userListByUsersTeams(@Query("act") String act, @Query("company") long company,
                                                                       @Query("users") String users);

        @GET("sysman")
        Observable<CommonResponse<List<UserRoles>>> userListOfTeam(@Query("act") String act, @Query("company") long company,
                                                                   @Query("team") long team);

        @GET("sysman")
        Observable<CommonResponse<List<SysUser>>> userListOfCompany(@Query("act") String act, @Query("company") long company);
    }
}
