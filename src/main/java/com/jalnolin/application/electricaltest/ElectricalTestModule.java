/*
 * Empty Dagger module; it adds no bindings to ElectricalTestComponent.
 */
package com.jalnolin.application.electricaltest;

import dagger.Module;

@Module
public class ElectricalTestModule {
}
