/*
 * Supplies the event list that EventTypeListPresenter receives.
 */
package com.jalnolin.application.main.v2.events.evttypelist;

import com.jalnolin.common.model.msg.Event;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

@Module
public class EventTypeListModule {

    @Provides
    ArrayList<Event> providesArrayListBean() {
        // Each call returns a new empty list.
        return new ArrayList<>();
    }
}
