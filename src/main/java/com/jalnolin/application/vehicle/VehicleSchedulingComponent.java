/*
 * Activity-scoped subcomponent that gives the scheduling presenter and injects a
 * VehicleSchedulingFragment; @PerActivity bindings live as long as this component.
 */
package com.jalnolin.application.vehicle;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = VehicleSchedulingModule.class)
public interface VehicleSchedulingComponent {

    VehicleSchedulingPresenter vehicleSchedulingPresenter();

    void inject(VehicleSchedulingFragment fragment);
}
