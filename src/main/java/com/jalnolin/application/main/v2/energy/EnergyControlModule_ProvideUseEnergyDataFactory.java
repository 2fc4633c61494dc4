/*
 * Supplies UseEnergyData by calling EnergyControlModule.provideUseEnergyData on every get(), with
 * no caching here. A null result throws NullPointerException. The assert on the module runs only
 * when Java assertions are enabled.
 */
package com.jalnolin.application.main.v2.energy;

import com.jalnolin.application.main.v2.energy.useenergy.UseEnergyData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnergyControlModule_ProvideUseEnergyDataFactory implements Factory<UseEnergyData> {
  private final EnergyControlModule module;

  public EnergyControlModule_ProvideUseEnergyDataFactory(EnergyControlModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UseEnergyData get() {
    return Preconditions.checkNotNull(
        module.provideUseEnergyData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseEnergyData> create(EnergyControlModule module) {
    return new EnergyControlModule_ProvideUseEnergyDataFactory(module);
  }
}
