/*
 * Dagger subcomponent exposing the team statistic presenter, built with TourStatisticTeamModule.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import dagger.Subcomponent;

@Subcomponent(modules = TourStatisticTeamModule.class)
public interface TourStatisticTeamComponent {

    TourStatisticTeamPresenter presenter();
}
