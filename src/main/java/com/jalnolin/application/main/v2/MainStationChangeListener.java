/*
 * Called by MainContainer.changeStation with the station just set.
 */
package com.jalnolin.application.main.v2;

import com.jalnolin.common.model.Station;

public interface MainStationChangeListener {
    void onStationChangeListener(Station station);
}
