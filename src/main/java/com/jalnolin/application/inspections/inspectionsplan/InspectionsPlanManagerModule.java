/*
 * Binds nothing; the hub component takes an instance of it when built.
 */
package com.jalnolin.application.inspections.inspectionsplan;

import dagger.Module;

@Module
public class InspectionsPlanManagerModule {
}
