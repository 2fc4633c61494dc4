/*
 * Activity-scoped subcomponent made of the add/edit station presenter module and ActivityModule;
 * one instance can inject both the activity and its fragment.
 */
package com.jalnolin.application.station.addeditstation;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {AddEditStationPresenterModule.class, ActivityModule.class})
public interface AddEditStationComponent {

    void inject(AddEditStationActivity activity);

    void inject(AddEditStationFragment fragment);
}
