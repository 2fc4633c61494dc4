/*
 * Dagger subcomponent exposing an EventSelectPresenter built with EventSelectModule's bindings.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.Subcomponent;

@Subcomponent(modules = EventSelectModule.class)
public interface EventSelectComponent {

    EventSelectPresenter presenter();
}
