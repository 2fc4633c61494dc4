/*
 * Empty Dagger module for the event list page; it provides no bindings.
 */
package com.jalnolin.application.main.v2.events.evt;

import dagger.Module;

@Module
public class EventsModule {
}
