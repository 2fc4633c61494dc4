/*
 * Subcomponent handing out vehicle picker presenters; its module adds no bindings.
 */
package com.jalnolin.application.workorder.vehiclepicker;

import dagger.Subcomponent;

@Subcomponent(modules = VehiclePickerModule.class)
public interface VehiclePickerComponent {

    VehiclePickerPresenter presenter();
}
