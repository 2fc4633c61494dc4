/*
 * Dagger subcomponent exposing the station statistic presenter, built with
 * TourStatisticStationModule.
 */
package com.jalnolin.application.tourchekin.v2.statistic.station;

import dagger.Subcomponent;

@Subcomponent(modules = TourStatisticStationModule.class)
public interface TourStatisticStationComponent {

    TourStatisticStationPresenter presenter();
}
