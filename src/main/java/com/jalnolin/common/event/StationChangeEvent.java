/*
 * Carries an immutable station count fixed when the event is built.
 */
package com.jalnolin.common.event;

public class StationChangeEvent {

    public final int stationCount;

    public StationChangeEvent(int stationCount) {
        this.stationCount = stationCount;
    }
}
