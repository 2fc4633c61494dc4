package com.jalnolin.application.main.v2;

import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * The station the main screen's tabs show. A change is passed on to every registered listener.
 */
public class MainContainer {
    private Station mStation;
    private final List<MainStationChangeListener> mListeners = new ArrayList<>();

    public Station getStation() {
        return mStation;
    }

    public void changeStation(Station station) {
        mStation = station;
        for (MainStationChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onStationChangeListener(station);
        }
    }

    public void addOnMainStationChangeListener(MainStationChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }
}
