/*
 * Supplies a new default Container on every request, since nothing here is scoped.
 */
package com.jalnolin.application.trouble.statistic;

import dagger.Module;
import dagger.Provides;

@Module
public class TroubleStatisticModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
