/*
 * Dagger subcomponent that exposes the add-record presenter, built from the values in
 * DeviceMaintenanceAddModule together with ActivityModule.
 */
package com.jalnolin.application.device.v2.business.maintenance.devicemaintenanceitemactivity.addmaintenance;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * One instance per DeviceMaintenanceAddsActivity.
 */
@PerActivity
@Subcomponent(modules = {DeviceMaintenanceAddModule.class, ActivityModule.class})
public interface DeviceMaintenanceAddComponent {
    // The presenter class carries no scope annotation, so each call can yield a new presenter.
    DeviceMaintenanceAddPresenter presenter();
}
