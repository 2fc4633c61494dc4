/*
 * Keeps badge counts in an ORMLite table of the user database, one row per type, with the type as
 * the id. Every operation is wrapped in Observable.fromCallable, so nothing touches the database
 * until someone subscribes, and each subscription repeats the work. Exceptions such as
 * SQLException reach the subscriber's onError. The table and DAO are created lazily by dao() on
 * first use.
 */
package com.jalnolin.common.badgetree;

import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.BadgeNumber;
import com.jalnolin.common.model.BadgeNumberCountResult;
import com.jalnolin.common.model.BadgeNumberTypeInterval;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.log4j.Logger;

import rx.Observable;

/**
 * 用户数据库中保存的各类角标数
 */
public class BadgeNumberManager {

    private final Logger mLogger;
    private final UserDatabaseHelper mDatabaseHelper;
    private Dao<BadgeNumber, Integer> mDao;

    public BadgeNumberManager(Logger logger, UserDatabaseHelper databaseHelper) {
        mLogger = logger;
        mDatabaseHelper = databaseHelper;
    }

    /**
     * Synchronized so that concurrent subscriptions create the table and DAO only once; later
     * calls return the cached DAO.
     */
    private synchronized Dao<BadgeNumber, Integer> dao() throws SQLException {
        if (mDao == null) {
            TableUtils.createTableIfNotExists(mDatabaseHelper.getConnectionSource(), BadgeNumber.class);
            mDao = mDatabaseHelper.getDao(BadgeNumber.class);
        }
        return mDao;
    }

    /**
     * @return 该类型的角标数, 没有记录时为 0
     */
    public Observable<Integer> getBadgeNumberByType(final int type) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                BadgeNumber badgeNumber = dao().queryForId(type);
                return badgeNumber == null ? 0 : badgeNumber.getCount();
            }
        });
    }

    public Observable<Boolean> updateBadgeNumber(final BadgeNumber badgeNumber) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Inserts a row for a new type or overwrites the existing one, and returns true
                // when at least one row changed.
                Dao.CreateOrUpdateStatus status = dao().createOrUpdate(badgeNumber);
                return status.getNumLinesChanged() > 0;
            }
        });
    }

    public Observable<Boolean> deleteBadgeNumberByType(final int type) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // True only if a row for that type existed and was removed.
                return dao().deleteById(type) > 0;
            }
        });
    }

    /**
     * 各类型区间内所有角标数之和
     */
    public Observable<BadgeNumberCountResult> getTotalBadgeNumberOnParent(final List<BadgeNumberTypeInterval> intervals) {
        return Observable.fromCallable(new Callable<BadgeNumberCountResult>() {
            @Override
            public BadgeNumberCountResult call() throws Exception {
                // An empty interval list yields a total of 0.
                int total = 0;
                for (BadgeNumberTypeInterval interval : intervals) {
                    // One query per interval, with between inclusive at both ends. For example,
                    // intervals [1,3] and [10,12] with counts 2 at type 2 and 5 at type 11 give 7.
                    // A type inside two intervals is added once per interval.
                    List<BadgeNumber> badgeNumbers = dao().queryBuilder().where()
                            .between(BadgeNumber.Field.TYPE, interval.minType, interval.maxType).query();
                    for (BadgeNumber badgeNumber : badgeNumbers) {
                        total += badgeNumber.getCount();
                    }
                }
                mLogger.debug("badge total " + total);
                return new BadgeNumberCountResult(total);
            }
        });
    }
}
