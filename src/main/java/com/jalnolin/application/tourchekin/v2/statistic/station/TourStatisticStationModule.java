/*
 * Provides the station tab's Container; the binding is unscoped, so each request gets a new one.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import dagger.Module;
import dagger.Provides;

@Module
public class TourStatisticStationModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
