/*
 * Fragment-scoped child of MainComponent for the energy tab: its module's single UseEnergyData is
 * available to this presenter and to the energy use, waste analysis and demand child components.
 */
package com.jalnolin.application.main.v2.energy;

import com.jalnolin.application.main.v2.energy.demandmanage.DemandManageComponent;
import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyComponent;
import com.jalnolin.application.main.v2.energy.wasteanalyse.WasteAnalyseComponent;
import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = EnergyControlModule.class)
public interface EnergyControlComponent {

    EnergyControlPresenter presenter();

    UseEnergyComponent useEnergyComponent();

    WasteAnalyseComponent wasteAnalyseComponent();

    DemandManageComponent demandManageComponent();
}
