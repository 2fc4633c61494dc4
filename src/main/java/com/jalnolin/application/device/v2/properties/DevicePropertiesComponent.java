package com.jalnolin.application.device.v2.properties;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of DeviceInfoComponent that hands the tab its presenter.
 */
@PerFragment
@Subcomponent
public interface DevicePropertiesComponent {
    DevicePropertiesPresenter presenter();
}
