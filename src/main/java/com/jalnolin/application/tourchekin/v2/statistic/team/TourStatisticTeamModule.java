/*
 * Provides the team tab's Container; the binding is unscoped, so each request gets a new instance.
 */
package com.jalnolin.application.tourchekin.v2.statistic.team;

import dagger.Module;
import dagger.Provides;

@Module
public class TourStatisticTeamModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
