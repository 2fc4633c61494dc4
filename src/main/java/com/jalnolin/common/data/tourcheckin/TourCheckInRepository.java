package com.jalnolin.common.data.tourcheckin;

import com.jalnolin.common.dagger.qualifiers.Local;
import com.jalnolin.common.dagger.qualifiers.Remote;
import com.jalnolin.common.dagger.scopes.PerApp;
import com.jalnolin.common.data.tourcheckin.local.TourCheckInLocalDataSource;
import com.jalnolin.common.data.tourcheckin.remote.TourCheckInRemoteDataSource;
import com.jalnolin.common.model.CheckInTrack;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourCheckInStation;
import com.jalnolin.common.model.TourCheckInUserInfo;
import com.jalnolin.common.model.WillCheckInList;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Held once per app scope. Check-ins, their statistics and tracks come from the server; start and
 * end are epoch seconds.
 */
@PerApp
public class TourCheckInRepository {

    private final TourCheckInRemoteDataSource mRemoteDataSource;
    private final TourCheckInLocalDataSource mLocalDataSource;

    @Inject
    public TourCheckInRepository(@Remote TourCheckInRemoteDataSource remoteDataSource,
                                 @Local TourCheckInLocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * Stores a check-in and emits its id, 0 when it was not stored.
     */
    public Observable<Integer> addTourInBackId(TourChecKInAdd add) {
        return mRemoteDataSource.addTourCheckIn(add);
    }

    /**
     * Stores the check-in of an inspection and emits its id, 0 when it was not stored.
     */
    public Observable<Integer> addTourInForId(TourChecKInAdd add) {
        return mRemoteDataSource.addTourCheckIn(add);
    }

    /**
     * users is a comma separated list of user ids; station and team -1 do not filter.
     */
    public Observable<List<TourCheckInDetails>> checkInListByCompanyTeamUser(long company, long station, long team,
                                                                            String users, long start, long end) {
        return mRemoteDataSource.checkInListByCompanyTeamUser(company, station, team, users, start, end);
    }

    public Observable<List<TourCheckInDetails>> checkInListByIds(String ids) {
        return mRemoteDataSource.checkInListByIds(ids);
    }

    public Observable<TourCheckInStation> checkInListOfStation(long company, long station, long start, long end) {
        return mRemoteDataSource.checkInListOfStation(company, station, start, end);
    }

    /**
     * The track of a user on the day ymd (yyyymmdd); pattern 1 when tracks may be seen.
     */
    public Observable<CheckInTrack> checkInTrackList(long company, long user, int ymd, int pattern) {
        return mRemoteDataSource.checkInTrackList(company, user, ymd, pattern);
    }

    public Observable<List<TourCheckInUserInfo>> checkInUserInfoByTeamCompany(long company, long start, long end) {
        return mRemoteDataSource.checkInUserInfoByTeamCompany(company, start, end);
    }

    /**
     * The duties the user still has to check in for.
     */
    public Observable<WillCheckInList> willCheckInList(long company, long user) {
        return mRemoteDataSource.willCheckInList(company, user);
    }
}
