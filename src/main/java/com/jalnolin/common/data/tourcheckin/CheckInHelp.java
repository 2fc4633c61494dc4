package com.jalnolin.common.data.tourcheckin;

import android.app.Activity;

import com.jalnolin.common.data.location.LocationRepository;
import com.jalnolin.common.data.location.LocationUtil;
import com.jalnolin.common.data.station.StationsRepository;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.user.UserCompanyManager;

import rx.Observable;

/**
 * Check-in at a station near the current location for a caller that holds the repositories; the
 * station picked by the last checkIn stays in station.
 */
public class CheckInHelp {

    public Station station;

    /**
     * Emits the station the user picked among those within 1000 m, or null when none is in range.
     */
    public Observable<Station> checkIn(LocationRepository locationRepository, StationsRepository stationsRepository,
                                       UserCompanyManager userCompanyManager, Activity activity) {
        return LocationUtil.checkIn(locationRepository, stationsRepository, userCompanyManager, activity)
                .doOnNext(picked -> station = picked);
    }
}
