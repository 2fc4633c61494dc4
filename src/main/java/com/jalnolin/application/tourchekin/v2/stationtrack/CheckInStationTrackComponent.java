/*
 * Per-activity subcomponent for the station track screen; it injects the activity, its fragment
 * and the track adapter, and hands out the presenter.
 */
package com.jalnolin.application.tourchekin.v2.stationtrack;

import com.jalnolin.common.dagger.ActivityModule;
import com.jalnolin.common.dagger.scopes.PerActivity;

import dagger.Subcomponent;

@PerActivity
@Subcomponent(modules = {CheckInStationTrackModule.class, ActivityModule.class})
public interface CheckInStationTrackComponent {

    void inject(CheckInStationTrackActivity activity);

    void inject(CheckInStationTrackFragment fragment);

    void inject(CheckInTrackAdapter adapter);

    CheckInStationTrackPresenter presenter();
}
