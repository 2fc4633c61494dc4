/*
 * Provides a new details Container for each injection request, since the binding has no scope.
 */
package com.jalnolin.application.trouble.details;

import dagger.Module;
import dagger.Provides;

@Module
public class TroubleDetailsModule {

    @Provides
    Container providesContainer() {
        return new Container();
    }
}
