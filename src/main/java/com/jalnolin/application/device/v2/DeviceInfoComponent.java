package com.jalnolin.application.device.v2;

import com.jalnolin.application.device.v2.business.DeviceBusinessComponent;
import com.jalnolin.application.device.v2.properties.DevicePropertiesComponent;
import com.jalnolin.application.device.v2.realdata.DeviceRealDataComponent;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per DeviceInfoActivity, built with DeviceInfoModule; its three tabs take their
 * presenters from the child components.
 */
@PerActivity
@Subcomponent(modules = {DeviceInfoModule.class})
public interface DeviceInfoComponent {
    DevicePropertiesComponent devicePropertiesComponent();
    DeviceRealDataComponent deviceRealDataComponent();
    DeviceBusinessComponent deviceMaintenanceComponent();
}
