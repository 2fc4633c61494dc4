/*
 * Empty Dagger module: it contributes no bindings to the calendar subcomponent.
 */
package com.jalnolin.application.inspections.plancalendar;

import dagger.Module;

@Module
public class InspectionCalendarModule {
}
