package com.jalnolin.application.station.v2.basic.alarm;

import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

/**
 * Child of the user component for AlarmActivity; the activity takes a new presenter from it.
 */
@PerActivity
@Subcomponent(modules = AlarmModule.class)
public interface AlarmComponent {
    AlarmPresenter presenter();
}
