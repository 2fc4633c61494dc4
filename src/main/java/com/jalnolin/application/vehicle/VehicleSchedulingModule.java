/*
 * Adds no bindings of its own to the scheduling subcomponent.
 */
package com.jalnolin.application.vehicle;

import dagger.Module;

@Module
public class VehicleSchedulingModule {
}
