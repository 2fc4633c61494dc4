package com.jalnolin.application.station.v2.video;

import com.jalnolin.application.station.v2.video.v48.StationVideo48Presenter;
import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of the station component (or of StationVideoReadyComponent) that supplies the legacy
 * stream video presenter and the 4.8 video presenter.
 */
@PerFragment
@Subcomponent
public interface StationVideoComponent {

    StationVideoPresenter presenter();

    StationVideo48Presenter presenter48();
}
