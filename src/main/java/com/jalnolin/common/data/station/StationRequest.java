package com.jalnolin.common.data.station;

import com.jalnolin.common.model.Station;

/**
 * Request bodies of the "station" path.
 */
public class StationRequest {

    /**
     * The station as edited, sent by upd_station; it carries the station's id.
     */
    public static class UpdateSation extends Station {
        public UpdateSation(Station station) {
            super(station);
        }
    }
}
