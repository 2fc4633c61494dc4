/*
 * Empty Dagger module that adds no bindings to PathStationComponent.
 */
package com.jalnolin.application.inspections.pathmaplist.pathstation;

import dagger.Module;

@Module
public class PathStationModule {
}
