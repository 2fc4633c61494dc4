package com.jalnolin.application.device.v2.business.maintenance;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per DeviceMaintenanceActivity; its fragment takes the presenter from here.
 */
@PerActivity
@Subcomponent(modules = {DeviceMaintenanceModule.class})
public interface DeviceMaintenanceComponent {
    DeviceMaintenancePresenter presenter();
}
