package com.jalnolin.application.main.v2.energy;

import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;
import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * One UseEnergyData per energy tab: the periods already loaded stay while the user switches them.
 */
@Module
public class EnergyControlModule {

    @Provides
    @PerFragment
    UseEnergyData provideUseEnergyData() {
        return new UseEnergyData();
    }
}
