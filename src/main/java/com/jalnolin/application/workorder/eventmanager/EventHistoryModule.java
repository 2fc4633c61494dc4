/*
 * Empty Dagger module; EventHistoryComponent gets no bindings from it.
 */
package com.jalnolin.application.workorder.eventmanager;

import dagger.Module;

@Module
public class EventHistoryModule {
}
