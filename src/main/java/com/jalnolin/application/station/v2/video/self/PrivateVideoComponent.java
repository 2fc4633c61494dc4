package com.jalnolin.application.station.v2.video.self;

import com.jalnolin.common.dagger.scopes.PerFragment;

import dagger.Subcomponent;

/**
 * Child of the station component that supplies the private (Hikvision) camera presenter.
 */
@PerFragment
@Subcomponent
public interface PrivateVideoComponent {

    PrivateVideoPresenter presenter();
}
