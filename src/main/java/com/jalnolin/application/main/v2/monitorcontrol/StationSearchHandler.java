package com.jalnolin.application.main.v2.monitorcontrol;

import com.jalnolin.common.model.Station;

/**
 * A child screen of the monitor tab that handles a station picked by the toolbar search itself.
 */
public interface StationSearchHandler {

    void onSearchStationResult(Station station);
}
