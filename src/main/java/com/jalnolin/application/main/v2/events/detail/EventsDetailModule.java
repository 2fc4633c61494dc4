/*
 * Supplies a new, empty EventDetailsBean for every injection, as the binding is unscoped.
 */
package com.jalnolin.application.main.v2.events.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class EventsDetailModule {

    @Provides
    EventDetailsBean providesEventDetailsBean() {
        return new EventDetailsBean();
    }
}
