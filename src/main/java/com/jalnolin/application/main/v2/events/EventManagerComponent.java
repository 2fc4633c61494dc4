/*
 * Dagger subcomponent, built with EventManagerModule, that supplies the event manager presenter
 * and creates a child EventsComponent from an EventsModule.
 */
package com.jalnolin.application.main.v2.events;

import com.jalnolin.application.main.v2.events.evt.EventsComponent;
import com.jalnolin.application.main.v2.events.evt.EventsModule;

import dagger.Subcomponent;

@Subcomponent(modules = EventManagerModule.class)
public interface EventManagerComponent {

    EventManagerPresenter presenter();

    EventsComponent eventsComponent(EventsModule eventsModule);
}
