/*
 * Subcomponent, built with EventsDetailModule, that yields the details presenter.
 */
package com.jalnolin.application.main.v2.events.detail;

import dagger.Subcomponent;

@Subcomponent(modules = EventsDetailModule.class)
public interface EventsDetailComponent {

    EventDetailsPresenter presenterDetails();
}
