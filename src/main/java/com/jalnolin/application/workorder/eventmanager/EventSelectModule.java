/*
 * Gives each EventSelectBean request a newly constructed bean; the method carries no scope.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.Module;
import dagger.Provides;

@Module
public class EventSelectModule {

    @Provides
    EventSelectBean providesEventSelectBean() {
        return new EventSelectBean();
    }
}
