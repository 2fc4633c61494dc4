/*
 * Carries a list of stations, stored as the same reference passed in, not copied.
 */
package com.jalnolin.common.event;

import com.jalnolin.common.model.Station;

import java.util.List;

public class StationReloadEvent {

    public final List<Station> stations;

    public StationReloadEvent(List<Station> stations) {
        this.stations = stations;
    }
}
