/*
 * An empty module: the station track subcomponent lists it but gets no bindings from it.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import dagger.Module;

@Module
public class CheckInStationTrackModule {
}
