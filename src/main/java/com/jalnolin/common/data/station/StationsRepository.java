/*
 * Implements the station contract over an injected remote source and local source. The calls that
 * create, update or delete a station go to the remote source and, on each emitted result, mark the
 * in-memory list dirty. getStationListOfUser picks a copy of that list, the local source or the
 * remote source, depending on the dirty flag and on whether memory is empty. Whatever it fetches
 * from the remote source is deduplicated into memory and written to the local source in the
 * background. The memory list and the flag are the shared state, guarded by locking on the list
 * and by volatile.
 */
package com.jalnolin.common.data.station;

import android.util.LongSparseArray;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerUser;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Station repository that caches the user's station list in memory and in the local data source,
 * delegating everything else to the remote data source.
 */
@PerUser
public class StationsRepository implements StationsDataSource {

    private final StationsDataSource mStationsRemoteDataSource;
    /**
     * Read only when memory is empty and not dirty, and rewritten wholesale by
     * refreshLocalDataSource after each remote fetch of the user list.
     */
    private final StationsDataSource mStationsLocalDataSource;
    /**
     * Logs errors from the write calls and from background local writes; the write calls still
     * pass each error on to their subscribers.
     */
    private final Logger mLogger = Logger.getLogger(getClass());

    /**
     * Deduplicated user station list that also serves as the lock for every read and rewrite of
     * itself; callers only ever receive copies of it.
     */
    private final List<Station> mCachedStations = new ArrayList<>();
    /**
     * Set after create, update or delete results and by refreshStations, and cleared only inside
     * refreshCache. Volatile so that getStationListOfUser sees a flag set on another thread
     * without taking the lock.
     */
    private volatile boolean mCacheIsDirty = false;

    @Inject
    public StationsRepository(@Remote StationsDataSource stationsRemoteDataSource,
                              @Local StationsDataSource stationsLocalDataSource) {
        mStationsRemoteDataSource = stationsRemoteDataSource;
        mStationsLocalDataSource = stationsLocalDataSource;
    }

    /**
     * Only flips the flag; nothing is fetched until the next getStationListOfUser call, which then
     * goes to the remote source even if memory holds stations.
     */
    @Override
    public void refreshStations() {
        mCacheIsDirty = true;
    }

    /**
     * Sets the dirty flag on every emitted response, whatever it contains, so the new station
     * appears on the next user list read; errors are logged and still reach the subscriber.
     */
    @Override
    public Observable<CommonResponse<Station>> newStation(Station station) {
        return mStationsRemoteDataSource.newStation(station)
                .doOnNext(new Action1<CommonResponse<Station>>() {
                    @Override
                    public void call(CommonResponse<Station> stationCommonResponse) {
                        refreshStations();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLogger.error("", throwable);
                    }
                });
    }

    @Override
    public Observable<Boolean> newStations(List<Station> stations) {
        return null;
    }

    /**
     * Same pattern as newStation: each response invalidates the user list, and failures are logged
     * without being swallowed.
     */
    @Override
    public Observable<CommonResponse<Station>> updateStation(Station station) {
        return mStationsRemoteDataSource.updateStation(station)
                .doOnNext(new Action1<CommonResponse<Station>>() {
                    @Override
                    public void call(CommonResponse<Station> stationCommonResponse) {
                        refreshStations();
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLogger.error("", throwable);
                    }
                });
    }

