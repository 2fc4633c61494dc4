/*
 * Application-scoped repository that passes MainDataSource calls to the @Remote source it is
 * injected with and returns that source's Observables unchanged. queryRoles is the one call that
 * adds scheduling and a step run on each emitted list.
 */
package com.jalnolin.common.data.main;

import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.EnnLogin;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@PerApp
public class MainRepository implements MainDataSource {

    /**
     * Set once in the constructor and read by each delegating method.
     */
    private final MainDataSource mMainDataSourceRemote;

    @Inject
    public MainRepository(@Remote MainDataSource mainDataSourceRemote) {
        mMainDataSourceRemote = mainDataSourceRemote;
    }


    public void refreshUserCompanyRelations() {
    }

    @Override
    public Observable<CommonResponse<UserContext>> verifyCodeLogin(String phone, String code) {
        return mMainDataSourceRemote.verifyCodeLogin(phone, code);
    }

    /**
     * A pure pass-through: errors and threading come from the remote source.
     */
    @Override
    public Observable<UserContext> login(String account, String psw, long deviceid) {
        return mMainDataSourceRemote.login(account, psw, deviceid);
    }

    @Override
    public Observable<CommonResponse<UserContext>> login2(String account, String psw, long deviceid) {
        return mMainDataSourceRemote.login2(account, psw, deviceid);
    }

    @Override
    public Observable<UserContext> login(EnnLogin user) {
        return mMainDataSourceRemote.login(user);
    }

    @Override
    public Observable<Boolean> logout() {
        return mMainDataSourceRemote.logout();
    }

    @Override
    public Observable<List<UserCompanyRel>> queryRoles(long user) {
        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each subscription to the
        // remote query. doOnNext hands every emitted list to refreshCache before subscribers
        // receive it.
        return mMainDataSourceRemote.queryRoles(user)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Action1<List<UserCompanyRel>>() {
                    @Override
                    public void call(List<UserCompanyRel> userCompanyRels) {
                        refreshCache(userCompanyRels);
                    }
                });
    }

    private void refreshCache(List<UserCompanyRel> userCompanyRels) {

    }

    @Override
    public Observable<Boolean> deleteAllUserCompanyRel() {
        throw new RuntimeException();
    }

    @Override
    public Observable<Boolean> newRel(UserCompanyRel rel) {
        throw new RuntimeException();
    }


    @Override
    public Observable<List<BannerInfo>> bannerInfo(long companyId, long userId) {
        return mMainDataSourceRemote.bannerInfo(companyId, userId);
    }

    @Override
    public Observable<AppSchemeV2> appScheme(long companyId, long userId, int apptype) {
        return mMainDataSourceRemote.appScheme(companyId, userId, apptype);
    }

    @Override
    public Observable<List<AppScheme>> appSchemes(int apptype) {
        return mMainDataSourceRemote.appSchemes(apptype);
    }
}
