package com.jalnolin.application.main.v2.monitorcontrol;

import com.jalnolin.common.dagger.scopes.PerFragment;
import com.jalnolin.common.model.Station;

import java.util.ArrayList;
import java.util.List;

import dagger.Module;
import dagger.Provides;

/**
 * The station list shared by the map and the station list of one monitor screen.
 */
@Module
public class MonitorControlModule {

    @Provides
    @PerFragment
    List<Station> provideStations() {
        return new ArrayList<>();
    }
}