    /**
     * The source is chosen when this method is called, not when the result is subscribed. A
     * refreshStations call made later therefore has no effect on an Observable that has already
     * been returned.
     */
    @Override
    public Observable<List<Station>> getStationListOfUser() {
        Observable<List<Station>> local;
        final List<Station> copyOfCached;
        // Copying under the lock prevents this read from seeing a refreshCache rebuild half done;
        // the branch below uses only this copy and the flag.
        synchronized (mCachedStations) {
            copyOfCached = new ArrayList<>(mCachedStations);
        }
        // Example: a new repository has an empty list and a false flag, so it takes the local
        // branch. After newStation succeeds the flag is true, and the remote branch is taken even
        // though memory holds stations.
        if (copyOfCached.isEmpty() || mCacheIsDirty) {
            // Dirty cache goes to the remote source; an empty cache tries the local source first
            if (mCacheIsDirty) {
                // The fetched list replaces both memory and the local source, and refreshCache
                // clears the flag so later reads hit memory. If the remote call fails, nothing is
                // cached and the flag stays set.
                local = mStationsRemoteDataSource.getStationListOfUser().observeOn(Schedulers.io())
                        .map(new Func1<List<Station>, List<Station>>() {
                            @Override
                            public List<Station> call(List<Station> stations) {
                                refreshCache(stations);
                                refreshLocalDataSource(stations);
                                return stations;
                            }
                        });
            } else {
                local = mStationsLocalDataSource.getStationListOfUser().observeOn(Schedulers.io())
                        .flatMap(new Func1<List<Station>, Observable<List<Station>>>() {
                            @Override
                            public Observable<List<Station>> call(List<Station> stations) {
                                // A null or empty local result counts as nothing stored, so the
                                // call falls back to the remote source and persists what it
                                // returns.
                                if (null == stations || stations.isEmpty()) {
                                    return mStationsRemoteDataSource.getStationListOfUser().observeOn(Schedulers.io())
                                            .map(new Func1<List<Station>, List<Station>>() {
                                                @Override
                                                public List<Station> call(List<Station> stations) {
                                                    // If the remote list is itself empty, memory stays
                                                    // empty, so every later call repeats the
                                                    // local-then-remote lookup.
                                                    refreshCache(stations);
                                                    refreshLocalDataSource(stations);
                                                    return stations;
                                                }
                                            });
                                } else {
                                    // Local data fills memory and clears the flag but is not
                                    // written back to the local source, since that is where it
                                    // came from.
                                    refreshCache(stations);
                                    return Observable.just(stations);
                                }
                            }
                        });
            }
        } else {
            // Load from cache
            // The caller gets its own list, so changing it leaves the cache untouched. The Station
            // objects themselves are shared.
            local = Observable.just(copyOfCached);
        }
        return local;
    }

    /**
     * Up to refreshCache, each method except deleteAllStations returns the remote source's
     * Observable with no caching, logging or invalidation.
     */
    @Override
    public Observable<List<Station>> getStationListOfUserCompany(long company, boolean includeSub, int duty, String fields) {
        return mStationsRemoteDataSource.getStationListOfUserCompany(company, includeSub, duty, fields);
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields) {
        return mStationsRemoteDataSource.getStationListOfCompany(company, includeSub, fields);
    }

    @Override
    public Observable<List<Station>> getStationListOfCompany(long company, boolean includeSub, String fields, int extServices) {
        return mStationsRemoteDataSource.getStationListOfCompany(company, includeSub, fields, extServices);
    }

    @Override
    public Observable<List<Station>> getStationListOfTeam(long company, long teamId, String fields) {
        return mStationsRemoteDataSource.getStationListOfTeam(company, teamId, fields);
    }

    @Override
    public Observable<List<Station>> getStationListOfTeamByDuty(long company, long teamId, String fields, int duty) {
        return mStationsRemoteDataSource.getStationListOfTeamByDuty(company, teamId, fields, duty);
    }

    @Override
    public Observable<List<StationOfTeam>> getStationDutyListOfTeam(long company, long teamId, String fields) {
        return mStationsRemoteDataSource.getStationDutyListOfTeam(company, teamId, fields);
    }

    @Override
    public Observable<Station> stationInfo(long stationId) {
        return mStationsRemoteDataSource.stationInfo(stationId);
    }

