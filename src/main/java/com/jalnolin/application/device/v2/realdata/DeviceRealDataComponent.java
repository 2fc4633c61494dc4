package com.jalnolin.application.device.v2.realdata;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of DeviceInfoComponent that hands the tab its presenter.
 */
@PerFragment
@Subcomponent
public interface DeviceRealDataComponent {
    DeviceRealDataPresenter presenter();
}
