/*
 * Keeps Station rows in the user database through ORMLite and exposes them as RxJava 1 Observables
 * for the station data source contract. The methods with bodies look up one station by id, list
 * every stored station for the current company, insert one or many stations, and wipe the station
 * table. A static version counter shared by all instances links wipes to batch inserts:
 * deleteAllStations increments it when subscribed, and newStations captures it when called and
 * stops inserting as soon as it changes. Most database work runs on subscribe; stationInfo queries
 * eagerly.
 */
package com.jalnolin.common.data.station.local;

import com.jalnolin.common.data.station.StationsDataSource;
import com.jalnolin.common.db.AppDatabaseHelper;
import com.jalnolin.common.db.UserDatabaseHelper;
import com.jalnolin.common.model.Area;
import com.jalnolin.common.model.Customer;
import com.jalnolin.common.model.ElecTest;
import com.jalnolin.common.model.ElecTestInfo;
import com.jalnolin.common.model.NodeError;
import com.jalnolin.common.model.NodeStation;
import com.jalnolin.common.model.NodeStationInfo;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.StationOfTeam;
import com.jalnolin.common.model.StationTrans;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.Team;
import com.jalnolin.common.model.VideoInfo;
import com.jalnolin.common.service.CommonResponse;
import com.jalnolin.common.user.UserCompanyManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Built by dependency injection through the package-private constructor below, so callers obtain
 * it from the injector rather than constructing it.
 */
public class StationsLocalDataSource implements StationsDataSource {

    private final Logger mLogger;
    /**
     * Holds the Station table that every database-backed method here reads, creates, clears or
     * drops.
     */
    private final UserDatabaseHelper mUserDatabaseHelper;
    private final AppDatabaseHelper mAppDatabaseHelper;
    /**
     * Supplies the stream of current company ids that gates getStationListOfUser.
     */
    private final UserCompanyManager mUserCompanyManager;

    // Bumped when all stations are deleted, so that running insert loops stop early
    private static volatile int newVersion = 1;

    @Inject
    StationsLocalDataSource(Logger logger,
                            UserDatabaseHelper databaseHelper,
                            AppDatabaseHelper appDatabaseHelper,
                            UserCompanyManager userCompanyManager) {
        this.mLogger = logger;
        this.mUserDatabaseHelper = databaseHelper;
        this.mAppDatabaseHelper = appDatabaseHelper;
        this.mUserCompanyManager = userCompanyManager;
    }

    @Override
    public Observable<CommonResponse<Station>> updateStation(Station station) {
        return null;
    }

    /**
     * queryForId yields null when no row has this id. A lookup failure is logged and emitted as
     * the error. The query runs when this method is called, not on subscribe.
     */
    @Override
    public Observable<Station> stationInfo(long stationId) {
        Observable<Station> retObs = null;
        try
        {
            Dao<Station, Long> stationDao = mUserDatabaseHelper.getDao(Station.class);
            // With RxJava 1, a missing row reaches subscribers as a single null item rather than
            // as an empty stream.
            retObs = Observable.just(stationDao.queryForId(stationId));
        }
        catch (Exception ex)
        {
            mLogger.error("", ex);
            retObs = Observable.error(ex);
        }
        return retObs;
    }

    @Override
    public Observable<Boolean> deleteStation(long stationId) {
        return null;
    }

    @Override
    public Observable<Boolean> hasStationMonitorInfo(long stationId) {
        return null;
    }

    @Override
    public Observable<List<SysUser>> customerListByMember(long memberId) {
        return null;
    }

    @Override
    public Observable<List<SysUser>> customerListByStation(long stationId) {
        return null;
    }

    @Override
    public Observable<Customer> addCustomer(Customer customer) {
        return null;
    }

    @Override
    public Observable<Boolean> deleteCustomer(long station) {
        return null;
    }

    @Override
    public Observable<Boolean> setCustomerRole(long stationId, long customerId, int role) {
        return null;
    }

    @Override
    public Observable<VideoInfo> videoInfo(long stationId) {
        return null;
    }

    @Override
    public Observable<NodeStationInfo> queryNode(int node) {
        return null;
    }

