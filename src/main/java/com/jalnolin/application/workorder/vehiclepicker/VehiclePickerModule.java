/*
 * Empty module: the picker's presenter needs only bindings from the parent component.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import dagger.Module;

@Module
public class VehiclePickerModule {
}
