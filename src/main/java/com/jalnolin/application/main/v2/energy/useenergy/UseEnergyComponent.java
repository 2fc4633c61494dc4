/*
 * Child of EnergyControlComponent that exposes the energy use presenter.
 */
package com.jalnolin.application.main.v2.energy.useenergy;

import dagger.Subcomponent;

@Subcomponent
public interface UseEnergyComponent {

    UseEnergyPresenter presenter();
}
