/*
 * Remote implementation of MainDataSource that turns each call into a Retrofit request against the
 * single "main" endpoint, where the act query parameter chooses the action. Login-style calls
 * build a LoginReq, stamp it with the injected app type and post it; the other calls pass ids as
 * query parameters. Each Retrofit Observable is mapped either to the raw CommonResponse envelope
 * or to its data field. Four of the six data-unwrapping calls emit null unless the response exists
 * and its success flag is true. Retrofit's Observables are cold, so no request is sent until a
 * caller subscribes.
 */
package com.jalnolin.common.data.main.remote;

import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.data.main.LoginReq;
import com.jalnolin.common.data.main.MainDataSource;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.EnnLogin;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

public class MainRemoteDataSource implements MainDataSource {

    private final MainService mMainService;
    private final int mAppId;
    private final Logger mLogger;

    @Inject
    MainRemoteDataSource(Retrofit retrofit, @AppType int appId, Logger logger) {
        mMainService = retrofit.create(MainService.class);
        mAppId = appId;
        mLogger = logger;
    }

    @Override
    public Observable<CommonResponse<UserContext>> verifyCodeLogin(String phone, String code) {
        LoginReq loginReq = new LoginReq();
        loginReq.account = phone;
        loginReq.verifyCode = code;
        loginReq.apptype = mAppId;
        // This is an identity map, so the envelope reaches the caller unchanged and the caller
        // reads the success flag itself. The act value login2Code selects code-based login, and
        // the request sets only account, verifyCode and apptype, not clientid or pwd.
        return mMainService.login("login2Code", loginReq).map(new Func1<CommonResponse<UserContext>, CommonResponse<UserContext>>() {
            @Override
            public CommonResponse<UserContext> call(CommonResponse<UserContext> response) {
                return response;
            }
        });
    }


    @Override
    public Observable<UserContext> login(final String account, final String pwd, long client) {
        LoginReq loginReq = new LoginReq();
        loginReq.clientid = client;
        loginReq.account = account;
        loginReq.pwd = pwd;
        loginReq.apptype = mAppId;
        // A missing or unsuccessful response becomes a null emission rather than an error. For
        // example, success=false yields null, so subscribers must null-check; transport failures
        // still arrive through onError.
        return mMainService.login("login2", loginReq).map(new Func1<CommonResponse<UserContext>, UserContext>() {
            @Override
            public UserContext call(CommonResponse<UserContext> response) {
                return response != null && response.success ? response.data : null;
            }
        });
    }

    @Override
    public Observable<CommonResponse<UserContext>> login2(final String account, final String pwd, long client) {
        LoginReq loginReq = new LoginReq();
        loginReq.clientid = client;
        loginReq.account = account;
        loginReq.pwd = pwd;
        loginReq.apptype = mAppId;
        return mMainService.login("login2", loginReq).map(new Func1<CommonResponse<UserContext>, CommonResponse<UserContext>>() {
            @Override
            public CommonResponse<UserContext> call(CommonResponse<UserContext> response) {
                return response;
            }
        });
    }


    @Override
    public Observable<UserContext> login(EnnLogin ennLogin) {
        // The EnnLogin body is posted as given, so apptype is not stamped from mAppId here. The
        // map yields data only when the response exists and succeeded.
        return mMainService.login("login2", ennLogin).map(new Func1<CommonResponse<UserContext>, UserContext>() {
            @Override
            public UserContext call(CommonResponse<UserContext> response) {
                if (response != null) {
                    return response.success ? response.data : null;
                }
                return null;
            }
        });

    }

    @Override
    public Observable<Boolean> logout() {
        // The raw CommonResponse type means only the success flag is read. A null response or
        // success=false maps to false.
        return mMainService.logout("logout").map(new Func1<CommonResponse, Boolean>() {
            @Override
            public Boolean call(CommonResponse response) {
                return response != null && response.success;
            }

        });
    }

    @Override
    public Observable<List<UserCompanyRel>> queryRoles(long user) {
        // For example, queryRoles(42) issues GET main?act=roles&user=42&apptype=<mAppId> and emits
        // the data list, or null when success is false.
        return mMainService.queryRoles("roles", user, mAppId)
                .map(new Func1<CommonResponse<List<UserCompanyRel>>, List<UserCompanyRel>>() {
                    @Override
                    public List<UserCompanyRel> call(CommonResponse<List<UserCompanyRel>> listCommonResponse) {
                        return listCommonResponse != null && listCommonResponse.success ? listCommonResponse.data : null;
                    }
                });
    }

    @Override
    public Observable<Boolean> deleteAllUserCompanyRel() {
        throw new RuntimeException();
    }

    @Override
    public Observable<Boolean> newRel(UserCompanyRel relation) {
        throw new RuntimeException();
    }


    @Override
    public Observable<List<BannerInfo>> bannerInfo(long company, long userId) {
        // Company and user ids become query parameters beside mAppId. A failed response maps to
        // null in the same way as queryRoles.
        return mMainService.bannerInfo("banner", mAppId, company, userId)
                .map(new Func1<CommonResponse<List<BannerInfo>>, List<BannerInfo>>() {
                    @Override
                    public List<BannerInfo> call(CommonResponse<List<BannerInfo>> listCommonResponse) {
                        return listCommonResponse != null && listCommonResponse.success ? listCommonResponse.data : null;
                    }
                });
    }

    @Override
    public Observable<AppSchemeV2> appScheme(long company, long user, int apptype) {
        // Unlike the banner and role calls, apptype comes from the caller instead of mAppId. The
        // data field is passed through without consulting success.
        return mMainService.appScheme("app_scheme", company, user, apptype).map(new Func1<CommonResponse<AppSchemeV2>, AppSchemeV2>() {
            @Override
            public AppSchemeV2 call(CommonResponse<AppSchemeV2> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    @Override
    public Observable<List<AppScheme>> appSchemes(int apptype) {
        // The data list is passed through whatever the success flag says, and apptype is supplied
        // by the caller.
        return mMainService.appSchemes("app_schemes", apptype).map(new Func1<CommonResponse<List<AppScheme>>, List<AppScheme>>() {
            @Override
            public List<AppScheme> call(CommonResponse<List<AppScheme>> listCommonResponse) {
                return listCommonResponse.data;
            }
        });
    }

    /**
     * Every method targets the relative path main, and the act query parameter tells the actions
     * apart. The two login overloads differ only in body type, which Retrofit serialises with the
     * converter configured on the injected Retrofit.
     */
    interface MainService {

        @GET("main")
        Observable<CommonResponse<List<BannerInfo>>> bannerInfo(@Query("act") String act, @Query("apptype") int apptype,
                                                                @Query("company") long company, @Query("user") long userId);

        @POST("main")
        Observable<CommonResponse<UserContext>> login(@Query("act") String act, @Body LoginReq loginReq);

        @POST("main")
        Observable<CommonResponse<UserContext>> login(@Query("act") String act, @Body EnnLogin ennLogin);

        @GET("main")
        Observable<CommonResponse> logout(@Query("act") String act);

        @GET("main")
        Observable<CommonResponse<List<UserCompanyRel>>> queryRoles(@Query("act") String act, @Query("user") long user, @Query("apptype") int appType);

        @GET("main")
        Observable<CommonResponse<AppSchemeV2>> appScheme(@Query("act") String act, @Query("company") long company, @Query("user") long user, @Query("apptype") int apptype);

        @GET("main")
        Observable<CommonResponse<List<AppScheme>>> appSchemes(@Query("act") String act, @Query("apptype") int apptype);

    }
}
