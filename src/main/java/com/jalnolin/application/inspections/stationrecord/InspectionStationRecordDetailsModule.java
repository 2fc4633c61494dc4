/*
 * Declares an empty Dagger module: it has no provider methods and so adds no bindings.
 */
package com.jalnolin.application.inspections.stationrecord;

import dagger.Module;

@Module
public class InspectionStationRecordDetailsModule {
}
