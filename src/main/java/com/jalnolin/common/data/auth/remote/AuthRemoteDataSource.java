/*
 * Answers role and permission calls over HTTP. A Retrofit-built AuthService sends every request to
 * the same "auth" path, and each answer arrives as a CommonResponse envelope. Read calls unwrap
 * the envelope's data through data() or an equal inline lambda. Write calls reduce the envelope to
 * a Boolean through SUCCESS. Transport errors pass through map untouched and reach subscribers as
 * onError.
 */
package com.jalnolin.common.data.auth.remote;

import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.model.AuthPermissionEx;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Roles through the "auth" path; act names the operation as on the other paths.
 */
public class AuthRemoteDataSource implements AuthDataSource {

    /**
     * Built once in the constructor from the injected Retrofit, and shared by all nine operations.
     */
    private final AuthService mAuthService;

    @Inject
    public AuthRemoteDataSource(Retrofit retrofit) {
        mAuthService = retrofit.create(AuthService.class);
    }

    @Override
    public Observable<List<RoleBean>> roleOfUser(int appType, long user, long company) {
        // A failed response emits null, as the other remote sources do.
        return mAuthService.roleOfUser("role_of_user", appType, user, company)
                .map(response -> response != null && response.success ? response.data : null);
    }

    @Override
    public Observable<List<RoleBean>> roleListOfCompany(int appType, long company) {
        // Emits the company's role list, or null when the envelope is null or its success flag is
        // false.
        return mAuthService.roleList("role_list_of_company", appType, company).map(AuthRemoteDataSource.<List<RoleBean>>data());
    }

    @Override
    public Observable<RoleBean> roleInfo(long role) {
        return mAuthService.roleInfo("role_info", role).map(AuthRemoteDataSource.<RoleBean>data());
    }

    @Override
    public Observable<Boolean> setRoleOfUser(long company, long user, String roles) {
        // Sent as a GET with every argument in the query, the roles string as one value such as
        // "3,7"; emits true only if the envelope reports success.
        return mAuthService.setRoleOfUser("set_role_of_user", company, user, roles).map(SUCCESS);
    }

    @Override
    public Observable<Boolean> addRole(RoleBean role, long company, int appType) {
        // The role travels in the POST body, while company and apptype go as query parameters
        // beside act.
        return mAuthService.addRole("add_role", company, appType, role).map(SUCCESS);
    }

    @Override
    public Observable<Boolean> updateRole(RoleBean role) {
        return mAuthService.updateRole("update_role", role).map(SUCCESS);
    }

    @Override
    public Observable<Boolean> deleteRole(long role) {
        return mAuthService.deleteRole("del_role", role).map(SUCCESS);
    }

    @Override
    public Observable<List<AuthPermissionEx>> permissionList() {
        // permissionList and pushevtList share the tree call and differ only in the act value, so
        // both emit the same element type.
        return mAuthService.tree("permission_list").map(AuthRemoteDataSource.<List<AuthPermissionEx>>data());
    }

    @Override
    public Observable<List<AuthPermissionEx>> pushevtList() {
        return mAuthService.tree("pushevt_list").map(AuthRemoteDataSource.<List<AuthPermissionEx>>data());
    }

    /**
     * Generic unwrapper for the read calls: a null envelope, or one with success false, becomes a
     * null item rather than an error, so subscribers must check for null.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Raw-typed so one function fits every untyped CommonResponse the write calls return; a null
     * envelope counts as failure, giving false.
     */
    private static final Func1<CommonResponse, Boolean> SUCCESS = response -> response != null && response.success;

    /**
     * Retrofit reads these annotations to build each HTTP call. Every method targets the relative
     * path "auth", resolved against the injected Retrofit's base URL, and takes act as its first
     * query parameter.
     */
    interface AuthService {
        @GET("auth")
        Observable<CommonResponse<List<RoleBean>>> roleList(@Query("act") String act, @Query("apptype") int appType,
                                                            @Query("company") long company);

        @GET("auth")
        Observable<CommonResponse<RoleBean>> roleInfo(@Query("act") String act, @Query("role") long role);

        @GET("auth")
        Observable<CommonResponse> setRoleOfUser(@Query("act") String act, @Query("company") long company,
                                                 @Query("user") long user, @Query("roles") String roles);

        @POST("auth")
        Observable<CommonResponse> addRole(@Query("act") String act, @Query("company") long company,
                                           @Query("apptype") int appType, @Body RoleBean role);

        @POST("auth")
        Observable<CommonResponse> updateRole(@Query("act") String act, @Body RoleBean role);

        @GET("auth")
        Observable<CommonResponse> deleteRole(@Query("act") String act, @Query("role") long role);

        @GET("auth")
        Observable<CommonResponse<List<AuthPermissionEx>>> tree(@Query("act") String act);
        @GET("auth")
        Observable<CommonResponse<List<RoleBean>>> roleOfUser(@Query("act") String act, @Query("apptype") int appType,
                                                              @Query("user") long user, @Query("company") long company);
    }
}
