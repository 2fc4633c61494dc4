/*
 * The constructor builds a Retrofit proxy once, and each public method hands a fixed act string
 * and its arguments to one TourCheckInService method. Reads map the CommonResponse through data()
 * to the payload or null; addTourCheckIn POSTs the TourChecKInAdd body and maps to an Integer id
 * with 0 as the fallback. Request failures still arrive as onError, and nothing is sent before
 * subscription.
 */
package com.jalnolin.common.data.tourcheckin.remote;

import com.jalnolin.common.model.CheckInTrack;
import com.jalnolin.common.model.TourChecKInAdd;
import com.jalnolin.common.model.TourCheckInDetails;
import com.jalnolin.common.model.TourCheckInStation;
import com.jalnolin.common.model.TourCheckInUserInfo;
import com.jalnolin.common.model.WillCheckInList;
import com.jalnolin.common.service.CommonResponse;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;
import rx.functions.Func1;

/**
 * Tour check-ins through the "tourcheckin" path; act names the operation after the repository
 * method. A failed response emits null, as the other remote sources do.
 */
public class TourCheckInRemoteDataSource {

    /**
     * Single proxy, built in the constructor, through which every call goes.
     */
    private final TourCheckInService mService;

    @Inject
    public TourCheckInRemoteDataSource(Retrofit retrofit) {
        mService = retrofit.create(TourCheckInService.class);
    }

    /**
     * Drops the payload of a failed response; a successful response with no data also emits null.
     */
    private static <T> Func1<CommonResponse<T>, T> data() {
        return response -> response != null && response.success ? response.data : null;
    }

    /**
     * Emits the id the server gave the check-in, 0 when it was not stored.
     */
    public Observable<Integer> addTourCheckIn(TourChecKInAdd add) {
        // Checking data for null is needed because the ternary mixes Integer and int and so
        // unboxes; success true with null data would otherwise throw NullPointerException instead
        // of emitting 0.
        return mService.add("add_tour_check_in", add)
                .map(response -> response != null && response.success && response.data != null ? response.data : 0);
    }

    public Observable<List<TourCheckInDetails>> checkInListByCompanyTeamUser(long company, long station, long team,
                                                                            String users, long start, long end) {
        // station, team, users, start and end all go as GET query values; users is sent as given.
        return mService.checkInList("check_in_list_by_company_team_user", company, station, team, users, start, end)
                .map(data());
    }

    public Observable<List<TourCheckInDetails>> checkInListByIds(String ids) {
        return mService.checkInListByIds("check_in_list_by_ids", ids).map(data());
    }

    /**
     * company, station, start and end all travel as query values; emits one TourCheckInStation or
     * null.
     */
    public Observable<TourCheckInStation> checkInListOfStation(long company, long station, long start, long end) {
        return mService.checkInListOfStation("check_in_list_of_station", company, station, start, end).map(data());
    }

    /**
     * ymd and pattern are sent as plain int query values.
     */
    public Observable<CheckInTrack> checkInTrackList(long company, long user, int ymd, int pattern) {
        return mService.checkInTrackList("check_in_track_list", company, user, ymd, pattern).map(data());
    }

    /**
     * Emits the list, or null when the response fails.
     */
    public Observable<List<TourCheckInUserInfo>> checkInUserInfoByTeamCompany(long company, long start, long end) {
        return mService.checkInUserInfo("check_in_user_info_by_team_company", company, start, end).map(data());
    }

    public Observable<WillCheckInList> willCheckInList(long company, long user) {
        return mService.willCheckInList("will_check_in_list", company, user).map(data());
    }

    /**
     * Each method targets the relative path tourcheckin against the Retrofit base URL; only add is
     * a POST, with the check-in as its body, while all others are GETs carrying query values
     * alone.
     */
    interface TourCheckInService {
        @POST("tourcheckin")
        Observable<CommonResponse<Integer>> add(@Query("act") String act, @Body TourChecKInAdd add);

        @GET("tourcheckin")
        Observable<CommonResponse<List<TourCheckInDetails>>> checkInList(@Query("act") String act, @Query("company") long company,
                                                                         @Query("station") long station, @Query("team") long team,
                                                                         @Query("users") String users, @Query("start") long start,
                                                                         @Query("end") long end);

        @GET("tourcheckin")
        Observable<CommonResponse<List<TourCheckInDetails>>> checkInListByIds(@Query("act") String act, @Query("ids") String ids);

        @GET("tourcheckin")
        Observable<CommonResponse<TourCheckInStation>> checkInListOfStation(@Query("act") String act, @Query("company") long company,
                                                                            @Query("station") long station, @Query("start") long start,
                                                                            @Query("end") long end);

        @GET("tourcheckin")
        Observable<CommonResponse<CheckInTrack>> checkInTrackList(@Query("act") String act, @Query("company") long company,
                                                                  @Query("user") long user, @Query("ymd") int ymd,
                                                                  @Query("pattern") int pattern);

        @GET("tourcheckin")
        Observable<CommonResponse<List<TourCheckInUserInfo>>> checkInUserInfo(@Query("act") String act, @Query("company") long company,
                                                                              @Query("start") long start, @Query("end") long end);

        @GET("tourcheckin")
        Observable<CommonResponse<WillCheckInList>> willCheckInList(@Query("act") String act, @Query("company") long company,
                                                                    @Query("user") long user);
    }
}
