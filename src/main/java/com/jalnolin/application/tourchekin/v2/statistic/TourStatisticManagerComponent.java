/*
 * Subcomponent for the statistics manager fragment: it injects that fragment and creates the team
 * and station statistic subcomponents, which can use every binding available here.
 */
package com.jalnolin.application.tourchekin.v2.statistic;

import com.jalnolin.application.tourchekin.v2.statistic.station.TourStatisticStationComponent;
import com.jalnolin.application.tourchekin.v2.statistic.team.TourStatisticTeamComponent;

import dagger.Subcomponent;

@Subcomponent
public interface TourStatisticManagerComponent {

    void inject(TourStatisticManagerFragment fragment);

    TourStatisticTeamComponent tourStatisticTeamComponent();

    TourStatisticStationComponent tourStatisticStationComponent();
}
