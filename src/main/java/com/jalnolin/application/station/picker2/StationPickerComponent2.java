package com.jalnolin.application.station.picker2;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Child of the user component for StationPickActivity2; its fragment takes a new presenter from it.
 */
@PerActivity
@Subcomponent(modules = StationPickerModule2.class)
public interface StationPickerComponent2 {
    StationPickerPresenter2 presenter();
}
