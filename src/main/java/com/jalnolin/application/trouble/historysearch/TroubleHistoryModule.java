/*
 * Provides a new history Container for each injection request, since the binding has no scope.
 */
package com.jalnolin.application.trouble.historysearch;

import dagger.Module;
import dagger.Provides;

@Module
public class TroubleHistoryModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
