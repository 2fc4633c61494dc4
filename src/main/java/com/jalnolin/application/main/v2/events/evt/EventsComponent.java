/*
 * Subcomponent, with EventsModule, that injects EventsFragment and supplies its EventsPresenter.
 */
package com.jalnolin.application.main.v2.events.evt;

import dagger.Subcomponent;

@Subcomponent(modules = EventsModule.class)
public interface EventsComponent {

    void inject(EventsFragment eventsFragment);

    EventsPresenter eventsPresenter();
}