    /**
     * Invalidates the user list on any emitted Boolean, including false, and logs errors before
     * passing them on.
     */
    @Override
    public Observable<Boolean> deleteStation(long stationId) {
        return mStationsRemoteDataSource.deleteStation(stationId).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                refreshStations();
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mLogger.error("", throwable);
            }
        });
    }

    @Override
    public Observable<Boolean> hasStationMonitorInfo(long stationId) {
        return mStationsRemoteDataSource.hasStationMonitorInfo(stationId);
    }

    @Override
    public Observable<List<SysUser>> customerListByMember(long memberId) {
        return mStationsRemoteDataSource.customerListByMember(memberId);
    }

    @Override
    public Observable<List<SysUser>> customerListByStation(long stationId) {
        return mStationsRemoteDataSource.customerListByStation(stationId);
    }

    @Override
    public Observable<Customer> addCustomer(Customer customer) {
        return mStationsRemoteDataSource.addCustomer(customer);
    }

    @Override
    public Observable<Boolean> deleteCustomer(long station) {
        return mStationsRemoteDataSource.deleteCustomer(station);
    }

    @Override
    public Observable<Boolean> setCustomerRole(long stationId, long customerId, int role) {
        return mStationsRemoteDataSource.setCustomerRole(stationId, customerId, role);
    }

    @Override
    public Observable<VideoInfo> videoInfo(long stationId) {
        return mStationsRemoteDataSource.videoInfo(stationId);
    }

    @Override
    public Observable<NodeStationInfo> queryNode(int node) {
        return mStationsRemoteDataSource.queryNode(node);
    }

    @Override
    public Observable<NodeStation> relNodeStation(int node, long station) {
        return mStationsRemoteDataSource.relNodeStation(node, station);
    }

    /**
     * Throws as soon as it is called, before any Observable exists, so stations cannot be cleared
     * through the repository. Only the local source's deleteAllStations is used, by
     * refreshLocalDataSource.
     */
    @Override
    public Observable<Boolean> deleteAllStations() {
        throw new RuntimeException("Not allowed");
    }

    @Override
    public Observable<Customer> customerInfoByStation(long stationId) {
        return mStationsRemoteDataSource.customerInfoByStation(stationId);
    }

    @Override
    public Observable<Boolean> setStationCustomer(long station, long customer) {
        return mStationsRemoteDataSource.setStationCustomer(station, customer);
    }

    @Override
    public Observable<List<StationTrans>> getStationsInfo(Set<Long> stationIds, String fields) {
        return mStationsRemoteDataSource.getStationsInfo(stationIds, fields);
    }

    @Override
    public Observable<List<Team>> teamListByStation(long stationId) {
        return mStationsRemoteDataSource.teamListByStation(stationId);
    }

    @Override
    public Observable<List<Station>> noRelNodeStations(long company, long user, int includeSub, String fields) {
        return mStationsRemoteDataSource.noRelNodeStations(company, user, includeSub, fields);
    }


    /**
     * Rebuilds memory keeping only the first station for each id, and clears the dirty flag only
     * after the rebuild, both inside the lock. Example: ids 5, 7, 5 leave two cached stations, the
     * first 5 and then 7.
     */
    private void refreshCache(List<Station> stations) {
        synchronized (mCachedStations) {
            mCachedStations.clear();
            final LongSparseArray<Boolean> stationMaps = new LongSparseArray<>();
            for (Station station : stations) {
                // get returns the default false for an id not yet seen, so the Boolean is never
                // null when it is unboxed.
                Boolean val = stationMaps.get(station.id, false);
                if (!val) {
                    stationMaps.put(station.id, true);
                    mCachedStations.add(station);
                }
            }
            mCacheIsDirty = false;
        }
    }

    /**
     * Runs deleteAllStations first and calls newStations only once the delete emits, so the write
     * follows the delete. It subscribes itself and returns at once, so a failure is only logged
     * and memory, already updated, keeps the new list. The list written is the one fetched before
     * deduplication, so it may hold repeated ids that memory drops.
     */
    private void refreshLocalDataSource(final List<Station> stations) {
        mStationsLocalDataSource.deleteAllStations()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return mStationsLocalDataSource.newStations(stations);
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mLogger.error("refreshLocalDataSource", throwable);
                    }
                });
    }

    /**
     * The remaining methods are also plain pass-throughs to the remote source.
     */
    @Override
    public Observable<ElecTestInfo> getElecTest(long station) {
        return mStationsRemoteDataSource.getElecTest(station);
    }

    @Override
    public Observable<Boolean> updElecTest(long station, int lastDate, int period) {
        return mStationsRemoteDataSource.updElecTest(station, lastDate, period);
    }

    @Override
    public Observable<List<ElecTest>> getElecTestRecord(long station) {
        return mStationsRemoteDataSource.getElecTestRecord(station);
    }

    @Override
    public Observable<Boolean> addElecTestRecord(ElecTest record) {
        return mStationsRemoteDataSource.addElecTestRecord(record);
    }

    @Override
    public Observable<Boolean> updElecTestRecord(ElecTest record) {
        return mStationsRemoteDataSource.updElecTestRecord(record);
    }

    @Override
    public Observable<Boolean> delElecTestRecord(int recordId) {
        return mStationsRemoteDataSource.delElecTestRecord(recordId);
    }

    @Override
    public Observable<NodeError.NodeList> checkNodeError(long statoin) {
        return mStationsRemoteDataSource.checkNodeError(statoin);
    }

    @Override
    public Observable<CommonResponse<Station>> ownStationInfo(long company, long stationId, String fields) {
        return mStationsRemoteDataSource.ownStationInfo(company, stationId, fields);
    }

    @Override
    public Observable<List<Area>> areaList() {
        return mStationsRemoteDataSource.areaList();
    }

    @Override
    public Observable<List<Area>> areaList(List<Integer> leafIds) {
        return mStationsRemoteDataSource.areaList(leafIds);
    }

    @Override
    public Observable<String> areaName(int area) {
        return mStationsRemoteDataSource.areaName(area);
    }

    @Override
    public Observable<List<Area>> areaList(int pid) {
        return mStationsRemoteDataSource.areaList(pid);
    }

    @Override
    public Observable<List<Area>> areaListOfStations(List<Station> stations) {
        return mStationsRemoteDataSource.areaListOfStations(stations);
    }

}
