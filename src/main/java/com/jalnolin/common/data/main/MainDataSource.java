/*
 * Contract shared by MainRepository and MainLocalDataSource: login variants, logout, user-company
 * role reads and writes, banner info and app schemes, each returned as an RxJava Observable.
 */
package com.jalnolin.common.data.main;

import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.EnnLogin;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import rx.Observable;

public interface MainDataSource {

    Observable<CommonResponse<UserContext>> verifyCodeLogin(String phone, String code);

    /**
     * login yields the bare UserContext, while login2 and verifyCodeLogin wrap it in
     * CommonResponse.
     */
    Observable<UserContext> login(String account, String psw, long deviceid);

    Observable<CommonResponse<UserContext>> login2(String account, String psw, long deviceid);

    Observable<UserContext> login(EnnLogin user);

    Observable<Boolean> logout();

    /**
     * Takes a user id and yields that user's company relations.
     */
    Observable<List<UserCompanyRel>> queryRoles(long user);

    Observable<Boolean> deleteAllUserCompanyRel();

    Observable<Boolean> newRel(UserCompanyRel rel);

    Observable<List<BannerInfo>> bannerInfo(long companyId, long userId);

    Observable<AppSchemeV2> appScheme(long companyId, long userId, int apptype);

    Observable<List<AppScheme>> appSchemes(int apptype);
}
