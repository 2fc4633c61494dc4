package com.jalnolin.common.data.auth.remote;

import com.jalnolin.common.data.auth.AuthDataSource;
import com.jalnolin.common.model.RoleBean;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Roles through the "auth" path; act names the operation as on the other paths.
 */
public class AuthRemoteDataSource implements AuthDataSource {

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

    interface AuthService {
        @GET("auth")
        Observable<CommonResponse<List<RoleBean>>> roleOfUser(@Query("act") String act, @Query("apptype") int appType,
                                                              @Query("user") long user, @Query("company") long company);
    }
}
