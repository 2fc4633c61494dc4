/*
 * Database-backed implementation of MainDataSource for user-company role records, reading and
 * writing UserCompanyRel through the ORMLite DAO from AppDatabaseHelper. Clearing the table and
 * inserting a relation are wrapped in Observable.create. The database work therefore runs on each
 * subscription, on the subscribing thread, and failures arrive through onError.
 */
package com.jalnolin.common.data.main.local;

import android.text.TextUtils;

import com.jalnolin.common.data.main.MainDataSource;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.model.AppScheme;
import com.jalnolin.common.model.AppSchemeV2;
import com.jalnolin.common.model.BannerInfo;
import com.jalnolin.common.model.EnnLogin;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;
import com.jalnolin.common.service.CommonResponse;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;

public class MainLocalDataSource implements MainDataSource {


    /**
     * Source of the ORMLite DAOs; a DAO is fetched for each operation rather than held in a field.
     */
    private final AppDatabaseHelper mAppDatabaseHelper;
    /**
     * Receives the full exception when clearing or querying fails.
     */
    private final Logger mLogger;

    @Inject
    MainLocalDataSource(AppDatabaseHelper databaseHelper, Logger logger) {
        mAppDatabaseHelper = databaseHelper;
        mLogger = logger;
    }

    @Override
    public Observable<CommonResponse<UserContext>> verifyCodeLogin(String phone, String code) {
        return null;
    }

    @Override
    public Observable<UserContext> login(String account, String psw, long deviceid) {
        throw new RuntimeException();
    }

    @Override
    public Observable<CommonResponse<UserContext>> login2(String account, String psw, long deviceid) {
        return null;
    }

    @Override
    public Observable<UserContext> login(EnnLogin user) {
        return null;
    }

    @Override
    public Observable<Boolean> logout() {
        throw new RuntimeException();
    }

    @Override
    public Observable<Boolean> deleteAllUserCompanyRel() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The DAO is needed only for its connection source. clearTable deletes every
                    // row while the table itself stays.
                    Dao<UserCompanyRel, Long> dao = mAppDatabaseHelper.getDao(UserCompanyRel.class);
                    TableUtils.clearTable(dao.getConnectionSource(), UserCompanyRel.class);
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Logs with an empty message before passing on the same exception, so the
                    // failure appears in the log even if the subscriber ignores it.
                    mLogger.error("", e);
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<Boolean> newRel(final UserCompanyRel rel) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Dao<UserCompanyRel, Long> dao = mAppDatabaseHelper.getDao(UserCompanyRel.class);
                    // Formatted with Locale.US so %d renders company in plain digits whatever the
                    // device locale. Permissions are joined with commas.
                    mLogger.debug(String.format(Locale.US, "rel_user_company create, company: %d, user: %s, permissions: %s"
                            , rel.company, rel.user, TextUtils.join(",", rel.permissions)));
                    dao.create(rel);
                    // Success emits null, not true as deleteAllUserCompanyRel does, so subscribers
                    // should not read the Boolean value.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Unlike the clear, this path passes the exception on without logging it.
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<List<AppScheme>> appSchemes(int appType) {
        return null;
    }


    @Override
    public Observable<List<BannerInfo>> bannerInfo(long companyId, long userId) {
        return null;
    }

    @Override
    public Observable<AppSchemeV2> appScheme(long companyId, long userId, int apptype) {
        return null;
    }

    /**
     * Queries immediately on the calling thread, not on subscribe. On failure it logs and emits the
     * exception as an error.
     */
    @Override
    public Observable<List<UserCompanyRel>> queryRoles(long user) {
        try {
            // queryForEq matches the user column against the given id and returns every matching
            // row, possibly an empty list, which Observable.just emits once.
            Dao<UserCompanyRel, Void> dao = mAppDatabaseHelper.getDao(UserCompanyRel.class);
            return Observable.just(dao.queryForEq("user", user));
        } catch (Exception e) {
            mLogger.error("", e);
            return Observable.error(e);
        }
    }
}
