package com.jalnolin.application.station.picker;

import com.jalnolin.common.model.Station;

import java.util.List;

/**
 * What the station picker shows: the stations to pick from and the ids checked when it opened.
 */
public class StationPickerData {

    public final List<Station> mStations;

    public final long[] mCheckedStations;

    public StationPickerData(List<Station> stations, long[] checkedStations) {
        mStations = stations;
        mCheckedStations = checkedStations;
    }
}
