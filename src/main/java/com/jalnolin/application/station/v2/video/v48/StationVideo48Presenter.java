/*
 * Presenter with no logic of its own; its package-private @Inject constructor lets Dagger create
 * it.
 */
package com.jalnolin.application.station.v2.video.v48;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import javax.inject.Inject;

public class StationVideo48Presenter extends MvpBasePresenter<StationVideo48View> {

    @Inject
    StationVideo48Presenter() {
    }
}
