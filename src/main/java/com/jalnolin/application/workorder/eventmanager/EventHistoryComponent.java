/*
 * Dagger subcomponent that injects EventHistoryActivity and creates the event-selection and
 * event-statistics subcomponents from their modules.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.Subcomponent;

@Subcomponent(modules = EventHistoryModule.class)
public interface EventHistoryComponent {

    void inject(EventHistoryActivity activity);

    EventSelectComponent getEventSelectComponent(EventSelectModule module);

    EventStatComponent getEventStatComponent(EventStatModule module);
}
