/*
 * Dagger subcomponent for the event type list, built from EventTypeListModule.
 */
package com.jalnolin.application.main.v2.events.evttypelist;

import dagger.Subcomponent;

@Subcomponent(modules = EventTypeListModule.class)
public interface EventTypeListComponent {
}
