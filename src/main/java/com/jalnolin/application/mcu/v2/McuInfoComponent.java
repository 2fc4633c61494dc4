/*
 * Subcomponent scoped per activity and built from McuInfoModule. It injects McuInfoActivity and
 * creates the child components for the properties, real-data and business screens.
 */
package com.jalnolin.application.mcu.v2;

import com.jalnolin.application.mcu.v2.business.McuBusinessComponent;
import com.jalnolin.application.mcu.v2.properties.McuPropertiesComponent;
import com.jalnolin.application.mcu.v2.realdata.McuRealDataComponent;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {McuInfoModule.class})
public interface McuInfoComponent {
    void inject(McuInfoActivity activity);
    McuPropertiesComponent mcuPropertiesComponent();
    McuRealDataComponent mcuRealDataComponent();
    McuBusinessComponent mcuBusinessComponent();
}
