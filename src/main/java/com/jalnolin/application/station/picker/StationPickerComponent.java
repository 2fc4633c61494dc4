package com.jalnolin.application.station.picker;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Child of the user component for StationPickerActivity; its fragment takes the presenter from it.
 */
@PerActivity
@Subcomponent(modules = StationPickerModule.class)
public interface StationPickerComponent {
    StationPickerPresenter presenter();
}
