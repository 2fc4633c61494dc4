/*
 * Declares no bindings; DatePlanComponent builds its presenter through constructor injection.
 */
package com.jalnolin.application.inspections.dateplan;

import dagger.Module;

@Module
public class DatePlanModule {
}