    @Override
    public Observable<NodeStation> relNodeStation(int node, long station) {
        return null;
    }

    @Override
    public Observable<Boolean> deleteAllStations() {
        // Nothing happens until subscription, so the version bump and the drop occur per
        // subscriber; subscribing twice bumps the counter twice.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The increment takes the class lock because ++ on a volatile is a read and a
                    // write that two deleting threads could interleave; readers in newStations
                    // compare without the lock.
                    synchronized (StationsLocalDataSource.class) {
                        // Example: a newStations batch captured version 1; this makes it 2, so
                        // that batch's next loop check sees a mismatch and stops.
                        ++newVersion;
                    }
                    Dao<Station, Long> dao = mUserDatabaseHelper.getDao(Station.class);
                    // With no table there is nothing to wipe, and true is still emitted.
                    if(dao.isTableExists()) {
                        // The table is emptied and then dropped with errors ignored; newStations
                        // recreates it before its next insert, while newStation does not.
                        TableUtils.clearTable(dao.getConnectionSource(), Station.class);
                        TableUtils.dropTable(dao.getConnectionSource(), Station.class, true);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
                catch (Exception exception)
                {
                    mLogger.error("", exception);
                    subscriber.onError(exception);
                }
            }
        });
    }

    @Override
    public Observable<Customer> customerInfoByStation(long stationId) {
        return null;
    }

    @Override
    public Observable<Boolean> setStationCustomer(long station, long customer) {
        return null;
    }

    @Override
    public Observable<List<StationTrans>> getStationsInfo(Set<Long> stationIds, String fields) {
        throw new RuntimeException();
    }

    @Override
    public Observable<List<Team>> teamListByStation(long stationId) {
        return null;
    }

    @Override
    public Observable<List<Station>> noRelNodeStations(long company, long user, int includeSub, String fields) {
        return null;
    }

    @Override
    public Observable<List<Station>> getStationListOfUser() {
        // flatMap yields one list per company id the manager emits, so a changing company produces
        // a fresh query each time.
        return mUserCompanyManager.currentCompanyId().flatMap(new Func1<Long, Observable<List<Station>>>() {
            @Override
            public Observable<List<Station>> call(Long companyId) {
                // A null, zero or negative id means there is no usable company; an empty list is
                // returned without touching the database.
                if(companyId == null || companyId <= 0) {
                    return Observable.just(Collections.<Station>emptyList());
                }
                else
                {
                    try{
                        final Dao<Station, Long> dao = mUserDatabaseHelper.getDao(Station.class);
                        // map comes before observeOn, so queryForAll runs on io and the emitted
                        // list is delivered on the Android main thread.
                        return Observable.just(dao)
                                .subscribeOn(Schedulers.io())
                                .map(new Func1<Dao<Station, Long>, List<Station>>() {
                                    // The argument is the same dao captured above; the query uses
                                    // the captured reference.
                                    @Override
                                    public List<Station> call(Dao<Station, Long> stations) {
                                        List<Station> ret = null;
                                        try
                                        {
                                            // Returns every Station row; the table holds no
                                            // company column filter here, so all stored stations
                                            // are listed.
                                            ret = dao.queryForAll();
                                        }
                                        catch (Exception ex)
                                        {
                                            // A query failure is logged at info level and becomes
                                            // an empty list, so subscribers see no error from the
                                            // read itself.
                                            mLogger.info(ex.getLocalizedMessage());
                                            ret = Collections.emptyList();
                                        }
                                        return ret;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                    catch(Exception ex)
                    {
                        // A failure obtaining the dao likewise becomes an empty list instead of an
                        // error.
                        mLogger.info(ex.getLocalizedMessage());
                        return Observable.just(Collections.<Station>emptyList());
                    }
                }
            }
        });
    }

    @Override
    public Observable<List<Station>> getStationListOfUserCompany(long company, boolean includeSub, int duty, String fields) {
        return null;
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields) {
        return null;
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields, int extServices) {
        return null;
    }

    @Override
    public Observable<List<Station>> getStationListOfTeam(long company, long teamId, String fields) {
        return null;
    }

    @Override
    public Observable<List<Station>> getStationListOfTeamByDuty(long company, long teamId, String fields, int duty) {
        return null;
    }

    @Override
    public Observable<List<StationOfTeam>> getStationDutyListOfTeam(long company, long teamId, String fields) {
        return null;
    }

    @Override
    public void refreshStations() {

    }

    @Override
    public Observable<CommonResponse<Station>> newStation(final Station station) {
        // Inserts a single station on subscribe; unlike newStations it does not create the table,
        // so it relies on the table already existing.
        return Observable.create(new Observable.OnSubscribe<CommonResponse<Station>>() {
            @Override
            public void call(Subscriber<? super CommonResponse<Station>> subscriber) {
                try{
                    Dao<Station, Long> dao = mUserDatabaseHelper.getDao(Station.class);
                    mLogger.debug(String.format(Locale.US, "station createIfNotExists, %d, %s", station.id, station.name));
                    // createIfNotExists inserts only when no row with this id exists; an existing
                    // row is left unchanged, not updated.
                    dao.createIfNotExists(station);
                    // The emitted item is null, so subscribers get completion but no response
                    // object.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
                catch (Exception ex)
                {
                    subscriber.onError(ex);
                }
            }
        });
    }


    @Override
    public Observable<Boolean> newStations(final List<Station> stations) {
        // The version is read when this method is called, not on subscribe; a deleteAllStations
        // subscribed in between cancels the whole batch before its first row.
        final int myVersion = newVersion;
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try{
                    Dao<Station, Long> dao = mUserDatabaseHelper.getDao(Station.class);
                    // Recreates the table that deleteAllStations drops, so inserts after a wipe
                    // succeed.
                    if(!dao.isTableExists())
                    {
                        TableUtils.createTableIfNotExists(dao.getConnectionSource(), Station.class);
                    }
                    // An empty list only ensures the table and then emits true.
                    for(Station s : stations)
                    {
                        // Checked before every row, so a wipe mid-batch takes effect at the next
                        // row; rows already inserted stay until the wipe clears them.
                        if(myVersion == newVersion)
                        {
                            mLogger.debug(String.format(Locale.US, "station createIfNotExists, %d, %s", s.id, s.name));
                            try
                            {
                                dao.createIfNotExists(s);
                            }
                            catch (Exception ex)
                            {
                                // The first failing row ends the stream with that error; earlier
                                // rows remain because no transaction wraps the loop.
                                subscriber.onError(ex);
                                return;
                            }
                        }
                        else
                        {
                            mLogger.debug(String.format(Locale.US, "break station creation-loop, %d, %d", myVersion, newVersion));
                            // Leaving the loop early still reaches onNext(true), so a cancelled
                            // batch reports success.
                            break;
                        }
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                }
                catch (Exception ex)
                {
                    subscriber.onError(ex);
                }
            }
        });
    }

    @Override
    public Observable<ElecTestInfo> getElecTest(long station) {
        return null;
    }

    @Override
    public Observable<Boolean> updElecTest(long station, int lastDate, int period) {
        return null;
    }

    @Override
    public Observable<List<ElecTest>> getElecTestRecord(long station) {
        return null;
    }

    @Override
    public Observable<Boolean> addElecTestRecord(ElecTest record) {
        return null;
    }

    @Override
    public Observable<Boolean> updElecTestRecord(ElecTest record) {
        return null;
    }

    @Override
    public Observable<Boolean> delElecTestRecord(int recordId) {
        return null;
    }

    @Override
    public Observable<NodeError.NodeList> checkNodeError(long station) {
        return null;
    }

    @Override
    public Observable<CommonResponse<Station>> ownStationInfo(long company, long stationId, String fields) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaList() {
        return null;
    }

    @Override
    public Observable<List<Area>> areaList(List<Integer> leafIds) {
        return null;
    }

    @Override
    public Observable<String> areaName(int area) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaList(int pid) {
        return null;
    }

    @Override
    public Observable<List<Area>> areaListOfStations(List<Station> stations) {
        return null;
    }
}
