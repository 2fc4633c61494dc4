/*
 * Supplies a new EventContainer for every request, as its provider method has no scope.
 */
package com.jalnolin.application.main.v2.events;

import dagger.Module;
import dagger.Provides;

@Module
public class EventManagerModule {

    @Provides
    EventContainer providesEventContainer() {
        return new EventContainer();
    }
}
