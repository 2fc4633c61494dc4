/*
 * Declares no bindings; the station presenter comes from constructor injection.
 */
package com.jalnolin.application.inspections.editinspectionstation;

import dagger.Module;

@Module
public class EditInspectionStationModule {
}
